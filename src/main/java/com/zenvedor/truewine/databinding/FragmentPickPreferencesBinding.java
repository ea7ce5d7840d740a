/*
 * Binds the fragment_pick_preferences layout to typed fields. inflate builds the view tree and
 * hands it to bind, which first aliases the root as frameLayout7 and then looks up five children
 * by ID, throwing on the first one absent. Only a fully resolved layout produces an instance, so
 * all fields are non-null. frameLayout7 and getRoot refer to the same ConstraintLayout.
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

public final class FragmentPickPreferencesBinding implements ViewBinding {
  /**
   * Private and returned only via getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout7;

  @NonNull
  public final ImageView funBackgroundImageView;

  @NonNull
  public final Button pickPrefsContinueButton;

  @NonNull
  public final TextView pickPrefsQuestionStemView;

  @NonNull
  public final RecyclerView pickPrefsRecyclerView;

  @NonNull
  public final TextView pickPrefsTagTextView;

  private FragmentPickPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout7, @NonNull ImageView funBackgroundImageView,
      @NonNull Button pickPrefsContinueButton, @NonNull TextView pickPrefsQuestionStemView,
      @NonNull RecyclerView pickPrefsRecyclerView, @NonNull TextView pickPrefsTagTextView) {
    this.rootView = rootView;
    this.frameLayout7 = frameLayout7;
    this.funBackgroundImageView = funBackgroundImageView;
    this.pickPrefsContinueButton = pickPrefsContinueButton;
    this.pickPrefsQuestionStemView = pickPrefsQuestionStemView;
    this.pickPrefsRecyclerView = pickPrefsRecyclerView;
    this.pickPrefsTagTextView = pickPrefsTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than the parent,
    // while still using the parent for layout params. attachToParent true requires a non-null
    // parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_pick_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Every break happens only after id has been set, which keeps id assigned on each path that
    // reaches the error message after the block.
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout fails immediately with
      // ClassCastException, before any child is checked.
      ConstraintLayout frameLayout7 = (ConstraintLayout) rootView;

      id = R.id.funBackgroundImageView;
      ImageView funBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (funBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.pickPrefsContinueButton;
      Button pickPrefsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (pickPrefsContinueButton == null) {
        break missingId;
      }

      id = R.id.pickPrefsQuestionStemView;
      TextView pickPrefsQuestionStemView = ViewBindings.findChildViewById(rootView, id);
      if (pickPrefsQuestionStemView == null) {
        break missingId;
      }

      id = R.id.pickPrefsRecyclerView;
      RecyclerView pickPrefsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickPrefsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickPrefsTagTextView;
      TextView pickPrefsTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickPrefsTagTextView == null) {
        break missingId;
      }

      return new FragmentPickPreferencesBinding((ConstraintLayout) rootView, frameLayout7,
          funBackgroundImageView, pickPrefsContinueButton, pickPrefsQuestionStemView,
          pickPrefsRecyclerView, pickPrefsTagTextView);
    }
    // Converts the last attempted ID into its resource name. For example, a layout lacking
    // pickPrefsRecyclerView yields a message ending in id/pickPrefsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
