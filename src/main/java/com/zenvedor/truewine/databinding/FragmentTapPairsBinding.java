/*
 * Binds the fragment_tap_pairs layout, a list of tags with a continue button and a question text,
 * to typed references. inflate produces the root and passes it to bind. bind resolves the three
 * children in a fixed order and builds the binding only if all are found. The root is exposed both
 * through getRoot and through a public field.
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

public final class FragmentTapPairsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final RecyclerView tagLayout;

  @NonNull
  public final Button tapPairsContinueButton;

  @NonNull
  public final TextView tapPairsQuestionStemTextView;

  private FragmentTapPairsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout8, @NonNull RecyclerView tagLayout,
      @NonNull Button tapPairsContinueButton, @NonNull TextView tapPairsQuestionStemTextView) {
    this.rootView = rootView;
    this.frameLayout8 = frameLayout8;
    this.tagLayout = tagLayout;
    this.tapPairsContinueButton = tapPairsContinueButton;
    this.tapPairsQuestionStemTextView = tapPairsQuestionStemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTapPairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTapPairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the addView call
    // below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_tap_pairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTapPairsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a ConstraintLayout fails here first.
      ConstraintLayout frameLayout8 = (ConstraintLayout) rootView;

      id = R.id.tagLayout;
      // The lookup's generic result is cast to RecyclerView at assignment. A view with this id of
      // another type throws ClassCastException instead of taking the missing-view path.
      RecyclerView tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tapPairsContinueButton;
      Button tapPairsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (tapPairsContinueButton == null) {
        break missingId;
      }

      // This check comes last, so the question text is reported only when the list and the button
      // were both found.
      id = R.id.tapPairsQuestionStemTextView;
      TextView tapPairsQuestionStemTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapPairsQuestionStemTextView == null) {
        break missingId;
      }

      return new FragmentTapPairsBinding((ConstraintLayout) rootView, frameLayout8, tagLayout,
          tapPairsContinueButton, tapPairsQuestionStemTextView);
    }
    // id can only be one of the three looked-up ids here, because the labelled block exits solely
    // by break or by return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
