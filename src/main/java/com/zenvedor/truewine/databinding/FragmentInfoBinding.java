/*
 * Binds the info layout to a typed holder of its background image, continue button, explanation
 * text and title text. inflate creates the view tree detached, optionally attaches it, and
 * delegates to bind. bind checks each child id in turn and builds the holder, or throws with the
 * resource name of the first one not found. frameLayout6 and rootView point to the same root view.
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

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Alias of rootView, taken from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout6;

  @NonNull
  public final Button infoContinueButton;

  @NonNull
  public final TextView infoExplanationTextView;

  @NonNull
  public final TextView infoTitleTextView;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout frameLayout6,
      @NonNull Button infoContinueButton, @NonNull TextView infoExplanationTextView,
      @NonNull TextView infoTitleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.frameLayout6 = frameLayout6;
    this.infoContinueButton = infoContinueButton;
    this.infoExplanationTextView = infoExplanationTextView;
    this.infoTitleTextView = infoTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root, not parent. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Order of checks is backgroundImageView, infoContinueButton, infoExplanationTextView,
    // infoTitleTextView. Whichever comes first among the absent ones is reported.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root is only detected after
      // backgroundImageView has been found.
      ConstraintLayout frameLayout6 = (ConstraintLayout) rootView;

      id = R.id.infoContinueButton;
      Button infoContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (infoContinueButton == null) {
        break missingId;
      }

      id = R.id.infoExplanationTextView;
      TextView infoExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoExplanationTextView == null) {
        break missingId;
      }

      id = R.id.infoTitleTextView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      return new FragmentInfoBinding((ConstraintLayout) rootView, backgroundImageView,
          frameLayout6, infoContinueButton, infoExplanationTextView, infoTitleTextView);
    }
    // Only reached by break. If the id had no resource entry, getResourceName would throw its own
    // exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
