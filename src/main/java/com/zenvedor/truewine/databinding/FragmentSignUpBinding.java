/*
 * Binds the sign-up layout to typed, final fields: two text fields, six text views and four
 * buttons. Callers get an instance from one of the inflate overloads, which inflate the layout and
 * pass its root to bind, or from bind on a view that already holds the layout. bind looks up the
 * twelve children in a fixed order and reaches the private constructor only when all are present,
 * so every public field is non-null for the binding's lifetime. The first missing child ends the
 * lookups and is reported by resource name in a NullPointerException.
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

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout by the cast in bind and handed out by getRoot.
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
  public final TextView passwordErrorLabel;

  @NonNull
  public final Button signInInsteadButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final Button signUpWithGoogle;

  @NonNull
  public final Button signUpXButton;

  @NonNull
  public final TextView textViewCreateAccount;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewOrLabel;

  @NonNull
  public final TextView textViewPasswordLabel;

  /**
   * Private so that bind, after its null checks, is the only place a binding is made.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPassword,
      @NonNull TextView emailErrorLabel, @NonNull TextView passwordErrorLabel,
      @NonNull Button signInInsteadButton, @NonNull Button signUpButton,
      @NonNull Button signUpWithGoogle, @NonNull Button signUpXButton,
      @NonNull TextView textViewCreateAccount, @NonNull TextView textViewEmailLabel,
      @NonNull TextView textViewOrLabel, @NonNull TextView textViewPasswordLabel) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.emailErrorLabel = emailErrorLabel;
    this.passwordErrorLabel = passwordErrorLabel;
    this.signInInsteadButton = signInInsteadButton;
    this.signUpButton = signUpButton;
    this.signUpWithGoogle = signUpWithGoogle;
    this.signUpXButton = signUpXButton;
    this.textViewCreateAccount = textViewCreateAccount;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewOrLabel = textViewOrLabel;
    this.textViewPasswordLabel = textViewPasswordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place getRoot
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below only when asked, and
    // asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    // id is assigned before each search, so a break leaves it naming the absent view. With
    // signUpButton missing, the six lookups after it are skipped.
    missingId: {
      id = R.id.editTextEmail;
      // A null result means no child of the root carries this id, and it ends the block rather
      // than building a binding with a missing view.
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

      id = R.id.passwordErrorLabel;
      TextView passwordErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorLabel == null) {
        break missingId;
      }

      id = R.id.signInInsteadButton;
      Button signInInsteadButton = ViewBindings.findChildViewById(rootView, id);
      if (signInInsteadButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpWithGoogle;
      Button signUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.signUpXButton;
      Button signUpXButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpXButton == null) {
        break missingId;
      }

      id = R.id.textViewCreateAccount;
      TextView textViewCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateAccount == null) {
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

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // though all twelve children were found.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, editTextEmail, editTextPassword,
          emailErrorLabel, passwordErrorLabel, signInInsteadButton, signUpButton, signUpWithGoogle,
          signUpXButton, textViewCreateAccount, textViewEmailLabel, textViewOrLabel,
          textViewPasswordLabel);
    }
    // getResourceName maps the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
