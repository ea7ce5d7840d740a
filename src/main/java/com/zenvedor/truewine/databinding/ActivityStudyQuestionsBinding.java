/*
 * Wraps the activity_study_questions layout, either by inflating it or by taking an existing view
 * tree, and keeps the root plus four required children in final fields. Both inflate overloads end
 * in bind, so every instance passes the same missing-view check. bind looks the children up by id
 * in a fixed order and throws on the first one that is absent. The root must be a
 * ConstraintLayout, and coordinatorLayout2 is that root object itself, not a child.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityStudyQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(), because bind casts the root for it
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout2;

  @NonNull
  public final ConstraintLayout fullScreenContainer;

  @NonNull
  public final ConstraintLayout smallerContainer;

  @NonNull
  public final ProgressBar studyProgressBar;

  @NonNull
  public final Button studyXButton;

  private ActivityStudyQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout2,
      @NonNull ConstraintLayout fullScreenContainer, @NonNull ConstraintLayout smallerContainer,
      @NonNull ProgressBar studyProgressBar, @NonNull Button studyXButton) {
    this.rootView = rootView;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.fullScreenContainer = fullScreenContainer;
    this.smallerContainer = smallerContainer;
    this.studyProgressBar = studyProgressBar;
    this.studyXButton = studyXButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_study_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyQuestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, with smallerContainer absent, id holds R.id.smallerContainer, and studyProgressBar
    // and studyXButton are never searched.
    missingId: {
      ConstraintLayout coordinatorLayout2 = (ConstraintLayout) rootView;

      id = R.id.fullScreenContainer;
      ConstraintLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.smallerContainer;
      ConstraintLayout smallerContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallerContainer == null) {
        break missingId;
      }

      id = R.id.studyProgressBar;
      ProgressBar studyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressBar == null) {
        break missingId;
      }

      id = R.id.studyXButton;
      Button studyXButton = ViewBindings.findChildViewById(rootView, id);
      if (studyXButton == null) {
        break missingId;
      }

      return new ActivityStudyQuestionsBinding((ConstraintLayout) rootView, coordinatorLayout2,
          fullScreenContainer, smallerContainer, studyProgressBar, studyXButton);
    }
    // Converts the numeric id back to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
