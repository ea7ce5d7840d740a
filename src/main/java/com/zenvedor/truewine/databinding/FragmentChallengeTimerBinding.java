/*
 * Binds the fragment_challenge_timer layout, whose only required child is the timer TextView.
 * Inflation passes the root to bind, which checks for that child, then casts the root and exposes
 * it through both getRoot and frameLayout16.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentChallengeTimerBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final TextView challengeTimerTextView;

  public final ConstraintLayout frameLayout16;

  private FragmentChallengeTimerBinding(ConstraintLayout rootView,
      TextView challengeTimerTextView, ConstraintLayout frameLayout16) {
    this.rootView = rootView;
    this.challengeTimerTextView = challengeTimerTextView;
    this.frameLayout16 = frameLayout16;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChallengeTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChallengeTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent is added to explicitly,
    // so a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_challenge_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeTimerBinding bind(View rootView) {
    int id = R.id.challengeTimerTextView;
    TextView challengeTimerTextView = ViewBindings.findChildViewById(rootView, id);
    // With a single required view, no labeled block is needed: the missing id is resolved to its
    // resource name and thrown at once.
    if (challengeTimerTextView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast comes after the child check, so a missing timer view is reported before a wrong
    // root type would be.
    ConstraintLayout frameLayout16 = (ConstraintLayout) rootView;

    return new FragmentChallengeTimerBinding((ConstraintLayout) rootView, challengeTimerTextView,
        frameLayout16);
  }
}
