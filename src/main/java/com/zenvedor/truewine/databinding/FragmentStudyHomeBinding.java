/*
 * Binds the study home layout to typed, final fields for its root, a container layout and a
 * RecyclerView. The inflate overloads inflate the layout and pass its root to bind, which also
 * works on an existing view. bind takes the root itself for studyHomeConstraintLayout and looks up
 * the other two by id, throwing with the name of the first one missing.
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

public final class FragmentStudyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout studyHomeConstraintLayout;

  @NonNull
  public final ConstraintLayout studyHomeFragmentContainer;

  @NonNull
  public final RecyclerView studyHomeRecyclerView;

  private FragmentStudyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout studyHomeConstraintLayout,
      @NonNull ConstraintLayout studyHomeFragmentContainer,
      @NonNull RecyclerView studyHomeRecyclerView) {
    this.rootView = rootView;
    this.studyHomeConstraintLayout = studyHomeConstraintLayout;
    this.studyHomeFragmentContainer = studyHomeFragmentContainer;
    this.studyHomeRecyclerView = studyHomeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent decides, and true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_study_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // Cast from the root instead of looked up, so it never triggers the break; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout studyHomeConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.studyHomeFragmentContainer;
      // The result is assigned to ConstraintLayout, so a view with this id of another type fails
      // with ClassCastException rather than returning null.
      ConstraintLayout studyHomeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (studyHomeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.studyHomeRecyclerView;
      RecyclerView studyHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studyHomeRecyclerView == null) {
        break missingId;
      }

      return new FragmentStudyHomeBinding((ConstraintLayout) rootView, studyHomeConstraintLayout,
          studyHomeFragmentContainer, studyHomeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
