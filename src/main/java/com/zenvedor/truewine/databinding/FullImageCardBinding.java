/*
 * Binds the full_image_card layout to typed references: a card image and a shadow view inside a
 * root ConstraintLayout. inflate produces the tree, attaches it if asked, and calls bind. bind
 * checks the image first, then the shadow view, and builds the binding only when both exist.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FullImageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  /**
   * This is typed as plain View, so any view type with this id is accepted and never causes
   * ClassCastException.
   */
  @NonNull
  public final View shadowView;

  private FullImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImageView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView attaches the root and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.full_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullImageCardBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, R.id.cardImageView);
      if (cardImageView == null) {
        // id is set inside each null branch, so the break always carries the id of the lookup that
        // failed.
        id = R.id.cardImageView;
        break missingId;
      }

      // This is checked only after the image is found. If both are missing, the error names
      // cardImageView.
      View shadowView = ViewBindings.findChildViewById(rootView, R.id.shadowView);
      if (shadowView == null) {
        id = R.id.shadowView;
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException
      // only after both children are found.
      return new FullImageCardBinding((ConstraintLayout) rootView, cardImageView, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
