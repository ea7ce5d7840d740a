/*
 * Wraps the browse_course_item layout. Its ConstraintLayout root doubles as
 * browseCourseContainerView and contains a name text view, two image views and a shadow view. Both
 * inflate overloads end in bind, which resolves the four children by id in a fixed order. bind
 * returns a binding only when all four resolve, and otherwise throws a NullPointerException naming
 * the first unresolved id.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class BrowseCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than by id, so it is never
   * absent.
   */
  @NonNull
  public final ConstraintLayout browseCourseContainerView;

  @NonNull
  public final TextView browseCourseNameTextView;

  @NonNull
  public final ImageView courseImageView;

  @NonNull
  public final ImageView greenCheckImageView;

  @NonNull
  public final View shadowView;

  private BrowseCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseCourseContainerView,
      @NonNull TextView browseCourseNameTextView, @NonNull ImageView courseImageView,
      @NonNull ImageView greenCheckImageView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.browseCourseContainerView = browseCourseContainerView;
    this.browseCourseNameTextView = browseCourseNameTextView;
    this.courseImageView = courseImageView;
    this.greenCheckImageView = greenCheckImageView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. A true attachToParent adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.browse_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run name, course image, green check, shadow. For example, if the course image and
      // shadow are both absent, id stops at R.id.courseImageView and the shadow is never checked.
      ConstraintLayout browseCourseContainerView = (ConstraintLayout) rootView;

      id = R.id.browseCourseNameTextView;
      TextView browseCourseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (browseCourseNameTextView == null) {
        break missingId;
      }

      id = R.id.courseImageView;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.greenCheckImageView;
      ImageView greenCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (greenCheckImageView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new BrowseCourseItemBinding((ConstraintLayout) rootView, browseCourseContainerView,
          browseCourseNameTextView, courseImageView, greenCheckImageView, shadowView);
    }
    // Builds the message from the resource name of whatever id the break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
