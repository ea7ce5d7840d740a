/*
 * Binds the study intro paywall layout to typed, final fields for its root, two text views, an
 * image and two buttons. Either inflate overload inflates the layout and passes its root to bind,
 * which can also be called on an existing view. bind uses the root itself as frameLayout25, then
 * checks the other five views by id in order. It throws with the name of the first one absent.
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

public final class FragmentStudyIntroPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout frameLayout25;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView studyIntroPaywallImage;

  @NonNull
  public final TextView studyOnboardingTitleTextView;

  @NonNull
  public final Button studySubscribeButton;

  @NonNull
  public final Button trySampleButton;

  /**
   * Private so every instance comes from bind, after all five lookups succeed.
   */
  private FragmentStudyIntroPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout25, @NonNull TextView messageLabel,
      @NonNull ImageView studyIntroPaywallImage, @NonNull TextView studyOnboardingTitleTextView,
      @NonNull Button studySubscribeButton, @NonNull Button trySampleButton) {
    this.rootView = rootView;
    this.frameLayout25 = frameLayout25;
    this.messageLabel = messageLabel;
    this.studyIntroPaywallImage = studyIntroPaywallImage;
    this.studyOnboardingTitleTextView = studyOnboardingTitleTextView;
    this.studySubscribeButton = studySubscribeButton;
    this.trySampleButton = trySampleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyIntroPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are dropped and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyIntroPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the flag below alone decides; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_study_intro_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyIntroPaywallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, so it cannot cause the break; a root
      // of another type throws ClassCastException.
      ConstraintLayout frameLayout25 = (ConstraintLayout) rootView;

      // id is set before each search, so a break leaves it on the missing view. With
      // studySubscribeButton absent, trySampleButton is never looked up.
      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.studyIntroPaywallImage;
      ImageView studyIntroPaywallImage = ViewBindings.findChildViewById(rootView, id);
      if (studyIntroPaywallImage == null) {
        break missingId;
      }

      id = R.id.studyOnboardingTitleTextView;
      TextView studyOnboardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (studyOnboardingTitleTextView == null) {
        break missingId;
      }

      id = R.id.studySubscribeButton;
      Button studySubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (studySubscribeButton == null) {
        break missingId;
      }

      id = R.id.trySampleButton;
      Button trySampleButton = ViewBindings.findChildViewById(rootView, id);
      if (trySampleButton == null) {
        break missingId;
      }

      return new FragmentStudyIntroPaywallBinding((ConstraintLayout) rootView, frameLayout25,
          messageLabel, studyIntroPaywallImage, studyOnboardingTitleTextView, studySubscribeButton,
          trySampleButton);
    }
    // getResourceName gives the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
