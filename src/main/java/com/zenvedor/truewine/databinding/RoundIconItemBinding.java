/*
 * Wraps the round_icon_item layout: a condition TextView and an ImageView inside a
 * ConstraintLayout root. The root is also exposed as iconContainerView. inflate builds the tree
 * and hands the root to bind, which looks up the two children by id. bind throws a
 * NullPointerException naming the first one absent, so an instance always has every field set.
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

public final class RoundIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionTextView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout iconContainerView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Private; only bind calls it, once both lookups have succeeded.
   */
  private RoundIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionTextView, @NonNull ConstraintLayout iconContainerView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.conditionTextView = conditionTextView;
    this.iconContainerView = iconContainerView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what bind receives. Passing the parent
    // still gives the root layout params.
    View root = inflater.inflate(R.layout.round_icon_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundIconItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The condition text is checked first and the image last, so with both absent the condition
    // text is named.
    missingId: {
      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. A non-ConstraintLayout root fails
      // with ClassCastException.
      ConstraintLayout iconContainerView = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      return new RoundIconItemBinding((ConstraintLayout) rootView, conditionTextView,
          iconContainerView, iconImageView);
    }
    // id still holds the id that failed, for example the resource name of iconImageView when only
    // the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
