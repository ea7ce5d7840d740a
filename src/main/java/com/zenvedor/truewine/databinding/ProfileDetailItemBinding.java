/*
 * Wraps the profile_detail_item layout: an icon ImageView, number and simple TextViews, and the
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind checks the
 * three children by id in order and throws a NullPointerException naming the first one absent. The
 * root is available both from getRoot and as profileDetailItemLayout, which hold the same object.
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

public final class ProfileDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView numberTextView;

  /**
   * Same object as rootView: it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout profileDetailItemLayout;

  @NonNull
  public final TextView simpleTextView;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private ProfileDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView numberTextView, @NonNull ConstraintLayout profileDetailItemLayout,
      @NonNull TextView simpleTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.numberTextView = numberTextView;
    this.profileDetailItemLayout = profileDetailItemLayout;
    this.simpleTextView = simpleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, while the parent still
    // supplies layout params. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.profile_detail_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Order is icon, number, then simple text. With several views absent, the earliest in that
    // order is named.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // Assigning the root needs no lookup, so it cannot fail here. A non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout profileDetailItemLayout = (ConstraintLayout) rootView;

      id = R.id.simpleTextView;
      TextView simpleTextView = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextView == null) {
        break missingId;
      }

      return new ProfileDetailItemBinding((ConstraintLayout) rootView, iconView, numberTextView,
          profileDetailItemLayout, simpleTextView);
    }
    // id still holds the id that failed, for example the resource name of simpleTextView when only
    // it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
