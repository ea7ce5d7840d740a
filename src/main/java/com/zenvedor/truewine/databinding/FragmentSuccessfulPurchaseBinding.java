/*
 * Binds the fragment_successful_purchase layout to typed references: an image, a done button, a
 * text view, and the root itself under a second name. inflate creates the tree and optionally
 * attaches it to a parent. bind fills the references by id lookup. The private constructor only
 * stores what bind found, so a binding exists only for a tree that has all three children.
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

public final class FragmentSuccessfulPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This aliases rootView. Both fields hold the same ConstraintLayout, cast from the view passed
   * to bind.
   */
  @NonNull
  public final ConstraintLayout frameLayout21;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button successfulPurchaseDoneButton;

  @NonNull
  public final TextView successfulPurchaseTextView;

  private FragmentSuccessfulPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout21, @NonNull ImageView imageView4,
      @NonNull Button successfulPurchaseDoneButton, @NonNull TextView successfulPurchaseTextView) {
    this.rootView = rootView;
    this.frameLayout21 = frameLayout21;
    this.imageView4 = imageView4;
    this.successfulPurchaseDoneButton = successfulPurchaseDoneButton;
    this.successfulPurchaseTextView = successfulPurchaseTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView does the
    // attaching, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_successful_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfulPurchaseBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before the child lookups. A wrong root type therefore throws
      // ClassCastException even if the children exist.
      ConstraintLayout frameLayout21 = (ConstraintLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Each id is assigned just before its lookup, so the break carries the failing id. If
      // imageView4 is present but this button is not, the error names
      // successfulPurchaseDoneButton.
      id = R.id.successfulPurchaseDoneButton;
      Button successfulPurchaseDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (successfulPurchaseDoneButton == null) {
        break missingId;
      }

      id = R.id.successfulPurchaseTextView;
      TextView successfulPurchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (successfulPurchaseTextView == null) {
        break missingId;
      }

      return new FragmentSuccessfulPurchaseBinding((ConstraintLayout) rootView, frameLayout21,
          imageView4, successfulPurchaseDoneButton, successfulPurchaseTextView);
    }
    // The resource name comes from the root's own Resources. The message reads "Missing required
    // view with ID: " followed by "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
