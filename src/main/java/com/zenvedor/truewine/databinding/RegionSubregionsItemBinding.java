/*
 * Wraps the region_subregions_item layout: a ConstraintLayout root with a subregions RecyclerView
 * and a title TextView. inflate builds the tree and passes its root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one absent, so an instance
 * always has both fields.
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

public final class RegionSubregionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subregionsRecyclerView;

  @NonNull
  public final TextView subregionsTitle;

  /**
   * Private; only bind builds instances, after both lookups succeed.
   */
  private RegionSubregionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subregionsRecyclerView, @NonNull TextView subregionsTitle) {
    this.rootView = rootView;
    this.subregionsRecyclerView = subregionsRecyclerView;
    this.subregionsTitle = subregionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionSubregionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionSubregionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. With true, the parent would be returned
    // and then bound.
    View root = inflater.inflate(R.layout.region_subregions_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionSubregionsItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The recycler view is checked before the title, so its id is reported when both are absent.
    missingId: {
      id = R.id.subregionsRecyclerView;
      RecyclerView subregionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subregionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subregionsTitle;
      TextView subregionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (subregionsTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RegionSubregionsItemBinding((ConstraintLayout) rootView, subregionsRecyclerView,
          subregionsTitle);
    }
    // For example, with only the title absent, id holds the id of subregionsTitle and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
