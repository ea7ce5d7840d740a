/*
 * Binds the fragment_quote layout to typed fields. inflate produces the tree and calls bind, which
 * looks up four children by ID, aliases the root as frameLayout9, and constructs the holder only
 * if nothing is missing, so every field is non-null. frameLayout9 and getRoot return the same
 * ConstraintLayout.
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

public final class FragmentQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final Button quoteContinueButton;

  @NonNull
  public final TextView quoteTextView;

  @NonNull
  public final TextView sourceTextView;

  private FragmentQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout frameLayout9,
      @NonNull Button quoteContinueButton, @NonNull TextView quoteTextView,
      @NonNull TextView sourceTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.frameLayout9 = frameLayout9;
    this.quoteContinueButton = quoteContinueButton;
    this.quoteTextView = quoteTextView;
    this.sourceTextView = sourceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent, while the
    // parent still shapes its layout params. The conditional addView attaches it, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Any null lookup exits through the break with id holding the ID that failed; lookups after it
    // never run, so at most one missing view is reported.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // Cast of the root, not a search; a root of another class fails here with
      // ClassCastException.
      ConstraintLayout frameLayout9 = (ConstraintLayout) rootView;

      id = R.id.quoteContinueButton;
      Button quoteContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (quoteContinueButton == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      id = R.id.sourceTextView;
      TextView sourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextView == null) {
        break missingId;
      }

      return new FragmentQuoteBinding((ConstraintLayout) rootView, backgroundImageView,
          frameLayout9, quoteContinueButton, quoteTextView, sourceTextView);
    }
    // Builds the message from the failed ID's resource name. A layout missing only sourceTextView,
    // for instance, reports a name ending in id/sourceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
