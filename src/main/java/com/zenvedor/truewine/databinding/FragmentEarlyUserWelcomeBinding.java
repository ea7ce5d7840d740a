/*
 * Holds typed references to the views of the early-user welcome screen. Both inflate methods build
 * the tree from R.layout.fragment_early_user_welcome and pass its root to bind. bind looks up
 * seven views by ID in a fixed order and takes the root itself as welcomeConstraintLayout. It
 * either returns a fully filled, immutable instance or throws a NullPointerException naming the
 * first view it could not find.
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

public final class FragmentEarlyUserWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Button earlyWelcomeSubscribeButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final ImageView tagBetaView;

  /**
   * Not a child: bind assigns the root here, so this field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout welcomeConstraintLayout;

  @NonNull
  public final TextView welcomeMessageTextView;

  @NonNull
  public final TextView welcomeTitleTextView;

  private FragmentEarlyUserWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull Button earlyWelcomeSubscribeButton, @NonNull ImageView imageView3,
      @NonNull Button notNowButton, @NonNull ImageView tagBetaView,
      @NonNull ConstraintLayout welcomeConstraintLayout, @NonNull TextView welcomeMessageTextView,
      @NonNull TextView welcomeTitleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.earlyWelcomeSubscribeButton = earlyWelcomeSubscribeButton;
    this.imageView3 = imageView3;
    this.notNowButton = notNowButton;
    this.tagBetaView = tagBetaView;
    this.welcomeConstraintLayout = welcomeConstraintLayout;
    this.welcomeMessageTextView = welcomeMessageTextView;
    this.welcomeTitleTextView = welcomeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarlyUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, so the caller adds getRoot() to a container if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarlyUserWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, which bind requires, while parent
    // still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_early_user_welcome, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarlyUserWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which view is reported. With both imageView3 and welcomeTitleTextView
    // absent, the third lookup breaks first, leaving id at R.id.imageView3, and
    // welcomeTitleTextView is never checked.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.earlyWelcomeSubscribeButton;
      Button earlyWelcomeSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (earlyWelcomeSubscribeButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.tagBetaView;
      ImageView tagBetaView = ViewBindings.findChildViewById(rootView, id);
      if (tagBetaView == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if it is not a ConstraintLayout, the cast
      // throws ClassCastException before any later lookups run.
      ConstraintLayout welcomeConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.welcomeMessageTextView;
      TextView welcomeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageTextView == null) {
        break missingId;
      }

      id = R.id.welcomeTitleTextView;
      TextView welcomeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleTextView == null) {
        break missingId;
      }

      // rootView is cast from the same root, so it and welcomeConstraintLayout are one object.
      return new FragmentEarlyUserWelcomeBinding((ConstraintLayout) rootView,
          backgroundImageView, earlyWelcomeSubscribeButton, imageView3, notNowButton, tagBetaView,
          welcomeConstraintLayout, welcomeMessageTextView, welcomeTitleTextView);
    }
    // For example, this yields "com.zenvedor.truewine:id/tagBetaView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
