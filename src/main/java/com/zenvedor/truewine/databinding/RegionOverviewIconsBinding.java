/*
 * Wraps the region_overview_icons layout, a ConstraintLayout root holding a single RecyclerView.
 * inflate builds the tree and passes its root to bind, which finds the RecyclerView by id or
 * throws a NullPointerException naming it.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class RegionOverviewIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView iconsRecyclerView;

  /**
   * Private; instances come only from bind, once the RecyclerView is found.
   */
  private RegionOverviewIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView iconsRecyclerView) {
    this.rootView = rootView;
    this.iconsRecyclerView = iconsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionOverviewIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionOverviewIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root for bind. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.region_overview_icons, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionOverviewIconsBinding bind(@NonNull View rootView) {
    // With a single lookup, the only id that can be reported is iconsRecyclerView. The labeled
    // block lets the failure path share the throw below.
    int id;
    missingId: {
      id = R.id.iconsRecyclerView;
      RecyclerView iconsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RegionOverviewIconsBinding((ConstraintLayout) rootView, iconsRecyclerView);
    }
    // Produces a message ending with the resource name of iconsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
