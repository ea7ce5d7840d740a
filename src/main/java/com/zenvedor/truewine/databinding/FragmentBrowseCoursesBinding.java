/*
 * Binds the fragment_browse_courses layout, giving typed access to its RecyclerView, title text
 * and X button. Either inflate overload builds the tree and hands its root to bind. bind casts the
 * root to ConstraintLayout, finds the three children by id and throws a NullPointerException
 * naming the first one missing.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the fragment_browse_courses layout. */
public final class FragmentBrowseCoursesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind fills both from the root.
   */
  public final ConstraintLayout browseCoursesLayout;

  public final RecyclerView browseCoursesRecyclerView;

  public final TextView browseCoursesTitleTextView;

  public final Button browseCoursesXButton;

  private FragmentBrowseCoursesBinding(ConstraintLayout rootView,
      ConstraintLayout browseCoursesLayout, RecyclerView browseCoursesRecyclerView,
      TextView browseCoursesTitleTextView, Button browseCoursesXButton) {
    this.rootView = rootView;
    this.browseCoursesLayout = browseCoursesLayout;
    this.browseCoursesRecyclerView = browseCoursesRecyclerView;
    this.browseCoursesTitleTextView = browseCoursesTitleTextView;
    this.browseCoursesXButton = browseCoursesXButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBrowseCoursesBinding inflate(LayoutInflater inflater) {
    // Detached inflation with no parent for layout parameters; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  public static FragmentBrowseCoursesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind casts;
    // attaching follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrowseCoursesBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root of another type throws ClassCastException
      // before any lookup can report a missing view.
      ConstraintLayout browseCoursesLayout = (ConstraintLayout) rootView;

      id = R.id.browseCoursesRecyclerView;
      RecyclerView browseCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (browseCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.browseCoursesTitleTextView;
      TextView browseCoursesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (browseCoursesTitleTextView == null) {
        break missingId;
      }

      id = R.id.browseCoursesXButton;
      Button browseCoursesXButton = ViewBindings.findChildViewById(rootView, id);
      if (browseCoursesXButton == null) {
        break missingId;
      }

      return new FragmentBrowseCoursesBinding((ConstraintLayout) rootView, browseCoursesLayout,
          browseCoursesRecyclerView, browseCoursesTitleTextView, browseCoursesXButton);
    }
    // id is the last id tried, which is the one that was absent, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
