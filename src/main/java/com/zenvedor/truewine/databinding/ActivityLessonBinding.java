/*
 * Binds the activity_lesson layout: inflate builds the tree and bind fills five view fields from
 * it. One of them is the root itself; the other four are looked up by ID in a fixed order. The
 * first lookup that returns null ends the block and leads to a NullPointerException carrying the
 * resource name of that ID. When all four are found, the binding holds final references for the
 * caller to use.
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

public final class ActivityLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout2;

  @NonNull
  public final ConstraintLayout fullScreenContainer;

  @NonNull
  public final ProgressBar lessonProgressBar;

  @NonNull
  public final Button lessonXButton;

  @NonNull
  public final ConstraintLayout smallerContainer;

  private ActivityLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout2,
      @NonNull ConstraintLayout fullScreenContainer, @NonNull ProgressBar lessonProgressBar,
      @NonNull Button lessonXButton, @NonNull ConstraintLayout smallerContainer) {
    this.rootView = rootView;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.fullScreenContainer = fullScreenContainer;
    this.lessonProgressBar = lessonProgressBar;
    this.lessonXButton = lessonXButton;
    this.smallerContainer = smallerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params and is not added there. The
    // addView that follows runs only when attachToParent is true, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup for this field: the root itself fills it. If the layout's top view is not a
      // ConstraintLayout, this cast throws ClassCastException before any missing-view check runs.
      ConstraintLayout coordinatorLayout2 = (ConstraintLayout) rootView;
      ConstraintLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, R.id.fullScreenContainer);
      if (fullScreenContainer == null) {
        id = R.id.fullScreenContainer;
        break missingId;
      }
      ProgressBar lessonProgressBar = ViewBindings.findChildViewById(rootView, R.id.lessonProgressBar);
      if (lessonProgressBar == null) {
        id = R.id.lessonProgressBar;
        break missingId;
      }
      Button lessonXButton = ViewBindings.findChildViewById(rootView, R.id.lessonXButton);
      if (lessonXButton == null) {
        id = R.id.lessonXButton;
        break missingId;
      }
      // Last of the four checks. If, say, both lessonProgressBar and smallerContainer are missing,
      // the earlier check has already set id to lessonProgressBar and broken out, so this one is
      // never reached.
      ConstraintLayout smallerContainer = ViewBindings.findChildViewById(rootView, R.id.smallerContainer);
      if (smallerContainer == null) {
        id = R.id.smallerContainer;
        break missingId;
      }
      return new ActivityLessonBinding((ConstraintLayout) rootView, coordinatorLayout2,
          fullScreenContainer, lessonProgressBar, lessonXButton, smallerContainer);
    }
    // Only a break gets here, and each break sets id first. The ID is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
