/*
 * Binds the activity_map_paywall layout: inflate creates the view tree and bind checks that
 * mapPaywallFragmentContainer exists below the root. If it is present, bind returns a binding
 * holding the root and that container. If it is absent, bind throws NullPointerException with the
 * container's resource name.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityMapPaywallBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts the inflated top view to ConstraintLayout, so any
   * other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mapPaywallFragmentContainer;

  private ActivityMapPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapPaywallFragmentContainer) {
    this.rootView = rootView;
    this.mapPaywallFragmentContainer = mapPaywallFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false yields a root sized for parent but not inside it. The
    // explicit addView then adds it on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_map_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPaywallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout mapPaywallFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.mapPaywallFragmentContainer);
      if (mapPaywallFragmentContainer == null) {
        id = R.id.mapPaywallFragmentContainer;
        break missingId;
      }
      return new ActivityMapPaywallBinding((ConstraintLayout) rootView,
          mapPaywallFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
