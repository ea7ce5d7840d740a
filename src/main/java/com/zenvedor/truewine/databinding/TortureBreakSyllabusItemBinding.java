/*
 * Binds the torture_break_syllabus_item layout, a ConstraintLayout root holding text views, image
 * views and plain views. The inflate overloads build the tree and pass it to bind. bind looks up
 * nine children by id in the order they are declared and throws on the first one missing. The
 * tenth field, linearLayout, is the root itself and is cast rather than searched for. The
 * constructor only stores the views, so a binding exists only once every lookup has succeeded.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class TortureBreakSyllabusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so whatever view carries this id must be a TextView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView challengeActionButtonView;

  @NonNull
  public final TextView challengeTypeTextView;

  /**
   * Plain View typed, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View currentChallengeBottomLine;

  @NonNull
  public final ImageView currentChallengeImageView;

  @NonNull
  public final TextView currentChallengeTextView;

  @NonNull
  public final View currentChallengeTopLine;

  /**
   * The root itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final TextView tortureTimerTextView;

  private TortureBreakSyllabusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView challengeActionButtonView, @NonNull TextView challengeTypeTextView,
      @NonNull View currentChallengeBottomLine, @NonNull ImageView currentChallengeImageView,
      @NonNull TextView currentChallengeTextView, @NonNull View currentChallengeTopLine,
      @NonNull ConstraintLayout linearLayout, @NonNull View shadowView,
      @NonNull ImageView statusIconView, @NonNull TextView tortureTimerTextView) {
    this.rootView = rootView;
    this.challengeActionButtonView = challengeActionButtonView;
    this.challengeTypeTextView = challengeTypeTextView;
    this.currentChallengeBottomLine = currentChallengeBottomLine;
    this.currentChallengeImageView = currentChallengeImageView;
    this.currentChallengeTextView = currentChallengeTextView;
    this.currentChallengeTopLine = currentChallengeTopLine;
    this.linearLayout = linearLayout;
    this.shadowView = shadowView;
    this.statusIconView = statusIconView;
    this.tortureTimerTextView = tortureTimerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TortureBreakSyllabusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TortureBreakSyllabusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attach is false; addView then attaches it when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.torture_break_syllabus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TortureBreakSyllabusItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Nine lookups follow, each reached only if all earlier ones found their view. For example,
      // with currentChallengeImageView and statusIconView both absent, the fourth lookup fails
      // first and the message names currentChallengeImageView.
      id = R.id.challengeActionButtonView;
      TextView challengeActionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (challengeActionButtonView == null) {
        break missingId;
      }

      id = R.id.challengeTypeTextView;
      TextView challengeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeTypeTextView == null) {
        break missingId;
      }

      id = R.id.currentChallengeBottomLine;
      View currentChallengeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (currentChallengeBottomLine == null) {
        break missingId;
      }

      id = R.id.currentChallengeImageView;
      ImageView currentChallengeImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentChallengeImageView == null) {
        break missingId;
      }

      id = R.id.currentChallengeTextView;
      TextView currentChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentChallengeTextView == null) {
        break missingId;
      }

      id = R.id.currentChallengeTopLine;
      View currentChallengeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (currentChallengeTopLine == null) {
        break missingId;
      }

      // This cast runs after six lookups, so a non-ConstraintLayout root is detected only once
      // those children have been found; a missing earlier child is reported first.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root alias. Because of this order, shadowView, statusIconView and
      // tortureTimerTextView are checked last.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      id = R.id.tortureTimerTextView;
      TextView tortureTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (tortureTimerTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView and is the same object as linearLayout.
      return new TortureBreakSyllabusItemBinding((ConstraintLayout) rootView,
          challengeActionButtonView, challengeTypeTextView, currentChallengeBottomLine,
          currentChallengeImageView, currentChallengeTextView, currentChallengeTopLine,
          linearLayout, shadowView, statusIconView, tortureTimerTextView);
    }
    // id holds whichever of the nine ids was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
