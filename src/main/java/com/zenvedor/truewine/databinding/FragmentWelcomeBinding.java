/*
 * Binds the fragment_welcome layout to typed references: two images, two text views, two buttons,
 * and the root under a second name. inflate creates the tree, optionally attaches it, and calls
 * bind. bind fills each reference by id lookup in field order. The root cast is placed between the
 * lookups, so whether a wrong root type or a missing child is reported depends on which comes
 * first. A binding is built only when all six children exist.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView imageView3;

  /**
   * This is the same object as rootView. bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout welcomeConstraintLayout;

  @NonNull
  public final TextView welcomeMessageTextView;

  @NonNull
  public final Button welcomeStartLearningButton;

  @NonNull
  public final Button welcomeStudyButton;

  @NonNull
  public final TextView welcomeTitleTextView;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout welcomeConstraintLayout, @NonNull TextView welcomeMessageTextView,
      @NonNull Button welcomeStartLearningButton, @NonNull Button welcomeStudyButton,
      @NonNull TextView welcomeTitleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.imageView3 = imageView3;
    this.welcomeConstraintLayout = welcomeConstraintLayout;
    this.welcomeMessageTextView = welcomeMessageTextView;
    this.welcomeStartLearningButton = welcomeStartLearningButton;
    this.welcomeStudyButton = welcomeStudyButton;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and no attach, so the root has no layout params from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it only when asked, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The two image lookups run before the root cast. A missing backgroundImageView or
      // imageView3 is reported as a missing view, even if the root is not a ConstraintLayout.
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The cast sits third in order. A wrong root type throws ClassCastException only after both
      // images are found, and before any text view or button is checked.
      ConstraintLayout welcomeConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.welcomeMessageTextView;
      TextView welcomeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageTextView == null) {
        break missingId;
      }

      id = R.id.welcomeStartLearningButton;
      Button welcomeStartLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStartLearningButton == null) {
        break missingId;
      }

      // The two buttons have separate ids. If welcomeStartLearningButton is found but
      // welcomeStudyButton is not, the error names welcomeStudyButton.
      id = R.id.welcomeStudyButton;
      Button welcomeStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStudyButton == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTextView;
      TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here, and it yields the same object already stored in
      // welcomeConstraintLayout.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, backgroundImageView, imageView3,
          welcomeConstraintLayout, welcomeMessageTextView, welcomeStartLearningButton,
          welcomeStudyButton, welcomeTitleTextView);
    }
    // The name comes from getResourceName in "package:id/name" form. For example, a missing title
    // reports "...:id/welcomeTitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
