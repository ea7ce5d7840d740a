/*
 * Binds the sign-in layout to typed, final fields: two text fields, six text views and five
 * buttons. Either inflate overload builds the view tree and hands its root to bind, and bind may
 * also be called on an existing view of this layout. bind checks the thirteen children one at a
 * time, in the order of the fields, and creates the binding only when none is null, so a
 * constructed binding never holds a null view. A missing child stops the checks and surfaces as a
 * NullPointerException carrying that child's resource name.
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

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, as the ConstraintLayout the whole layout
   * hangs from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView emailErrorLabel;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final TextView passwordErrorLabel;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signInWithGoogle;

  @NonNull
  public final Button signInXButton;

  @NonNull
  public final Button signUpInsteadButton;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewOrLabel;

  @NonNull
  public final TextView textViewPasswordLabel;

  @NonNull
  public final TextView textViewSignIn;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPassword, @NonNull TextView emailErrorLabel,
      @NonNull Button forgotPasswordButton, @NonNull TextView passwordErrorLabel,
      @NonNull Button signInButton, @NonNull Button signInWithGoogle, @NonNull Button signInXButton,
      @NonNull Button signUpInsteadButton, @NonNull TextView textViewEmailLabel,
      @NonNull TextView textViewOrLabel, @NonNull TextView textViewPasswordLabel,
      @NonNull TextView textViewSignIn) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.emailErrorLabel = emailErrorLabel;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordErrorLabel = passwordErrorLabel;
    this.signInButton = signInButton;
    this.signInWithGoogle = signInWithGoogle;
    this.signInXButton = signInXButton;
    this.signUpInsteadButton = signUpInsteadButton;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewOrLabel = textViewOrLabel;
    this.textViewPasswordLabel = textViewPasswordLabel;
    this.textViewSignIn = textViewSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent, so the root is neither given a
    // container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so attachToParent alone decides whether
    // addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id names the
    // view that was not found. A layout lacking both emailErrorLabel and signInButton reports only
    // emailErrorLabel, the earlier check.
    missingId: {
      id = R.id.editTextEmail;
      // findChildViewById searches the root's children and returns null rather than throwing when
      // no view has the id, which the null test below relies on.
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.emailErrorLabel;
      TextView emailErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorLabel == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.passwordErrorLabel;
      TextView passwordErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorLabel == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInWithGoogle;
      Button signInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogle == null) {
        break missingId;
      }

      id = R.id.signInXButton;
      Button signInXButton = ViewBindings.findChildViewById(rootView, id);
      if (signInXButton == null) {
        break missingId;
      }

      id = R.id.signUpInsteadButton;
      Button signUpInsteadButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpInsteadButton == null) {
        break missingId;
      }

      id = R.id.textViewEmailLabel;
      TextView textViewEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailLabel == null) {
        break missingId;
      }

      id = R.id.textViewOrLabel;
      TextView textViewOrLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrLabel == null) {
        break missingId;
      }

      id = R.id.textViewPasswordLabel;
      TextView textViewPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPasswordLabel == null) {
        break missingId;
      }

      id = R.id.textViewSignIn;
      TextView textViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignIn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise this throws
      // ClassCastException even after all lookups succeed.
      return new FragmentSignInBinding((ConstraintLayout) rootView, editTextEmail, editTextPassword,
          emailErrorLabel, forgotPasswordButton, passwordErrorLabel, signInButton, signInWithGoogle,
          signInXButton, signUpInsteadButton, textViewEmailLabel, textViewOrLabel,
          textViewPasswordLabel, textViewSignIn);
    }
    // Reached only through a break; getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, so the failure points straight at the view
    // missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
