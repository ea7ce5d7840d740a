/*
 * Binds the activity_region_overview layout, whose root is a CoordinatorLayout, to a RecyclerView
 * and a Button found below it. inflate creates the tree and calls bind. bind looks up
 * regionDetailsRecyclerView and then regionOverviewXButton, and throws NullPointerException naming
 * the first missing one. Otherwise it returns a binding holding the root and both views.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityRegionOverviewBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this root is a CoordinatorLayout. bind casts to
   * that type, so the layout's top view must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView regionDetailsRecyclerView;

  @NonNull
  public final Button regionOverviewXButton;

  private ActivityRegionOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView regionDetailsRecyclerView,
      @NonNull Button regionOverviewXButton) {
    this.rootView = rootView;
    this.regionDetailsRecyclerView = regionDetailsRecyclerView;
    this.regionOverviewXButton = regionOverviewXButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies its layout params only. Attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_region_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView regionDetailsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.regionDetailsRecyclerView);
      if (regionDetailsRecyclerView == null) {
        id = R.id.regionDetailsRecyclerView;
        break missingId;
      }
      Button regionOverviewXButton = ViewBindings.findChildViewById(rootView, R.id.regionOverviewXButton);
      if (regionOverviewXButton == null) {
        id = R.id.regionOverviewXButton;
        break missingId;
      }
      // Reached only when both lookups succeeded. If both views had been missing, the error would
      // name regionDetailsRecyclerView, since it is checked first.
      return new ActivityRegionOverviewBinding((CoordinatorLayout) rootView,
          regionDetailsRecyclerView, regionOverviewXButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
