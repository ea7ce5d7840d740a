/*
 * Wraps the activity_variety_details layout, a ConstraintLayout root with one required button.
 * Both inflate paths go through bind, which throws if that button's id cannot be found under the
 * root.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityVarietyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button varietyDetailsXButton;

  private ActivityVarietyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button varietyDetailsXButton) {
    this.rootView = rootView;
    this.varietyDetailsXButton = varietyDetailsXButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVarietyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVarietyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_variety_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVarietyDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single child there is only one possible break, so a failure always names
    // R.id.varietyDetailsXButton.
    missingId: {
      id = R.id.varietyDetailsXButton;
      Button varietyDetailsXButton = ViewBindings.findChildViewById(rootView, id);
      if (varietyDetailsXButton == null) {
        break missingId;
      }

      return new ActivityVarietyDetailsBinding((ConstraintLayout) rootView, varietyDetailsXButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
