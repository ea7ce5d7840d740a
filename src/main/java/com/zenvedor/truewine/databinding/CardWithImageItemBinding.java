/*
 * Wraps the card_with_image_item layout: a ConstraintLayout root with a background image, a text
 * view, a ShapeableImageView and a shadow view. Both inflate overloads delegate to bind, which
 * finds the four children by id in order. bind throws a NullPointerException naming the first one
 * not present, and builds the binding only when all are present.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvedor.truewine.R;

public final class CardWithImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBackgroundImageView;

  @NonNull
  public final TextView cardTextView;

  /**
   * findChildViewById is generic, so the cast to ShapeableImageView happens at the assignment in
   * bind. A view with this id of another type fails there with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView detailImageView;

  @NonNull
  public final View shadowView;

  private CardWithImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBackgroundImageView, @NonNull TextView cardTextView,
      @NonNull ShapeableImageView detailImageView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.cardBackgroundImageView = cardBackgroundImageView;
    this.cardTextView = cardTextView;
    this.detailImageView = detailImageView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params. Attaching is done manually below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_with_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id being checked, so a break carries it out of the block. If only
    // detailImageView is missing, the message names that id and the shadow view is never looked
    // up.
    missingId: {
      id = R.id.cardBackgroundImageView;
      ImageView cardBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.cardTextView;
      TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.detailImageView;
      ShapeableImageView detailImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child lookup has succeeded.
      return new CardWithImageItemBinding((ConstraintLayout) rootView, cardBackgroundImageView,
          cardTextView, detailImageView, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
