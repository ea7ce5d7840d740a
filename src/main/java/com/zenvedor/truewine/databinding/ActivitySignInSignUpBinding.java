/*
 * Binds the activity_sign_in_sign_up layout: inflate builds the tree and bind pairs its root with
 * the required signInSignUpFragmentContainer found below it. The root fills both rootView and
 * challengeConstraintLayout. If the container is missing, bind throws NullPointerException naming
 * it; otherwise the binding exposes both as final fields.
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

public final class ActivitySignInSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same view as getRoot, assigned in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout challengeConstraintLayout;

  @NonNull
  public final ConstraintLayout signInSignUpFragmentContainer;

  private ActivitySignInSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout challengeConstraintLayout,
      @NonNull ConstraintLayout signInSignUpFragmentContainer) {
    this.rootView = rootView;
    this.challengeConstraintLayout = challengeConstraintLayout;
    this.signInSignUpFragmentContainer = signInSignUpFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and leaves the root unattached. The addView
    // that follows attaches it on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_sign_in_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInSignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout challengeConstraintLayout = (ConstraintLayout) rootView;
      ConstraintLayout signInSignUpFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.signInSignUpFragmentContainer);
      if (signInSignUpFragmentContainer == null) {
        id = R.id.signInSignUpFragmentContainer;
        break missingId;
      }
      return new ActivitySignInSignUpBinding((ConstraintLayout) rootView,
          challengeConstraintLayout, signInSignUpFragmentContainer);
    }
    // Only the break sets id before this point. The resource name it resolves to becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
