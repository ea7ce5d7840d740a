/*
 * Wraps the answer_choice_item layout. Its ConstraintLayout root also serves as answerContainer,
 * and it holds a text view and a plain View with the shadowView id. Inflation always passes
 * through bind, which requires both children and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class AnswerChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root, so it needs no id
   * lookup and can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final View shadowView;

  private AnswerChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerContainer, @NonNull TextView answerTextView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerTextView = answerTextView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerChoiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      ConstraintLayout answerContainer = (ConstraintLayout) rootView;

      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      // Typed as View, so any kind of view carrying this id satisfies the lookup.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new AnswerChoiceItemBinding((ConstraintLayout) rootView, answerContainer,
          answerTextView, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
