/*
 * Gives a binding for the learn-home layout whose only exposed view is its root, which must be a
 * ConstraintLayout. inflate creates the view tree, optionally attaches it to a parent, and passes
 * the root to bind. bind does no child lookups and simply wraps the cast root.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvedor.truewine.R;

public final class FragmentLearnHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout navigationLearnFragment;

  private FragmentLearnHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navigationLearnFragment) {
    this.rootView = rootView;
    this.navigationLearnFragment = navigationLearnFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learn_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnHomeBinding bind(@NonNull View rootView) {
    // Explicit guard so that a null root fails with a message naming the parameter. Without it,
    // the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is done here: the root itself is the exposed view, and a root of another type
    // throws ClassCastException.
    ConstraintLayout navigationLearnFragment = (ConstraintLayout) rootView;

    return new FragmentLearnHomeBinding((ConstraintLayout) rootView, navigationLearnFragment);
  }
}
