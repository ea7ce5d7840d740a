/*
 * Gives typed access to the two text views of the detail_with_simple_list layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, which looks up
 * categoryTextView then detailsTextView and throws a NullPointerException naming the first one
 * absent.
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

/** A view binding for the detail_with_simple_list layout. */
public final class DetailWithSimpleListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView categoryTextView;

  public final TextView detailsTextView;

  private DetailWithSimpleListBinding(ConstraintLayout rootView, TextView categoryTextView,
      TextView detailsTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.detailsTextView = detailsTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailWithSimpleListBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  public static DetailWithSimpleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so bind sees the layout root; adding to parent is done
    // separately when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_with_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailWithSimpleListBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      // The root is only cast here, after both lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new DetailWithSimpleListBinding((ConstraintLayout) rootView, categoryTextView,
          detailsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
