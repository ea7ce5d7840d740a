/*
 * Binds the reset-password layout to typed, final fields for its two text fields, two labels and
 * two buttons. Both inflate overloads end in bind, which can also be called on a view that already
 * holds this layout. bind looks each required child up in a fixed order and builds the object only
 * when all six are found. Otherwise it throws, naming the first missing id.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmCodeTextField;

  @NonNull
  public final TextView confirmEmailTextView;

  @NonNull
  public final TextView confirmNewPasswordTextView;

  @NonNull
  public final EditText newPasswordTextField;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmCodeTextField, @NonNull TextView confirmEmailTextView,
      @NonNull TextView confirmNewPasswordTextView, @NonNull EditText newPasswordTextField,
      @NonNull Button resendCodeButton, @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.confirmCodeTextField = confirmCodeTextField;
    this.confirmEmailTextView = confirmEmailTextView;
    this.confirmNewPasswordTextView = confirmNewPasswordTextView;
    this.newPasswordTextField = newPasswordTextField;
    this.resendCodeButton = resendCodeButton;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout params, so the caller must attach
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params from parent without adding
    // the view. Attaching is done by hand below, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    // id lives outside the block so that after a break it still holds the failed id. If
    // confirmEmailTextView is absent, the four lookups after it never run.
    missingId: {
      id = R.id.confirmCodeTextField;
      EditText confirmCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeTextField == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextView;
      TextView confirmEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextView == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextView;
      TextView confirmNewPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordTextField;
      EditText newPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextField == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, confirmCodeTextField,
          confirmEmailTextView, confirmNewPasswordTextView, newPasswordTextField, resendCodeButton,
          resetPasswordButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
