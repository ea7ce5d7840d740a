/*
 * Binds the fragment_certification_progress layout, a FrameLayout root with one required button,
 * closeButton. The inflate overloads create the tree and pass its root to bind, which throws a
 * NullPointerException naming closeButton when it is absent and otherwise builds the instance.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the fragment_certification_progress layout. */
public final class FragmentCertificationProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button closeButton;

  private FragmentCertificationProgressBinding(FrameLayout rootView, Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCertificationProgressBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  public static FragmentCertificationProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching lets bind receive the layout root; adding to parent happens next only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_certification_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCertificationProgressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws at the cast.
      return new FragmentCertificationProgressBinding((FrameLayout) rootView, closeButton);
    }
    // Reached only through the break, when closeButton is absent, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
