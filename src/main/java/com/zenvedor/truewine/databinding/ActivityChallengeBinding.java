/*
 * Binds the activity_challenge layout to typed fields. inflate builds the tree from
 * R.layout.activity_challenge and hands its root to bind, which looks up four required children in
 * a fixed order and stops at the first one absent. The returned binding holds final references, so
 * callers read views straight from its fields instead of searching the tree again, and getRoot
 * gives the view to set as content.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSectionContainer;

  @NonNull
  public final ImageView challengeBackgroundImageView;

  /**
   * Not a looked-up child but the root itself: bind fills it from rootView, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout challengeConstraintLayout;

  @NonNull
  public final Button challengeXButton;

  @NonNull
  public final ConstraintLayout topSectionContainer;

  private ActivityChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSectionContainer,
      @NonNull ImageView challengeBackgroundImageView,
      @NonNull ConstraintLayout challengeConstraintLayout, @NonNull Button challengeXButton,
      @NonNull ConstraintLayout topSectionContainer) {
    this.rootView = rootView;
    this.bottomSectionContainer = bottomSectionContainer;
    this.challengeBackgroundImageView = challengeBackgroundImageView;
    this.challengeConstraintLayout = challengeConstraintLayout;
    this.challengeXButton = challengeXButton;
    this.topSectionContainer = topSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attach false the inflater never adds the
    // root. The explicit addView below is the only place the root joins parent, and it requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in declaration order and the first null wins: if both bottomSectionContainer and
    // challengeXButton are absent, id is set to bottomSectionContainer and the later checks never
    // run.
    missingId: {
      ConstraintLayout bottomSectionContainer = ViewBindings.findChildViewById(rootView, R.id.bottomSectionContainer);
      if (bottomSectionContainer == null) {
        id = R.id.bottomSectionContainer;
        break missingId;
      }
      ImageView challengeBackgroundImageView = ViewBindings.findChildViewById(rootView, R.id.challengeBackgroundImageView);
      if (challengeBackgroundImageView == null) {
        id = R.id.challengeBackgroundImageView;
        break missingId;
      }
      ConstraintLayout challengeConstraintLayout = (ConstraintLayout) rootView;
      Button challengeXButton = ViewBindings.findChildViewById(rootView, R.id.challengeXButton);
      if (challengeXButton == null) {
        id = R.id.challengeXButton;
        break missingId;
      }
      ConstraintLayout topSectionContainer = ViewBindings.findChildViewById(rootView, R.id.topSectionContainer);
      if (topSectionContainer == null) {
        id = R.id.topSectionContainer;
        break missingId;
      }
      return new ActivityChallengeBinding((ConstraintLayout) rootView, bottomSectionContainer,
          challengeBackgroundImageView, challengeConstraintLayout, challengeXButton,
          topSectionContainer);
    }
    // Reached only through a break, which always sets id first. getResourceName turns the integer
    // ID into its package:type/entry form, so the exception message names the view as the layout
    // does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
