/*
 * Holds typed references to the views of the failed-challenge screen. The inflate methods build
 * the tree from R.layout.fragment_fail_challenge and pass the root to bind. bind looks up four
 * views by ID in order and uses the root itself as frameLayout18. A missing view stops bind with a
 * NullPointerException naming the first one not found; otherwise it returns an immutable instance.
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

public final class FragmentFailChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button failedChallengeDismissButon;

  @NonNull
  public final Button failedChallengeMainButton;

  @NonNull
  public final TextView failedChallengeMessageTextView;

  /**
   * Same object as rootView; bind fills it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout frameLayout18;

  @NonNull
  public final ImageView imageView2;

  private FragmentFailChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button failedChallengeDismissButon,
      @NonNull Button failedChallengeMainButton, @NonNull TextView failedChallengeMessageTextView,
      @NonNull ConstraintLayout frameLayout18, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.failedChallengeDismissButon = failedChallengeDismissButon;
    this.failedChallengeMainButton = failedChallengeMainButton;
    this.failedChallengeMessageTextView = failedChallengeMessageTextView;
    this.frameLayout18 = frameLayout18;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs. parent only
    // provides layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_fail_challenge, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailChallengeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. With
    // failedChallengeMainButton absent, the first lookup passes and the second breaks with id =
    // R.id.failedChallengeMainButton.
    missingId: {
      id = R.id.failedChallengeDismissButon;
      Button failedChallengeDismissButon = ViewBindings.findChildViewById(rootView, id);
      if (failedChallengeDismissButon == null) {
        break missingId;
      }

      id = R.id.failedChallengeMainButton;
      Button failedChallengeMainButton = ViewBindings.findChildViewById(rootView, id);
      if (failedChallengeMainButton == null) {
        break missingId;
      }

      id = R.id.failedChallengeMessageTextView;
      TextView failedChallengeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (failedChallengeMessageTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      ConstraintLayout frameLayout18 = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new FragmentFailChallengeBinding((ConstraintLayout) rootView,
          failedChallengeDismissButon, failedChallengeMainButton, failedChallengeMessageTextView,
          frameLayout18, imageView2);
    }
    // For example, this yields "com.zenvedor.truewine:id/imageView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
