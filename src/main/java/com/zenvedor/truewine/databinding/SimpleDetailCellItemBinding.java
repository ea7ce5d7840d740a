/*
 * Binds the simple_detail_cell_item layout: a ConstraintLayout root with an ImageView and a
 * TextView inside it. inflate builds the tree and delegates to bind, which resolves the two
 * children by id in a fixed order. The root doubles as simpleDetailBackgroundView, so that field
 * and getRoot return the same object. A missing child ends in a NullPointerException naming its
 * resource id.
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

public final class SimpleDetailCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a looked-up child, so it always exists once bind succeeds.
   */
  @NonNull
  public final ConstraintLayout simpleDetailBackgroundView;

  @NonNull
  public final ImageView simpleIconView;

  @NonNull
  public final TextView simpleTextView;

  private SimpleDetailCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout simpleDetailBackgroundView, @NonNull ImageView simpleIconView,
      @NonNull TextView simpleTextView) {
    this.rootView = rootView;
    this.simpleDetailBackgroundView = simpleDetailBackgroundView;
    this.simpleIconView = simpleIconView;
    this.simpleTextView = simpleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDetailCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDetailCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent supply layout params while the inflater
    // still returns the new root for bind. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.simple_detail_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDetailCellItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before missing children are checked.
      ConstraintLayout simpleDetailBackgroundView = (ConstraintLayout) rootView;

      id = R.id.simpleIconView;
      ImageView simpleIconView = ViewBindings.findChildViewById(rootView, id);
      if (simpleIconView == null) {
        break missingId;
      }

      id = R.id.simpleTextView;
      // Checked after the icon: if both views are missing, the message names simpleIconView.
      TextView simpleTextView = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object as
      // simpleDetailBackgroundView.
      return new SimpleDetailCellItemBinding((ConstraintLayout) rootView,
          simpleDetailBackgroundView, simpleIconView, simpleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
