/*
 * Wraps the content_welcome layout, which needs no child lookups, so the binding keeps only its
 * ConstraintLayout root. bind rejects a null root and casts the rest.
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

public final class ContentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentWelcomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWelcomeBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time, which the annotation alone does not do. The
    // exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentWelcomeBinding((ConstraintLayout) rootView);
  }
}
