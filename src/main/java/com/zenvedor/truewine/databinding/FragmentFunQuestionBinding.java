/*
 * Wraps the fun-question layout in a binding that exposes its background image, continue button,
 * answer list, stem text and tag text as typed fields. inflate creates the tree without attaching
 * it, optionally adds it to a parent, then hands the root to bind. bind casts the root, resolves
 * the five children by id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentFunQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, since bind uses the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView funBackgroundImageView;

  @NonNull
  public final Button funQuestionContinueButton;

  @NonNull
  public final RecyclerView funQuestionRecyclerView;

  @NonNull
  public final TextView funQuestionStemTextView;

  @NonNull
  public final TextView funTagTextView;

  private FragmentFunQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView funBackgroundImageView,
      @NonNull Button funQuestionContinueButton, @NonNull RecyclerView funQuestionRecyclerView,
      @NonNull TextView funQuestionStemTextView, @NonNull TextView funTagTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.funBackgroundImageView = funBackgroundImageView;
    this.funQuestionContinueButton = funQuestionContinueButton;
    this.funQuestionRecyclerView = funQuestionRecyclerView;
    this.funQuestionStemTextView = funQuestionStemTextView;
    this.funTagTextView = funTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root instead of parent, so bind
    // receives the right view even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_fun_question, parent, false);
    // Callers asking for attachment must pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunQuestionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming exactly the view that
    // was missing. Views checked after that one are never looked up.
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.funBackgroundImageView;
      ImageView funBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (funBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.funQuestionContinueButton;
      Button funQuestionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (funQuestionContinueButton == null) {
        break missingId;
      }

      id = R.id.funQuestionRecyclerView;
      // The search is by id with the target type inferred from the variable, so a view with this
      // id but a different class would fail on assignment, not return null.
      RecyclerView funQuestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funQuestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.funQuestionStemTextView;
      TextView funQuestionStemTextView = ViewBindings.findChildViewById(rootView, id);
      if (funQuestionStemTextView == null) {
        break missingId;
      }

      id = R.id.funTagTextView;
      TextView funTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (funTagTextView == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as frameLayout, which makes the two fields
      // aliases.
      return new FragmentFunQuestionBinding((ConstraintLayout) rootView, frameLayout,
          funBackgroundImageView, funQuestionContinueButton, funQuestionRecyclerView,
          funQuestionStemTextView, funTagTextView);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
