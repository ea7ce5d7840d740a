/*
 * Binds the fragment_new_concept_with_audio layout to typed fields. Either inflate overload
 * creates the tree and passes it to bind, which resolves eight children by ID in a fixed order and
 * only then builds the holder, so no field is ever null. frameLayout5 is the root cast to
 * ConstraintLayout, the same object that getRoot returns. audioContainer and shadowView are typed
 * as plain View, so any widget type carrying those IDs satisfies the lookup.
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

public final class FragmentNewConceptWithAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View audioContainer;

  @NonNull
  public final ImageView audioIconView;

  @NonNull
  public final TextView conceptExplanationTextView;

  @NonNull
  public final TextView conceptTitleTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView soundNameTextView;

  @NonNull
  public final TextView tagTextView;

  private FragmentNewConceptWithAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull View audioContainer, @NonNull ImageView audioIconView,
      @NonNull TextView conceptExplanationTextView, @NonNull TextView conceptTitleTextView,
      @NonNull Button continueButton, @NonNull ConstraintLayout frameLayout5,
      @NonNull View shadowView, @NonNull TextView soundNameTextView,
      @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioIconView = audioIconView;
    this.conceptExplanationTextView = conceptExplanationTextView;
    this.conceptTitleTextView = conceptTitleTextView;
    this.continueButton = continueButton;
    this.frameLayout5 = frameLayout5;
    this.shadowView = shadowView;
    this.soundNameTextView = soundNameTextView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConceptWithAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, leaving the root
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConceptWithAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params. Attaching happens below and dereferences
    // parent, so a null parent combined with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.fragment_new_concept_with_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConceptWithAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // The labeled block acts as a single exit for every missing view: each break skips the
    // constructor and lands at the exception with id set to the lookup that failed. Later lookups
    // are never tried once one fails.
    missingId: {
      id = R.id.audioContainer;
      // Declared as View, so this check only requires that something carries the ID, not a
      // particular widget class.
      View audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audioIconView;
      ImageView audioIconView = ViewBindings.findChildViewById(rootView, id);
      if (audioIconView == null) {
        break missingId;
      }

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

      // Not a lookup, so it cannot break; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout frameLayout5 = (ConstraintLayout) rootView;

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.soundNameTextView;
      TextView soundNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (soundNameTextView == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new FragmentNewConceptWithAudioBinding((ConstraintLayout) rootView, audioContainer,
          audioIconView, conceptExplanationTextView, conceptTitleTextView, continueButton,
          frameLayout5, shadowView, soundNameTextView, tagTextView);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, for example something
    // ending in id/soundNameTextView when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
