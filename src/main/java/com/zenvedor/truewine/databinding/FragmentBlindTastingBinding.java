/*
 * Binds the fragment_blind_tasting layout, exposing two RecyclerViews, a continue button, a
 * question text view and the ConstraintLayout root. Inflation builds the tree and passes its root
 * to bind, which looks up the children by id in field order and casts the root between the second
 * and third lookups. It builds the instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first view not found.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the fragment_blind_tasting layout. */
public final class FragmentBlindTastingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView blindTastingAnswersRecyclerView;

  public final Button blindTastingContinueButton;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  public final ConstraintLayout blindTastingFragmentView;

  public final TextView blindTastingQuestionStem;

  public final RecyclerView blindTastingRecyclerView;

  private FragmentBlindTastingBinding(ConstraintLayout rootView,
      RecyclerView blindTastingAnswersRecyclerView, Button blindTastingContinueButton,
      ConstraintLayout blindTastingFragmentView, TextView blindTastingQuestionStem,
      RecyclerView blindTastingRecyclerView) {
    this.rootView = rootView;
    this.blindTastingAnswersRecyclerView = blindTastingAnswersRecyclerView;
    this.blindTastingContinueButton = blindTastingContinueButton;
    this.blindTastingFragmentView = blindTastingFragmentView;
    this.blindTastingQuestionStem = blindTastingQuestionStem;
    this.blindTastingRecyclerView = blindTastingRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBlindTastingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  public static FragmentBlindTastingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent still
    // supplies layout parameters, and attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_blind_tasting, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBlindTastingBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.blindTastingAnswersRecyclerView;
      RecyclerView blindTastingAnswersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blindTastingAnswersRecyclerView == null) {
        break missingId;
      }

      id = R.id.blindTastingContinueButton;
      Button blindTastingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (blindTastingContinueButton == null) {
        break missingId;
      }

      // The cast sits between lookups: with a wrong root type, a missing answers list or continue
      // button is reported first, otherwise ClassCastException is thrown here.
      ConstraintLayout blindTastingFragmentView = (ConstraintLayout) rootView;

      id = R.id.blindTastingQuestionStem;
      TextView blindTastingQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (blindTastingQuestionStem == null) {
        break missingId;
      }

      // Last check; if this and blindTastingQuestionStem are both absent, the error names
      // blindTastingQuestionStem.
      id = R.id.blindTastingRecyclerView;
      RecyclerView blindTastingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blindTastingRecyclerView == null) {
        break missingId;
      }

      return new FragmentBlindTastingBinding((ConstraintLayout) rootView,
          blindTastingAnswersRecyclerView, blindTastingContinueButton, blindTastingFragmentView,
          blindTastingQuestionStem, blindTastingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
