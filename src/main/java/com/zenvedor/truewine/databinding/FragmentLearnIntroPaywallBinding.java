/*
 * Holds typed references to the learn-intro paywall layout: a carousel, two guidelines, two
 * images, title and message texts, and the paywall and not-now buttons. inflate creates the tree
 * detached, optionally adds it to a parent, and passes the root to bind. bind resolves nine
 * children by id in a fixed sequence and builds the holder only when every one is found. Otherwise
 * it throws naming the first absent id. The root is exposed both as rootView and as frameLayout24.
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
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentLearnIntroPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Carousel carousel;

  /**
   * Refers to the root view itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout frameLayout24;

  /**
   * Guidelines are resolved and checked like any other view, so the layout must contain both of
   * them or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView learnIntroBackgroundImageView;

  @NonNull
  public final TextView learnIntroMessageTextView;

  @NonNull
  public final TextView learnIntroTitleTextView;

  @NonNull
  public final Button learnPaywallButton;

  @NonNull
  public final Button notNowButton;

  private FragmentLearnIntroPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Carousel carousel, @NonNull ConstraintLayout frameLayout24,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView6,
      @NonNull ImageView learnIntroBackgroundImageView, @NonNull TextView learnIntroMessageTextView,
      @NonNull TextView learnIntroTitleTextView, @NonNull Button learnPaywallButton,
      @NonNull Button notNowButton) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.frameLayout24 = frameLayout24;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView6 = imageView6;
    this.learnIntroBackgroundImageView = learnIntroBackgroundImageView;
    this.learnIntroMessageTextView = learnIntroMessageTextView;
    this.learnIntroTitleTextView = learnIntroTitleTextView;
    this.learnPaywallButton = learnPaywallButton;
    this.notNowButton = notNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnIntroPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnIntroPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root even when parent is
    // non-null. That keeps the argument to bind the layout's own root.
    View root = inflater.inflate(R.layout.fragment_learn_intro_paywall, parent, false);
    // Attaching by hand requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnIntroPaywallBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Leaving this block early means a lookup returned null. id is reassigned before every lookup,
    // so it names that view. If guideline2 were missing, carousel and guideline would have been
    // found, and the message would name R.id.guideline2.
    missingId: {
      // The type parameter of findChildViewById is inferred from the variable, so the found view
      // is cast to Carousel on assignment.
      id = R.id.carousel;
      Carousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // Cast after the carousel check. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only once the carousel was found.
      ConstraintLayout frameLayout24 = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.learnIntroBackgroundImageView;
      ImageView learnIntroBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (learnIntroBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.learnIntroMessageTextView;
      TextView learnIntroMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnIntroMessageTextView == null) {
        break missingId;
      }

      id = R.id.learnIntroTitleTextView;
      TextView learnIntroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnIntroTitleTextView == null) {
        break missingId;
      }

      id = R.id.learnPaywallButton;
      Button learnPaywallButton = ViewBindings.findChildViewById(rootView, id);
      if (learnPaywallButton == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      // All eleven constructor arguments are non-null at this point. The cast root fills both
      // rootView and frameLayout24.
      return new FragmentLearnIntroPaywallBinding((ConstraintLayout) rootView, carousel,
          frameLayout24, guideline, guideline2, imageView6, learnIntroBackgroundImageView,
          learnIntroMessageTextView, learnIntroTitleTextView, learnPaywallButton, notNowButton);
    }
    // getResourceName converts the numeric id held in id into its package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
