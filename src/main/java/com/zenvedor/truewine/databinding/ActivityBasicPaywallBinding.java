/*
 * Wraps the activity_basic_paywall layout in typed fields: the inflate overloads build the view
 * tree and pass its root to bind. bind looks up the one required child, paywallFragmentContainer,
 * and returns a binding that holds both views, or throws NullPointerException naming the missing
 * ID.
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

public final class ActivityBasicPaywallBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paywallFragmentContainer;

  private ActivityBasicPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paywallFragmentContainer) {
    this.rootView = rootView;
    this.paywallFragmentContainer = paywallFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. The add happens below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicPaywallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout paywallFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.paywallFragmentContainer);
      if (paywallFragmentContainer == null) {
        id = R.id.paywallFragmentContainer;
        break missingId;
      }
      return new ActivityBasicPaywallBinding((ConstraintLayout) rootView, paywallFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
