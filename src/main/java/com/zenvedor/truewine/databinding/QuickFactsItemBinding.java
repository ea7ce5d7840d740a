/*
 * Wraps the quick_facts_item layout: two TextViews under a ConstraintLayout root. inflate builds
 * the tree and passes its root to bind, which finds both TextViews by id. If either is absent,
 * bind throws a NullPointerException naming it, so an instance always has both fields filled.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class QuickFactsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quickFactsInfoView;

  @NonNull
  public final TextView quickFactsTextView;

  /**
   * Private; reached only from bind, once both views are found.
   */
  private QuickFactsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quickFactsInfoView, @NonNull TextView quickFactsTextView) {
    this.rootView = rootView;
    this.quickFactsInfoView = quickFactsInfoView;
    this.quickFactsTextView = quickFactsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. attachToRoot true would return the parent, and
    // bind needs the inflated root.
    View root = inflater.inflate(R.layout.quick_facts_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFactsItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // quickFactsInfoView is checked first, so it is the one named when both are absent.
    missingId: {
      id = R.id.quickFactsInfoView;
      TextView quickFactsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (quickFactsInfoView == null) {
        break missingId;
      }

      id = R.id.quickFactsTextView;
      TextView quickFactsTextView = ViewBindings.findChildViewById(rootView, id);
      if (quickFactsTextView == null) {
        break missingId;
      }

      return new QuickFactsItemBinding((ConstraintLayout) rootView, quickFactsInfoView,
          quickFactsTextView);
    }
    // For example, if only quickFactsTextView is absent, id holds its id and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
