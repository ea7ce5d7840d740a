/*
 * Provides a typed binding for the lesson-finish layout, exposing its continue button, two text
 * views and the root. inflate builds the tree without attaching it, attaches it when asked, and
 * delegates to bind. bind looks up the three children in order and returns the binding, or throws
 * a NullPointerException naming the first child id it did not find. The root is stored as both
 * rootView and frameLayout11.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentLessonFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton2;

  @NonNull
  public final TextView finishLessonMessageTextView;

  @NonNull
  public final TextView finishLessonTextView;

  /**
   * Alias of rootView, filled from the cast root.
   */
  @NonNull
  public final ConstraintLayout frameLayout11;

  private FragmentLessonFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton2, @NonNull TextView finishLessonMessageTextView,
      @NonNull TextView finishLessonTextView, @NonNull ConstraintLayout frameLayout11) {
    this.rootView = rootView;
    this.continueButton2 = continueButton2;
    this.finishLessonMessageTextView = finishLessonMessageTextView;
    this.finishLessonTextView = finishLessonTextView;
    this.frameLayout11 = frameLayout11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's root and not parent. The optional attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_lesson_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonFinishBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Children are checked in the order continueButton2, finishLessonMessageTextView,
    // finishLessonTextView. A break from any check leaves id at that child's id.
    missingId: {
      id = R.id.continueButton2;
      Button continueButton2 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton2 == null) {
        break missingId;
      }

      id = R.id.finishLessonMessageTextView;
      TextView finishLessonMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishLessonMessageTextView == null) {
        break missingId;
      }

      id = R.id.finishLessonTextView;
      TextView finishLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishLessonTextView == null) {
        break missingId;
      }

      // The cast follows all lookups. A root of another type throws ClassCastException here, and
      // only after every child was found.
      ConstraintLayout frameLayout11 = (ConstraintLayout) rootView;

      // The same cast root fills both rootView and frameLayout11.
      return new FragmentLessonFinishBinding((ConstraintLayout) rootView, continueButton2,
          finishLessonMessageTextView, finishLessonTextView, frameLayout11);
    }
    // Reached only after a break. The thrown message carries the resource name resolved from id,
    // not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
