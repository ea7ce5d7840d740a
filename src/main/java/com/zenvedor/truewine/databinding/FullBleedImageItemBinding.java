/*
 * Binds the full_bleed_image_item layout, a root ConstraintLayout holding one image, to a typed
 * reference. inflate creates and optionally attaches the tree. bind finds the image by id and
 * either builds the binding or throws naming the missing id.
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

public final class FullBleedImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullBleedImageView;

  private FullBleedImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullBleedImageView) {
    this.rootView = rootView;
    this.fullBleedImageView = fullBleedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullBleedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached, and it has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullBleedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent is used only for layout params. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.full_bleed_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullBleedImageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      ImageView fullBleedImageView = ViewBindings.findChildViewById(rootView, R.id.fullBleedImageView);
      if (fullBleedImageView == null) {
        // id is assigned only on this failure path. That is enough for the compiler, because the
        // error code below is reachable only through this break.
        id = R.id.fullBleedImageView;
        break missingId;
      }

      // The root is cast after the image is found, so a wrong root type shows as
      // ClassCastException only when the image exists.
      return new FullBleedImageItemBinding((ConstraintLayout) rootView, fullBleedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
