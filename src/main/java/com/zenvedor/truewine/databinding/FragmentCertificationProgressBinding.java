package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenvedor.truewine.R;

/** A view binding for the fragment_certification_progress layout. */
public final class FragmentCertificationProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This layout has no bound children, so the binding holds only its FrameLayout root.
   */
  private FragmentCertificationProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCertificationProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCertificationProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, so bind gets this layout's own root. Attaching happens below instead.
    View root = inflater.inflate(R.layout.fragment_certification_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCertificationProgressBinding bind(View rootView) {
    // There are no children to look up, so a null root is the only failure checked. A root that is
    // not a FrameLayout throws at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCertificationProgressBinding((FrameLayout) rootView);
  }
}
