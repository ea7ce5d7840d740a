/*
 * Binds the fragment_purchasing layout to typed fields. inflate builds the view tree and delegates
 * to bind, which resolves three children by ID in order, aliases the root as frameLayout10, and
 * constructs the holder only when every lookup succeeds. As a result, all exposed views are
 * non-null, and frameLayout10 is the same object getRoot returns.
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

public final class FragmentPurchasingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectingTextView;

  @NonNull
  public final ConstraintLayout frameLayout10;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final TextView oneMomentTextView;

  private FragmentPurchasingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectingTextView, @NonNull ConstraintLayout frameLayout10,
      @NonNull ImageView gifImageView, @NonNull TextView oneMomentTextView) {
    this.rootView = rootView;
    this.connectingTextView = connectingTextView;
    this.frameLayout10 = frameLayout10;
    this.gifImageView = gifImageView;
    this.oneMomentTextView = oneMomentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToRoot false keeps the
    // inflated root as the return value. The addView below dereferences parent, so attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // The first lookup that finds nothing breaks out with id naming it, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.connectingTextView;
      TextView connectingTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectingTextView == null) {
        break missingId;
      }

      // The root reused as a field; a non-ConstraintLayout root throws ClassCastException here
      // instead of reaching the error message.
      ConstraintLayout frameLayout10 = (ConstraintLayout) rootView;

      id = R.id.gifImageView;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.oneMomentTextView;
      TextView oneMomentTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneMomentTextView == null) {
        break missingId;
      }

      return new FragmentPurchasingBinding((ConstraintLayout) rootView, connectingTextView,
          frameLayout10, gifImageView, oneMomentTextView);
    }
    // For example, if connectingTextView is present but gifImageView is not, id still holds the
    // gifImageView ID, and the message ends in id/gifImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
