/*
 * Holds typed references to the views of the encouragement screen. Either inflate method builds
 * the tree from R.layout.fragment_encouragement and passes its root to bind. bind looks up six
 * views by ID in sequence and takes the root itself as frameLayout3. It returns an immutable
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first view not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentEncouragementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView didYouKnowTextView;

  @NonNull
  public final TextView encouragementTitleTextView;

  /**
   * The same view as rootView, filled by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final TextView funFactTextView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView subtitleTextView;

  private FragmentEncouragementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton,
      @NonNull TextView didYouKnowTextView, @NonNull TextView encouragementTitleTextView,
      @NonNull ConstraintLayout frameLayout3, @NonNull TextView funFactTextView,
      @NonNull ImageView headerImageView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.didYouKnowTextView = didYouKnowTextView;
    this.encouragementTitleTextView = encouragementTitleTextView;
    this.frameLayout3 = frameLayout3;
    this.funFactTextView = funFactTextView;
    this.headerImageView = headerImageView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEncouragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEncouragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not parent. parent only supplies
    // the root's layout params, and the addView below attaches on request.
    View root = inflater.inflate(R.layout.fragment_encouragement, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEncouragementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the missing view's ID out of the block. For
    // example, with headerImageView absent, four lookups pass and the fifth breaks with id =
    // R.id.headerImageView.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.didYouKnowTextView;
      TextView didYouKnowTextView = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowTextView == null) {
        break missingId;
      }

      id = R.id.encouragementTitleTextView;
      TextView encouragementTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (encouragementTitleTextView == null) {
        break missingId;
      }

      // Cast from the root between lookups, leaving id unchanged; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.funFactTextView;
      TextView funFactTextView = ViewBindings.findChildViewById(rootView, id);
      if (funFactTextView == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and frameLayout3 hold one object.
      return new FragmentEncouragementBinding((ConstraintLayout) rootView,
          continueButton, didYouKnowTextView, encouragementTitleTextView, frameLayout3,
          funFactTextView, headerImageView, subtitleTextView);
    }
    // For example, this yields "com.zenvedor.truewine:id/funFactTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
