/*
 * Binds the fragment_course_finish layout, exposing a continue button, a text view and the root
 * layout. Both inflate overloads feed the inflated root into bind. bind looks up the two children,
 * throws a NullPointerException naming the first missing one, and otherwise casts the root and
 * builds the binding. frameLayout13 and getRoot refer to the same ConstraintLayout.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentCourseFinishBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final Button courseFinishContinueButton;

  public final TextView courseFinishTextView;

  /**
   * Not found by id lookup: bind assigns the root view itself, so this equals getRoot().
   */
  public final ConstraintLayout frameLayout13;

  private FragmentCourseFinishBinding(ConstraintLayout rootView,
      Button courseFinishContinueButton, TextView courseFinishTextView,
      ConstraintLayout frameLayout13) {
    this.rootView = rootView;
    this.courseFinishContinueButton = courseFinishContinueButton;
    this.courseFinishTextView = courseFinishTextView;
    this.frameLayout13 = frameLayout13;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCourseFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCourseFinishBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. attachToParent true then adds
    // it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCourseFinishBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Only two required children. If both are missing, the continue button is reported because
      // it is checked first.
      id = R.id.courseFinishContinueButton;
      Button courseFinishContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (courseFinishContinueButton == null) {
        break missingId;
      }

      id = R.id.courseFinishTextView;
      TextView courseFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseFinishTextView == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is taken by cast instead. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout frameLayout13 = (ConstraintLayout) rootView;

      return new FragmentCourseFinishBinding((ConstraintLayout) rootView,
          courseFinishContinueButton, courseFinishTextView, frameLayout13);
    }
    // Reached only by a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
