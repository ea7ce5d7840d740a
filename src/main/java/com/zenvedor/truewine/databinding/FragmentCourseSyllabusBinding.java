/*
 * Holds typed references to the course syllabus screen's views. Both inflate methods build the
 * tree from R.layout.fragment_course_syllabus and pass its root to bind. bind looks up the
 * RecyclerView below the root and stores it with the root in a new immutable instance. The root
 * also serves as frameLayout16, so only one view is searched for.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentCourseSyllabusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout16;

  @NonNull
  public final RecyclerView syllabusRecyclerView;

  private FragmentCourseSyllabusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout16, @NonNull RecyclerView syllabusRecyclerView) {
    this.rootView = rootView;
    this.frameLayout16 = frameLayout16;
    this.syllabusRecyclerView = syllabusRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself and uses parent only
    // for the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_course_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSyllabusBinding bind(@NonNull View rootView) {
    // The root view doubles as the frameLayout16 view.
    ConstraintLayout frameLayout16 = (ConstraintLayout) rootView;

    int id;
    // A break leaves id naming the view that was not found, and the code after the block reports
    // that view.
    missingId: {
      id = R.id.syllabusRecyclerView;
      RecyclerView syllabusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (syllabusRecyclerView == null) {
        break missingId;
      }

      return new FragmentCourseSyllabusBinding((ConstraintLayout) rootView, frameLayout16,
          syllabusRecyclerView);
    }
    // For example, this yields "com.zenvedor.truewine:id/syllabusRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
