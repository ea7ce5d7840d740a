/*
 * Binds the subscription_option_item layout, whose ConstraintLayout root contains four views: a
 * container, a price text, a radio icon image and a type text. Both inflate overloads create the
 * tree and route it through bind. bind resolves each child by id in declaration order and stops at
 * the first absent one, reporting its resource name. Unlike a root alias, optionContainerView is
 * searched for, so it is a separate view below the root.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class SubscriptionOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout optionContainerView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView radioButtonIconView;

  @NonNull
  public final TextView subscriptionTyeTextView;

  private SubscriptionOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionContainerView, @NonNull TextView priceTextView,
      @NonNull ImageView radioButtonIconView, @NonNull TextView subscriptionTyeTextView) {
    this.rootView = rootView;
    this.optionContainerView = optionContainerView;
    this.priceTextView = priceTextView;
    this.radioButtonIconView = radioButtonIconView;
    this.subscriptionTyeTextView = subscriptionTyeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root; attaching, when requested, is done
    // with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.subscription_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.optionContainerView;
      // The lookup is generic, so a view with this id that is not a ConstraintLayout throws
      // ClassCastException at this assignment.
      ConstraintLayout optionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (optionContainerView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Each lookup runs only when all earlier ones succeeded. For example, if priceTextView and
      // radioButtonIconView are both absent, bind stops at priceTextView, and its name alone
      // appears in the message.
      id = R.id.radioButtonIconView;
      ImageView radioButtonIconView = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIconView == null) {
        break missingId;
      }

      id = R.id.subscriptionTyeTextView;
      TextView subscriptionTyeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTyeTextView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to pass.
      return new SubscriptionOptionItemBinding((ConstraintLayout) rootView, optionContainerView,
          priceTextView, radioButtonIconView, subscriptionTyeTextView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
