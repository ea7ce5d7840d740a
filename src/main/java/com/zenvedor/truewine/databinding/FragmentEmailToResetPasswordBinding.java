/*
 * Holds typed references to the views of the reset-password email screen. The inflate methods
 * build the tree from R.layout.fragment_email_to_reset_password and hand the root to bind. bind
 * looks up three views by ID in order and returns an immutable instance holding them with the
 * root. The first view not found stops bind with a NullPointerException naming it.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentEmailToResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmEmailEditTextView;

  @NonNull
  public final TextView confirmEmailTextView;

  @NonNull
  public final Button nextButton;

  private FragmentEmailToResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmEmailEditTextView,
      @NonNull TextView confirmEmailTextView, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.confirmEmailEditTextView = confirmEmailEditTextView;
    this.confirmEmailTextView = confirmEmailTextView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailToResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailToResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects. parent, if given,
    // only shapes the root's layout params before the optional addView below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_email_to_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailToResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If
    // confirmEmailTextView is absent, the second check breaks and nextButton is never looked up.
    missingId: {
      id = R.id.confirmEmailEditTextView;
      EditText confirmEmailEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailEditTextView == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextView;
      TextView confirmEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentEmailToResetPasswordBinding((ConstraintLayout) rootView,
          confirmEmailEditTextView, confirmEmailTextView, nextButton);
    }
    // For example, this yields "com.zenvedor.truewine:id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
