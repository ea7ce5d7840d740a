/*
 * Gives typed access to the views of the finish-study-session layout. inflate builds the view tree
 * and passes its root to bind. bind looks up the button and the message text by id, then returns a
 * binding holding them or throws naming the first id it could not find. The root itself is stored
 * twice, as rootView and as frameLayout14.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentFinishStudySessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneStudyButton;

  @NonNull
  public final TextView failedChallengeMessageTextView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout frameLayout14;

  private FragmentFinishStudySessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneStudyButton, @NonNull TextView failedChallengeMessageTextView,
      @NonNull ConstraintLayout frameLayout14) {
    this.rootView = rootView;
    this.doneStudyButton = doneStudyButton;
    this.failedChallengeMessageTextView = failedChallengeMessageTextView;
    this.frameLayout14 = frameLayout14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishStudySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishStudySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent, which is what bind needs. parent still supplies the layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_finish_study_session, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishStudySessionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first one that yields null breaks out of this block
    // with id still holding that lookup's id. For example, a present button but an absent message
    // view leaves id at R.id.failedChallengeMessageTextView.
    missingId: {
      id = R.id.doneStudyButton;
      Button doneStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (doneStudyButton == null) {
        break missingId;
      }

      id = R.id.failedChallengeMessageTextView;
      TextView failedChallengeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (failedChallengeMessageTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout frameLayout14 = (ConstraintLayout) rootView;

      return new FragmentFinishStudySessionBinding((ConstraintLayout) rootView, doneStudyButton,
          failedChallengeMessageTextView, frameLayout14);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
