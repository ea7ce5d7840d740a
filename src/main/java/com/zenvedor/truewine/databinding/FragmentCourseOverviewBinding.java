/*
 * Binds the fragment_course_overview layout: a header image, title and summary text views,
 * continue and dismiss buttons, and the root layout. The inflate overloads inflate without
 * attaching, optionally add the view to a parent, and pass the root to bind. bind checks the five
 * children in a fixed order and throws a NullPointerException naming the first missing one.
 * Otherwise it casts the root once for frameLayout12 and again for rootView, so both fields, and
 * getRoot, return the same object.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentCourseOverviewBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final ImageView courseOverviewHeaderImgView;

  public final TextView courseOverviewSummaryTextView;

  public final TextView courseOverviewTitleTextView;

  public final Button courseSummaryContinueButton;

  public final Button courseSummaryDismissButton;

  /**
   * Same object as rootView: bind fills it from the cast root rather than from a child lookup.
   */
  public final ConstraintLayout frameLayout12;

  private FragmentCourseOverviewBinding(ConstraintLayout rootView,
      ImageView courseOverviewHeaderImgView, TextView courseOverviewSummaryTextView,
      TextView courseOverviewTitleTextView, Button courseSummaryContinueButton,
      Button courseSummaryDismissButton, ConstraintLayout frameLayout12) {
    this.rootView = rootView;
    this.courseOverviewHeaderImgView = courseOverviewHeaderImgView;
    this.courseOverviewSummaryTextView = courseOverviewSummaryTextView;
    this.courseOverviewTitleTextView = courseOverviewTitleTextView;
    this.courseSummaryContinueButton = courseSummaryContinueButton;
    this.courseSummaryDismissButton = courseSummaryDismissButton;
    this.frameLayout12 = frameLayout12;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is returned detached and without parent layout
   * params.
   */
  public static FragmentCourseOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCourseOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false regardless of attachToParent, so the returned view is the layout
    // root rather than the parent. Attaching, if requested, happens next and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_course_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCourseOverviewBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one. If
      // courseOverviewTitleTextView and courseSummaryDismissButton are both missing, the block
      // exits at the title lookup and that id is reported.
      id = R.id.courseOverviewHeaderImgView;
      ImageView courseOverviewHeaderImgView = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewHeaderImgView == null) {
        break missingId;
      }

      id = R.id.courseOverviewSummaryTextView;
      TextView courseOverviewSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewSummaryTextView == null) {
        break missingId;
      }

      id = R.id.courseOverviewTitleTextView;
      TextView courseOverviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewTitleTextView == null) {
        break missingId;
      }

      id = R.id.courseSummaryContinueButton;
      Button courseSummaryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (courseSummaryContinueButton == null) {
        break missingId;
      }

      // Last child check. After it, all five children are known to be non-null.
      id = R.id.courseSummaryDismissButton;
      Button courseSummaryDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (courseSummaryDismissButton == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a ConstraintLayout then
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout frameLayout12 = (ConstraintLayout) rootView;

      return new FragmentCourseOverviewBinding((ConstraintLayout) rootView,
          courseOverviewHeaderImgView, courseOverviewSummaryTextView, courseOverviewTitleTextView,
          courseSummaryContinueButton, courseSummaryDismissButton, frameLayout12);
    }
    // Only reachable via a break, so id is the first child that was not found. getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
