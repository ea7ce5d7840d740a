/*
 * Wraps the content_region_overview layout, which has no required child views, so the binding
 * holds only its ConstraintLayout root. Both inflate overloads delegate to bind, which checks for
 * null and casts.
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

public final class ContentRegionOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentRegionOverviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_region_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegionOverviewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time. This explicit check turns a null root
    // into a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentRegionOverviewBinding((ConstraintLayout) rootView);
  }
}
