/*
 * Binds the tap_pair_item layout: a ConstraintLayout root with a shadow View and a TextView.
 * inflate produces the tree and bind resolves the two children by id in order, throwing for the
 * first missing one. pairContainer is the root itself, so it and getRoot return the same object.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class TapPairItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout pairContainer;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tapPairTextView;

  private TapPairItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pairContainer, @NonNull View shadowView,
      @NonNull TextView tapPairTextView) {
    this.rootView = rootView;
    this.pairContainer = pairContainer;
    this.shadowView = shadowView;
    this.tapPairTextView = tapPairTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapPairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapPairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind gets the item root; the parent only supplies layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tap_pair_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapPairItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before either child is looked up.
      ConstraintLayout pairContainer = (ConstraintLayout) rootView;

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Checked second: if shadowView and this view are both missing, only shadowView is reported.
      id = R.id.tapPairTextView;
      TextView tapPairTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapPairTextView == null) {
        break missingId;
      }

      return new TapPairItemBinding((ConstraintLayout) rootView, pairContainer, shadowView,
          tapPairTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id held when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
