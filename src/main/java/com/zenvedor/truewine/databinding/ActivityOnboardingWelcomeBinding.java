/*
 * Binds the activity_onboarding_welcome layout: inflate builds the tree and bind fills two
 * ConstraintLayout fields. challengeConstraintLayout is just the root, while
 * welcomeOnboardingFragmentContainer is looked up among its descendants. A missing container makes
 * bind throw NullPointerException with its resource name; otherwise the binding holds final
 * references to the root and container.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot: bind assigns the cast root here instead of searching for
   * a child with this ID.
   */
  @NonNull
  public final ConstraintLayout challengeConstraintLayout;

  @NonNull
  public final ConstraintLayout welcomeOnboardingFragmentContainer;

  private ActivityOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout challengeConstraintLayout,
      @NonNull ConstraintLayout welcomeOnboardingFragmentContainer) {
    this.rootView = rootView;
    this.challengeConstraintLayout = challengeConstraintLayout;
    this.welcomeOnboardingFragmentContainer = welcomeOnboardingFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached by the inflater. addView below
    // attaches it only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout challengeConstraintLayout = (ConstraintLayout) rootView;
      ConstraintLayout welcomeOnboardingFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.welcomeOnboardingFragmentContainer);
      if (welcomeOnboardingFragmentContainer == null) {
        id = R.id.welcomeOnboardingFragmentContainer;
        break missingId;
      }
      return new ActivityOnboardingWelcomeBinding((ConstraintLayout) rootView,
          challengeConstraintLayout, welcomeOnboardingFragmentContainer);
    }
    // Reached only by the break above, which has set id. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
