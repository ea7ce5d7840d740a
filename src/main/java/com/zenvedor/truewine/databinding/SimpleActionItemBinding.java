/*
 * Wraps the simple_action_item layout, a ConstraintLayout root holding one TextView, and exposes
 * both. Both inflate overloads build the view tree and pass it to bind. bind looks the TextView up
 * by id and throws if it is absent. Callers that already hold an inflated root call bind directly.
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

public final class SimpleActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView simpleActionTextView;

  private SimpleActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView simpleActionTextView) {
    this.rootView = rootView;
    this.simpleActionTextView = simpleActionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater takes no layout params from a container and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than the parent. The
    // parent is still passed so its layout params apply. Calling with attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.simple_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleActionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.simpleActionTextView;
      TextView simpleActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SimpleActionItemBinding((ConstraintLayout) rootView, simpleActionTextView);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
