/*
 * Holds typed references to the views of the current_lesson_syllabus_item layout so callers need
 * not look them up by id. Either inflate overload creates the view tree and hands its root to
 * bind, which finds each required child by id, casts the root to ConstraintLayout and passes
 * everything to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. Once built, the fields never change and all point into that one tree.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the current_lesson_syllabus_item layout. */
public final class CurrentLessonSyllabusItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View currentLessonBottomLine;

  public final ImageView currentLessonImageView;

  public final TextView currentLessonTextView;

  public final View currentLessonTopLine;

  public final TextView currentLessonTypeTextView;

  /**
   * Same object as rootView: bind casts the layout root into both, so this field and getRoot
   * return the same view.
   */
  public final ConstraintLayout currentLessonView;

  public final View shadowView;

  public final TextView startLessonActionTextView;

  public final ImageView statusIconView;

  private CurrentLessonSyllabusItemBinding(ConstraintLayout rootView,
      View currentLessonBottomLine, ImageView currentLessonImageView, TextView currentLessonTextView,
      View currentLessonTopLine, TextView currentLessonTypeTextView, ConstraintLayout currentLessonView,
      View shadowView, TextView startLessonActionTextView, ImageView statusIconView) {
    this.rootView = rootView;
    this.currentLessonBottomLine = currentLessonBottomLine;
    this.currentLessonImageView = currentLessonImageView;
    this.currentLessonTextView = currentLessonTextView;
    this.currentLessonTopLine = currentLessonTopLine;
    this.currentLessonTypeTextView = currentLessonTypeTextView;
    this.currentLessonView = currentLessonView;
    this.shadowView = shadowView;
    this.startLessonActionTextView = startLessonActionTextView;
    this.statusIconView = statusIconView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CurrentLessonSyllabusItemBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached, so the caller must add getRoot somewhere.
    return inflate(inflater, null, false);
  }

  public static CurrentLessonSyllabusItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while always asking the inflater not to attach lets the root take layout
    // parameters from that parent and keeps the returned view the layout's own root, which bind
    // needs; with attaching turned on the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.current_lesson_syllabus_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurrentLessonSyllabusItemBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only that one is
      // reported; for example, if shadowView and statusIconView are both missing, the message
      // names shadowView.
      id = R.id.currentLessonBottomLine;
      View currentLessonBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonBottomLine == null) {
        break missingId;
      }

      id = R.id.currentLessonImageView;
      ImageView currentLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonImageView == null) {
        break missingId;
      }

      id = R.id.currentLessonTextView;
      TextView currentLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonTextView == null) {
        break missingId;
      }

      id = R.id.currentLessonTopLine;
      View currentLessonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonTopLine == null) {
        break missingId;
      }

      id = R.id.currentLessonTypeTextView;
      TextView currentLessonTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonTypeTextView == null) {
        break missingId;
      }

      // The layout root itself backs this field, so it is cast rather than looked up; the cast
      // comes after five lookups, so a root of another type throws ClassCastException only once
      // those five views have been found.
      ConstraintLayout currentLessonView = (ConstraintLayout) rootView;

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.startLessonActionTextView;
      TextView startLessonActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (startLessonActionTextView == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      return new CurrentLessonSyllabusItemBinding((ConstraintLayout) rootView,
          currentLessonBottomLine, currentLessonImageView, currentLessonTextView,
          currentLessonTopLine, currentLessonTypeTextView, currentLessonView, shadowView,
          startLessonActionTextView, statusIconView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
