/*
 * Gives a typed binding for the multiple-choice layout: its continue button, image, answer list
 * and question stem text, plus the root. inflate builds the tree detached, attaches it if asked,
 * and calls bind with the root. bind casts the root, then resolves the four children by id in a
 * set order. It returns the binding when all are present and otherwise throws naming the first
 * absent id. frameLayout and rootView refer to the same view.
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

public final class FragmentMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, taken from the cast root.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Button multipleChoiceContinueButton;

  @NonNull
  public final ImageView multipleChoiceImageView;

  @NonNull
  public final RecyclerView multipleChoiceRecyclerView;

  @NonNull
  public final TextView questionStemTextView;

  private FragmentMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull Button multipleChoiceContinueButton,
      @NonNull ImageView multipleChoiceImageView,
      @NonNull RecyclerView multipleChoiceRecyclerView, @NonNull TextView questionStemTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.multipleChoiceContinueButton = multipleChoiceContinueButton;
    this.multipleChoiceImageView = multipleChoiceImageView;
    this.multipleChoiceRecyclerView = multipleChoiceRecyclerView;
    this.questionStemTextView = questionStemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout's root rather than parent, so bind
    // receives the view whose children it searches.
    View root = inflater.inflate(R.layout.fragment_multiple_choice, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each step assigns id before searching, so breaking out leaves id identifying the missing
    // view. Checks after the failing one never run. If only questionStemTextView were absent, the
    // three earlier lookups would succeed and the error would name that id.
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException ahead of
      // every id check.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.multipleChoiceContinueButton;
      Button multipleChoiceContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceContinueButton == null) {
        break missingId;
      }

      id = R.id.multipleChoiceImageView;
      ImageView multipleChoiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceImageView == null) {
        break missingId;
      }

      id = R.id.multipleChoiceRecyclerView;
      // The result is cast to RecyclerView through the inferred type parameter. A view with this
      // id but another class would fail on assignment rather than count as missing.
      RecyclerView multipleChoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.questionStemTextView;
      TextView questionStemTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionStemTextView == null) {
        break missingId;
      }

      // The cast root is passed as both rootView and frameLayout.
      return new FragmentMultipleChoiceBinding((ConstraintLayout) rootView, frameLayout,
          multipleChoiceContinueButton, multipleChoiceImageView, multipleChoiceRecyclerView,
          questionStemTextView);
    }
    // Only reached by break. The exception text joins the fixed prefix with the resource name
    // resolved from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
