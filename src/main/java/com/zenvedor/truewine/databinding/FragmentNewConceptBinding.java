/*
 * Binds the fragment_new_concept layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each required child by ID and then constructs the holder, so every field
 * is non-null once an instance exists. getRoot returns the top view for a fragment or container to
 * show. frameLayout2 is not looked up: it is the root itself cast to ConstraintLayout, so it and
 * getRoot return the same object.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentNewConceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conceptExplanationTextView;

  @NonNull
  public final TextView conceptTitleTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final RecyclerView newConceptRecyclerView;

  @NonNull
  public final TextView tagTextView;

  private FragmentNewConceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conceptExplanationTextView, @NonNull TextView conceptTitleTextView,
      @NonNull Button continueButton, @NonNull ConstraintLayout frameLayout2,
      @NonNull RecyclerView newConceptRecyclerView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.conceptExplanationTextView = conceptExplanationTextView;
    this.conceptTitleTextView = conceptTitleTextView;
    this.continueButton = continueButton;
    this.frameLayout2 = frameLayout2;
    this.newConceptRecyclerView = newConceptRecyclerView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent, while still returning the inflated root rather than the parent. The addView below
    // attaches it only on request. parent must be non-null whenever attachToParent is true,
    // because it is dereferenced there.
    View root = inflater.inflate(R.layout.fragment_new_concept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConceptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still holding that ID, so only the first missing view in
    // lookup order is reported. For example, if both text views are found but continueButton is
    // absent, the message ends in id/continueButton.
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

      // Throws ClassCastException instead of the missing-view exception if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.newConceptRecyclerView;
      RecyclerView newConceptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newConceptRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new FragmentNewConceptBinding((ConstraintLayout) rootView, conceptExplanationTextView,
          conceptTitleTextView, continueButton, frameLayout2, newConceptRecyclerView, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
