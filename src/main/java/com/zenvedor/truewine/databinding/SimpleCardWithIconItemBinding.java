/*
 * Binds the simple_card_with_icon_item layout: a ConstraintLayout root holding a message TextView
 * and a shadow View. The inflate overloads build the tree and hand it to bind, which looks up the
 * two children in order and throws on the first one missing. The root is exposed twice, privately
 * through getRoot and publicly as simpleCardWithIcon, so both refer to the same object.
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

public final class SimpleCardWithIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final View shadowView;

  /**
   * Same object as rootView: bind takes it from the root instead of searching by id, so it is
   * never reported missing.
   */
  @NonNull
  public final ConstraintLayout simpleCardWithIcon;

  private SimpleCardWithIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTextView, @NonNull View shadowView,
      @NonNull ConstraintLayout simpleCardWithIcon) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.shadowView = shadowView;
    this.simpleCardWithIcon = simpleCardWithIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCardWithIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCardWithIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root, not the parent. When
    // attachToParent is true, the view is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.simple_card_with_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCardWithIconItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // This step is reached only after messageTextView was found. If both children are absent,
      // the error names messageTextView, the first one checked.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      ConstraintLayout simpleCardWithIcon = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SimpleCardWithIconItemBinding((ConstraintLayout) rootView, messageTextView,
          shadowView, simpleCardWithIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
