/*
 * Binds the fragment_subscribe_card layout to typed view references. inflate builds the view tree
 * from the layout, adds it to a parent if asked, and passes the root to bind. bind looks up each
 * required child by id and builds the binding in the private constructor. Every field is final, so
 * one binding always points at the views of exactly one inflated tree. If any child is missing,
 * bind throws instead of returning a partial binding.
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

public final class FragmentSubscribeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field and does not
   * look up a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout23;

  @NonNull
  public final View regionCardView;

  @NonNull
  public final ImageView subscribeCardImageView;

  @NonNull
  public final TextView subscribeCardTextView;

  private FragmentSubscribeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout23, @NonNull View regionCardView,
      @NonNull ImageView subscribeCardImageView, @NonNull TextView subscribeCardTextView) {
    this.rootView = rootView;
    this.frameLayout23 = frameLayout23;
    this.regionCardView = regionCardView;
    this.subscribeCardImageView = subscribeCardImageView;
    this.subscribeCardTextView = subscribeCardTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens through addView below. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscribe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeCardBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout frameLayout23 = (ConstraintLayout) rootView;

      id = R.id.regionCardView;
      View regionCardView = ViewBindings.findChildViewById(rootView, id);
      if (regionCardView == null) {
        break missingId;
      }

      id = R.id.subscribeCardImageView;
      ImageView subscribeCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCardImageView == null) {
        break missingId;
      }

      id = R.id.subscribeCardTextView;
      TextView subscribeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCardTextView == null) {
        break missingId;
      }

      return new FragmentSubscribeCardBinding((ConstraintLayout) rootView, frameLayout23,
          regionCardView, subscribeCardImageView, subscribeCardTextView);
    }
    // getResourceName gives the full "package:id/name" form. For example, a missing regionCardView
    // is reported as "...:id/regionCardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
