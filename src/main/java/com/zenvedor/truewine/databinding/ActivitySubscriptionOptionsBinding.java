/*
 * Wraps the activity_subscription_options layout, whose ConstraintLayout root holds two buttons, a
 * RecyclerView and a title TextView, each kept in a public final field. Both inflate overloads
 * funnel into bind. bind looks up the four children by id in declaration order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivitySubscriptionOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button optionsXButton;

  @NonNull
  public final RecyclerView subscriptionOptionsRecyclerView;

  @NonNull
  public final Button subscriptionOptionsSubscribeButton;

  @NonNull
  public final TextView subscriptionOptionsTitleTextView;

  private ActivitySubscriptionOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button optionsXButton, @NonNull RecyclerView subscriptionOptionsRecyclerView,
      @NonNull Button subscriptionOptionsSubscribeButton,
      @NonNull TextView subscriptionOptionsTitleTextView) {
    this.rootView = rootView;
    this.optionsXButton = optionsXButton;
    this.subscriptionOptionsRecyclerView = subscriptionOptionsRecyclerView;
    this.subscriptionOptionsSubscribeButton = subscriptionOptionsSubscribeButton;
    this.subscriptionOptionsTitleTextView = subscriptionOptionsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater call. A true attachToParent adds the root
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only the first missing view is reported. If optionsXButton and the title view are both
    // absent, the first check breaks while id still equals R.id.optionsXButton.
    missingId: {
      id = R.id.optionsXButton;
      Button optionsXButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsXButton == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionsRecyclerView;
      RecyclerView subscriptionOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionsSubscribeButton;
      Button subscriptionOptionsSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionsSubscribeButton == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionsTitleTextView;
      TextView subscriptionOptionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionsTitleTextView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new ActivitySubscriptionOptionsBinding((ConstraintLayout) rootView, optionsXButton,
          subscriptionOptionsRecyclerView, subscriptionOptionsSubscribeButton,
          subscriptionOptionsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
