/*
 * Binds the fragment_new_concept_with_image layout to typed fields. inflate creates the view tree
 * and delegates to bind, which checks five children by ID, aliases the root as frameLayout4, and
 * constructs the holder only when all are present. Every public field is therefore non-null, and
 * frameLayout4 is the same object that getRoot returns.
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

public final class FragmentNewConceptWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conceptExplanationTextView;

  @NonNull
  public final TextView conceptTitleTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tagTextView;

  private FragmentNewConceptWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conceptExplanationTextView, @NonNull TextView conceptTitleTextView,
      @NonNull Button continueButton, @NonNull ConstraintLayout frameLayout4,
      @NonNull ImageView imageView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.conceptExplanationTextView = conceptExplanationTextView;
    this.conceptTitleTextView = conceptTitleTextView;
    this.continueButton = continueButton;
    this.frameLayout4 = frameLayout4;
    this.imageView = imageView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConceptWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConceptWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up that parent's layout params
    // while inflate still returns the root itself. The conditional addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_concept_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConceptWithImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order, and the first null one jumps past the constructor with id
    // naming that view; views after it are not checked.
    missingId: {
      id = R.id.conceptExplanationTextView;
      TextView conceptExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (conceptExplanationTextView == null) {
        break missingId;
      }

      id = R.id.conceptTitleTextView;
      TextView conceptTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (conceptTitleTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for; a non-ConstraintLayout root raises
      // ClassCastException here.
      ConstraintLayout frameLayout4 = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new FragmentNewConceptWithImageBinding((ConstraintLayout) rootView,
          conceptExplanationTextView, conceptTitleTextView, continueButton, frameLayout4, imageView,
          tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the failing ID. If only imageView is absent, for instance, the
    // message ends in id/imageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
