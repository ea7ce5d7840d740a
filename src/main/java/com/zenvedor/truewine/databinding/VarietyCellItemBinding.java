/*
 * Wraps the variety_cell_item layout, a ConstraintLayout root with a single TextView. inflate
 * builds the tree and passes it to bind, which finds the TextView by id and throws if it is
 * absent. The binding only holds references and keeps no other state.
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

public final class VarietyCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id under the root, so it is a child view and not the root itself.
   */
  @NonNull
  public final TextView keyVarietyTextView;

  private VarietyCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyVarietyTextView) {
    this.rootView = rootView;
    this.keyVarietyTextView = keyVarietyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VarietyCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VarietyCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root; when attachToParent is true, the view is
    // added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.variety_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VarietyCellItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.keyVarietyTextView;
      TextView keyVarietyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyVarietyTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VarietyCellItemBinding((ConstraintLayout) rootView, keyVarietyTextView);
    }
    // With only one lookup, id always names keyVarietyTextView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
