/*
 * Binds the unit_title_item layout: a ConstraintLayout root with one ImageView and two TextViews.
 * The inflate overloads build the tree and call bind. bind finds each child by id in declaration
 * order and raises a NullPointerException naming the first one absent. No field aliases the root,
 * so getRoot is the only way to reach the root.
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

public final class UnitTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ImageView; a view of another class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView unitNumberImageView;

  @NonNull
  public final TextView unitNumberTextView;

  @NonNull
  public final TextView unitTitleTextView;

  private UnitTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unitNumberImageView, @NonNull TextView unitNumberTextView,
      @NonNull TextView unitTitleTextView) {
    this.rootView = rootView;
    this.unitNumberImageView = unitNumberImageView;
    this.unitNumberTextView = unitNumberTextView;
    this.unitTitleTextView = unitTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but attaching is left to addView so the new root is what
    // bind receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTitleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.unitNumberImageView;
      ImageView unitNumberImageView = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberImageView == null) {
        break missingId;
      }

      // Reached only if the image was found. If the image and both text views are all missing,
      // only unitNumberImageView is reported.
      id = R.id.unitNumberTextView;
      TextView unitNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTextView == null) {
        break missingId;
      }

      id = R.id.unitTitleTextView;
      TextView unitTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before a binding is returned.
      return new UnitTitleItemBinding((ConstraintLayout) rootView, unitNumberImageView,
          unitNumberTextView, unitTitleTextView);
    }
    // The resource name turns the stored integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
