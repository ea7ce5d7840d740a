/*
 * Wraps the lesson_in_syllabus_item layout: two line views, title and type TextViews and a status
 * ImageView, all under a ConstraintLayout root. inflate creates the tree and hands its root to
 * bind. bind resolves each id in a fixed order and stops at the first one absent with a
 * NullPointerException that names it. The root is exposed twice, through getRoot and through
 * lessonSyllabusItemView, and both refer to the same object.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class LessonInSyllabusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lessonBottomLine;

  /**
   * This is the same object as rootView: bind casts the root to fill it and does not look it up as
   * a child.
   */
  @NonNull
  public final ConstraintLayout lessonSyllabusItemView;

  @NonNull
  public final TextView lessonTitleTextView;

  @NonNull
  public final View lessonTopLine;

  @NonNull
  public final TextView lessonTypeTextView;

  @NonNull
  public final ImageView statusIconView;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no argument is null.
   */
  private LessonInSyllabusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lessonBottomLine, @NonNull ConstraintLayout lessonSyllabusItemView,
      @NonNull TextView lessonTitleTextView, @NonNull View lessonTopLine,
      @NonNull TextView lessonTypeTextView, @NonNull ImageView statusIconView) {
    this.rootView = rootView;
    this.lessonBottomLine = lessonBottomLine;
    this.lessonSyllabusItemView = lessonSyllabusItemView;
    this.lessonTitleTextView = lessonTitleTextView;
    this.lessonTopLine = lessonTopLine;
    this.lessonTypeTextView = lessonTypeTextView;
    this.statusIconView = statusIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonInSyllabusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonInSyllabusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    // The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.lesson_in_syllabus_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonInSyllabusItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookup order is bottom line, title, top line, type, then status icon. If several views are
    // absent, only the first in that order is reported.
    missingId: {
      id = R.id.lessonBottomLine;
      View lessonBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (lessonBottomLine == null) {
        break missingId;
      }

      // No id lookup happens here, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout lessonSyllabusItemView = (ConstraintLayout) rootView;

      id = R.id.lessonTitleTextView;
      TextView lessonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleTextView == null) {
        break missingId;
      }

      id = R.id.lessonTopLine;
      View lessonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopLine == null) {
        break missingId;
      }

      id = R.id.lessonTypeTextView;
      TextView lessonTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTypeTextView == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      return new LessonInSyllabusItemBinding((ConstraintLayout) rootView, lessonBottomLine,
          lessonSyllabusItemView, lessonTitleTextView, lessonTopLine, lessonTypeTextView,
          statusIconView);
    }
    // Builds the message from the last id tried, for example the resource name of statusIconView
    // when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
