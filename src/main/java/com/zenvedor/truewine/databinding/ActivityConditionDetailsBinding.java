/*
 * Binds the activity_condition_details layout, exposing its RecyclerView and Button as final
 * fields. inflate creates the tree and calls bind. bind checks the RecyclerView first, then the
 * Button, and throws NullPointerException naming whichever ID is missing first; otherwise it wraps
 * rootView, cast to ConstraintLayout.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityConditionDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind means the layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conditionDetailsRecyclerView;

  @NonNull
  public final Button conditionDetailsXButton;

  private ActivityConditionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conditionDetailsRecyclerView,
      @NonNull Button conditionDetailsXButton) {
    this.rootView = rootView;
    this.conditionDetailsRecyclerView = conditionDetailsRecyclerView;
    this.conditionDetailsXButton = conditionDetailsXButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConditionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConditionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching is left to the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_condition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConditionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, so the root's
      // own ID is never matched here. A null result jumps straight to the throw below the block.
      RecyclerView conditionDetailsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.conditionDetailsRecyclerView);
      if (conditionDetailsRecyclerView == null) {
        id = R.id.conditionDetailsRecyclerView;
        break missingId;
      }
      Button conditionDetailsXButton = ViewBindings.findChildViewById(rootView, R.id.conditionDetailsXButton);
      if (conditionDetailsXButton == null) {
        id = R.id.conditionDetailsXButton;
        break missingId;
      }
      return new ActivityConditionDetailsBinding((ConstraintLayout) rootView,
          conditionDetailsRecyclerView, conditionDetailsXButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
