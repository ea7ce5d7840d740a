/*
 * Wraps the overview_region_icons_item layout: a conditions TextView and an icons RecyclerView
 * inside a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * both children by id, so an instance exists only when both were present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class OverviewRegionIconsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionsTextView;

  @NonNull
  public final RecyclerView overviewIconsRecyclerView;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private OverviewRegionIconsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionsTextView, @NonNull RecyclerView overviewIconsRecyclerView) {
    this.rootView = rootView;
    this.conditionsTextView = conditionsTextView;
    this.overviewIconsRecyclerView = overviewIconsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewRegionIconsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewRegionIconsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because true would make inflate return the
    // parent and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.overview_region_icons_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewRegionIconsItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // conditionsTextView is checked first, so when both views are absent its id is the one
    // reported.
    missingId: {
      id = R.id.conditionsTextView;
      TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = R.id.overviewIconsRecyclerView;
      RecyclerView overviewIconsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewIconsRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new OverviewRegionIconsItemBinding((ConstraintLayout) rootView, conditionsTextView,
          overviewIconsRecyclerView);
    }
    // id holds the id that failed, for example the resource name of overviewIconsRecyclerView when
    // only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
