/*
 * Wraps the wine_styles_item layout, whose ConstraintLayout root has no child fields. inflate
 * builds the tree and bind only checks the root and casts it, so no child lookup can fail.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvedor.truewine.R;

public final class WineStylesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WineStylesItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WineStylesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WineStylesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attach is false; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.wine_styles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WineStylesItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored and only fail
    // later at use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new WineStylesItemBinding((ConstraintLayout) rootView);
  }
}
