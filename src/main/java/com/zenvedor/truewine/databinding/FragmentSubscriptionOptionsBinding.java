/*
 * Binds the fragment_subscription_options layout, with two buttons, a list and a title, to typed
 * references. The path runs from the no-parent inflate, through the parent-aware inflate, to bind.
 * bind resolves each child by id and calls the private constructor only when all four are found.
 * The root is kept as a ConstraintLayout and returned by getRoot. No view of this layout is
 * exposed as nullable.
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

public final class FragmentSubscriptionOptionsBinding implements ViewBinding {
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

  private FragmentSubscriptionOptionsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation identical in both cases.
    // The parent is only used for layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionOptionsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one. So when several views are
      // missing, the error names the earliest one: optionsXButton is reported before the recycler
      // view.
      id = R.id.optionsXButton;
      Button optionsXButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsXButton == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionsRecyclerView;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView throws
      // ClassCastException at this assignment rather than returning null.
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

      // The root is cast only after all four children are found. A root of the wrong type
      // therefore surfaces as ClassCastException only when every id is present.
      return new FragmentSubscriptionOptionsBinding((ConstraintLayout) rootView, optionsXButton,
          subscriptionOptionsRecyclerView, subscriptionOptionsSubscribeButton,
          subscriptionOptionsTitleTextView);
    }
    // This is reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
