/*
 * Binds the activity_main_map layout to two required children, a ConstraintLayout container and a
 * Button. inflate builds the tree from the layout and passes its root to bind. bind looks up
 * mapFragmentContainer, then mapXButton, and stops at the first one missing with a
 * NullPointerException naming it; otherwise it returns a binding with the cast root and both
 * views.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class ActivityMainMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mapFragmentContainer;

  @NonNull
  public final Button mapXButton;

  private ActivityMainMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapFragmentContainer, @NonNull Button mapXButton) {
    this.rootView = rootView;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapXButton = mapXButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves the root unattached. Attaching
    // happens only in the following addView, which fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Check order fixes which ID is reported: with both children absent the message names
    // mapFragmentContainer, since its break comes first and mapXButton is never looked up.
    missingId: {
      ConstraintLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.mapFragmentContainer);
      if (mapFragmentContainer == null) {
        id = R.id.mapFragmentContainer;
        break missingId;
      }
      Button mapXButton = ViewBindings.findChildViewById(rootView, R.id.mapXButton);
      if (mapXButton == null) {
        id = R.id.mapXButton;
        break missingId;
      }
      return new ActivityMainMapBinding((ConstraintLayout) rootView, mapFragmentContainer,
          mapXButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
