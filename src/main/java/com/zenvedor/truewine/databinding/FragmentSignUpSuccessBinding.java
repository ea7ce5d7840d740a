/*
 * Binds the sign-up success layout to typed, final fields for two images, two text views, a button
 * and the root layout. The inflate overloads inflate the layout and pass its root to bind, which
 * can also be used on an existing view. bind checks five children by id in a fixed order and
 * throws with the name of the first missing one. It takes the root itself for
 * welcomeConstraintLayout.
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

public final class FragmentSignUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView signUpSuccessBackground;

  @NonNull
  public final Button successContinueButton;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final TextView successMessageTextView;

  @NonNull
  public final TextView successTitleTextView;

  /**
   * Refers to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout welcomeConstraintLayout;

  /**
   * Private, and reached only from bind once all five lookups have returned views.
   */
  private FragmentSignUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView signUpSuccessBackground, @NonNull Button successContinueButton,
      @NonNull ImageView successImageView, @NonNull TextView successMessageTextView,
      @NonNull TextView successTitleTextView, @NonNull ConstraintLayout welcomeConstraintLayout) {
    this.rootView = rootView;
    this.signUpSuccessBackground = signUpSuccessBackground;
    this.successContinueButton = successContinueButton;
    this.successImageView = successImageView;
    this.successMessageTextView = successMessageTextView;
    this.successTitleTextView = successTitleTextView;
    this.welcomeConstraintLayout = welcomeConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSuccessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    // id keeps the last id tried, so after a break it names the missing view. A layout lacking
    // successImageView reports that id and skips the two text view lookups.
    missingId: {
      id = R.id.signUpSuccessBackground;
      ImageView signUpSuccessBackground = ViewBindings.findChildViewById(rootView, id);
      if (signUpSuccessBackground == null) {
        break missingId;
      }

      id = R.id.successContinueButton;
      Button successContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (successContinueButton == null) {
        break missingId;
      }

      id = R.id.successImageView;
      ImageView successImageView = ViewBindings.findChildViewById(rootView, id);
      if (successImageView == null) {
        break missingId;
      }

      id = R.id.successMessageTextView;
      TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTextView == null) {
        break missingId;
      }

      id = R.id.successTitleTextView;
      TextView successTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTextView == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for by id, so this step cannot break out. A
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout welcomeConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentSignUpSuccessBinding((ConstraintLayout) rootView, signUpSuccessBackground,
          successContinueButton, successImageView, successMessageTextView, successTitleTextView,
          welcomeConstraintLayout);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
