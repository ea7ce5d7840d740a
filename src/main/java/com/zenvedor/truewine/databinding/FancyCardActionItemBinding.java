/*
 * Binds the fancy_card_action_item layout: a ConstraintLayout root holding an image, an action
 * label and shadowView. Either inflate overload builds the tree and passes its root to bind, which
 * finds the three children in turn and stops with a NullPointerException naming the first that is
 * absent. When all three are found, bind casts the root and constructs the instance.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the fancy_card_action_item layout. */
public final class FancyCardActionItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionCardImageView;

  public final TextView fancyActionTextView;

  /**
   * Typed only as View, so callers can use only View methods on it without a cast.
   */
  public final View shadowView;

  private FancyCardActionItemBinding(ConstraintLayout rootView, ImageView actionCardImageView,
      TextView fancyActionTextView, View shadowView) {
    this.rootView = rootView;
    this.actionCardImageView = actionCardImageView;
    this.fancyActionTextView = fancyActionTextView;
    this.shadowView = shadowView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FancyCardActionItemBinding inflate(LayoutInflater inflater) {
    // Inflates detached and with no parent to supply layout parameters; callers add getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  public static FancyCardActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root for bind, while parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fancy_card_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FancyCardActionItemBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.actionCardImageView;
      ImageView actionCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionCardImageView == null) {
        break missingId;
      }

      id = R.id.fancyActionTextView;
      TextView fancyActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fancyActionTextView == null) {
        break missingId;
      }

      // Checked last: if it and an earlier view are both missing, the error names the earlier one.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new FancyCardActionItemBinding((ConstraintLayout) rootView, actionCardImageView,
          fancyActionTextView, shadowView);
    }
    // id holds the id of the lookup that failed, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
