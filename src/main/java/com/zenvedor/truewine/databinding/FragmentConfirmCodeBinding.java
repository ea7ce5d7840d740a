/*
 * Binds the fragment_confirm_code layout: a code entry field, an email text view, and resend and
 * submit buttons. Both inflate overloads inflate without attaching, attach by hand on request, and
 * then call bind. bind finds the four children in order and either builds the binding or throws a
 * NullPointerException for the first one that is absent. The root is kept only in rootView and
 * returned by getRoot.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentConfirmCodeBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final EditText confirmCodeEditTextView;

  public final TextView confirmEmailTextView;

  public final Button resendCodeButton;

  public final Button submitButton;

  private FragmentConfirmCodeBinding(ConstraintLayout rootView,
      EditText confirmCodeEditTextView, TextView confirmEmailTextView, Button resendCodeButton,
      Button submitButton) {
    this.rootView = rootView;
    this.confirmCodeEditTextView = confirmCodeEditTextView;
    this.confirmEmailTextView = confirmEmailTextView;
    this.resendCodeButton = resendCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the view is not attached and gets no parent layout params.
   */
  public static FragmentConfirmCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConfirmCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. With attachToParent
    // true, the view is added below, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_confirm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConfirmCodeBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both confirmCodeEditTextView and
      // submitButton missing, the message names confirmCodeEditTextView.
      id = R.id.confirmCodeEditTextView;
      EditText confirmCodeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeEditTextView == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextView;
      TextView confirmEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextView == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all four children were found. It throws
      // ClassCastException if the layout root has another type.
      return new FragmentConfirmCodeBinding((ConstraintLayout) rootView, confirmCodeEditTextView,
          confirmEmailTextView, resendCodeButton, submitButton);
    }
    // id holds the child whose lookup returned null; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
