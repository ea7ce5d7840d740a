/*
 * Binds the fragment_browse_regions layout, which has one required child, a RecyclerView, under a
 * ConstraintLayout root. The inflate overloads pass the new root to bind, which looks up the list
 * by id and throws a NullPointerException naming it when absent. Otherwise bind casts the root and
 * builds the instance.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the fragment_browse_regions layout. */
public final class FragmentBrowseRegionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView browseRegionsRecyclerView;

  /**
   * Not a separate child: bind sets it from the root, so it is the same object getRoot returns.
   */
  public final ConstraintLayout frameLayout20;

  private FragmentBrowseRegionsBinding(ConstraintLayout rootView,
      RecyclerView browseRegionsRecyclerView, ConstraintLayout frameLayout20) {
    this.rootView = rootView;
    this.browseRegionsRecyclerView = browseRegionsRecyclerView;
    this.frameLayout20 = frameLayout20;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBrowseRegionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBrowseRegionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; the parent, if given, supplies
    // layout parameters and is added to separately.
    View root = inflater.inflate(R.layout.fragment_browse_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrowseRegionsBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.browseRegionsRecyclerView;
      RecyclerView browseRegionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (browseRegionsRecyclerView == null) {
        break missingId;
      }

      // Cast only after the list is found, so a root that is not a ConstraintLayout but does
      // contain the list fails here with ClassCastException.
      ConstraintLayout frameLayout20 = (ConstraintLayout) rootView;

      return new FragmentBrowseRegionsBinding((ConstraintLayout) rootView,
          browseRegionsRecyclerView, frameLayout20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
