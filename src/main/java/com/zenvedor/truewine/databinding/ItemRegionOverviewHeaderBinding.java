/*
 * Binds the item_region_overview_header layout, with two text views inside a root
 * ConstraintLayout, to typed references. inflate creates the tree and optionally attaches it. bind
 * looks up the country view and then the region view, and builds the binding only if both are
 * present. A missing view ends in a NullPointerException naming its resource.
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

public final class ItemRegionOverviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView overviewCountryTextView;

  @NonNull
  public final TextView overviewRegionTextView;

  private ItemRegionOverviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView overviewCountryTextView, @NonNull TextView overviewRegionTextView) {
    this.rootView = rootView;
    this.overviewCountryTextView = overviewCountryTextView;
    this.overviewRegionTextView = overviewRegionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The header comes back unattached. The caller or its container adds getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, and the parent is used only for layout
    // params. addView below throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_region_overview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionOverviewHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The lookup result is cast to TextView at assignment, so a view with this id of another
      // type throws ClassCastException rather than breaking out.
      TextView overviewCountryTextView = ViewBindings.findChildViewById(rootView, R.id.overviewCountryTextView);
      if (overviewCountryTextView == null) {
        id = R.id.overviewCountryTextView;
        break missingId;
      }

      TextView overviewRegionTextView = ViewBindings.findChildViewById(rootView, R.id.overviewRegionTextView);
      if (overviewRegionTextView == null) {
        // id is set only on this failure branch. If the country view was found and this one was
        // not, the error names overviewRegionTextView.
        id = R.id.overviewRegionTextView;
        break missingId;
      }

      return new ItemRegionOverviewHeaderBinding((ConstraintLayout) rootView,
          overviewCountryTextView, overviewRegionTextView);
    }
    // This runs only after a break, and by then id always holds the id that returned null. The
    // message uses the full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
