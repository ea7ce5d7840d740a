/*
 * Holds typed references to the views of the describe-photo screen. The inflate methods build the
 * tree from R.layout.fragment_describe_photo and forward its root to bind. bind looks up five
 * views by ID in a fixed order and stops at the first one absent. On success it returns an
 * immutable instance whose fields point straight at those views, with the root stored twice, as
 * rootView and as frameLayout7.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentDescribePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button describePhotoContinueButton;

  @NonNull
  public final ImageView describePhotoImageView;

  @NonNull
  public final TextView describePhotoQuestionStemTextView;

  @NonNull
  public final RecyclerView describeRecyclerView;

  /**
   * Same object as rootView; bind takes it from the root by cast, so it needs no ID of its own.
   */
  @NonNull
  public final ConstraintLayout frameLayout7;

  @NonNull
  public final TextView pickLabelTextView;

  private FragmentDescribePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button describePhotoContinueButton,
      @NonNull ImageView describePhotoImageView, @NonNull TextView describePhotoQuestionStemTextView,
      @NonNull RecyclerView describeRecyclerView, @NonNull ConstraintLayout frameLayout7,
      @NonNull TextView pickLabelTextView) {
    this.rootView = rootView;
    this.describePhotoContinueButton = describePhotoContinueButton;
    this.describePhotoImageView = describePhotoImageView;
    this.describePhotoQuestionStemTextView = describePhotoQuestionStemTextView;
    this.describeRecyclerView = describeRecyclerView;
    this.frameLayout7 = frameLayout7;
    this.pickLabelTextView = pickLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescribePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescribePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent. parent only supplies
    // layout params, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_describe_photo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescribePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the earliest missing view is the one
    // reported. If both describeRecyclerView and pickLabelTextView are absent, the break at the
    // RecyclerView check leaves id on R.id.describeRecyclerView, and only that name is reported.
    missingId: {
      id = R.id.describePhotoContinueButton;
      Button describePhotoContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (describePhotoContinueButton == null) {
        break missingId;
      }

      id = R.id.describePhotoImageView;
      ImageView describePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (describePhotoImageView == null) {
        break missingId;
      }

      id = R.id.describePhotoQuestionStemTextView;
      TextView describePhotoQuestionStemTextView = ViewBindings.findChildViewById(rootView, id);
      if (describePhotoQuestionStemTextView == null) {
        break missingId;
      }

      id = R.id.describeRecyclerView;
      RecyclerView describeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (describeRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a ConstraintLayout makes this
      // cast throw ClassCastException instead of the missing-view error.
      ConstraintLayout frameLayout7 = (ConstraintLayout) rootView;

      id = R.id.pickLabelTextView;
      TextView pickLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickLabelTextView == null) {
        break missingId;
      }

      return new FragmentDescribePhotoBinding((ConstraintLayout) rootView,
          describePhotoContinueButton, describePhotoImageView, describePhotoQuestionStemTextView,
          describeRecyclerView, frameLayout7, pickLabelTextView);
    }
    // The message carries the full resource name, such as
    // "com.zenvedor.truewine:id/pickLabelTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
