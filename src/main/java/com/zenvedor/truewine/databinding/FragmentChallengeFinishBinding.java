/*
 * Wraps the fragment_challenge_finish layout so callers get typed references to its views instead
 * of repeated id lookups. Both inflate overloads end in bind, which finds each required child,
 * casts the root to ConstraintLayout and hands everything to the private constructor. A binding
 * therefore exists only once all four children were found. The root is exposed twice, through
 * getRoot and through frameLayout19, and both hold the same object.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentChallengeFinishBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final ImageView challengeSuccessImageView;

  public final Button continueButton2;

  public final TextView finishChallengeMessageTextView;

  public final TextView finishChallengeTextView;

  /**
   * Not a child view: bind stores the cast root view here, so this is the same instance that
   * getRoot returns.
   */
  public final ConstraintLayout frameLayout19;

  private FragmentChallengeFinishBinding(ConstraintLayout rootView,
      ImageView challengeSuccessImageView, Button continueButton2,
      TextView finishChallengeMessageTextView, TextView finishChallengeTextView,
      ConstraintLayout frameLayout19) {
    this.rootView = rootView;
    this.challengeSuccessImageView = challengeSuccessImageView;
    this.continueButton2 = continueButton2;
    this.finishChallengeMessageTextView = finishChallengeMessageTextView;
    this.finishChallengeTextView = finishChallengeTextView;
    this.frameLayout19 = frameLayout19;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is never
   * attached.
   */
  public static FragmentChallengeFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChallengeFinishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // expects rather than the parent. Parent still supplies layout params. When attachToParent is
    // true, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_challenge_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeFinishBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several children are missing, the earliest one here is
      // reported; with both the image view and continueButton2 absent, the message names
      // challengeSuccessImageView.
      id = R.id.challengeSuccessImageView;
      ImageView challengeSuccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (challengeSuccessImageView == null) {
        break missingId;
      }

      id = R.id.continueButton2;
      Button continueButton2 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton2 == null) {
        break missingId;
      }

      id = R.id.finishChallengeMessageTextView;
      TextView finishChallengeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishChallengeMessageTextView == null) {
        break missingId;
      }

      id = R.id.finishChallengeTextView;
      TextView finishChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishChallengeTextView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken by
      // cast. The cast throws ClassCastException if the layout root is not a ConstraintLayout,
      // even when every child was found.
      ConstraintLayout frameLayout19 = (ConstraintLayout) rootView;

      return new FragmentChallengeFinishBinding((ConstraintLayout) rootView,
          challengeSuccessImageView, continueButton2, finishChallengeMessageTextView,
          finishChallengeTextView, frameLayout19);
    }
    // Reached only through a break, so id still holds the first missing child's id.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
