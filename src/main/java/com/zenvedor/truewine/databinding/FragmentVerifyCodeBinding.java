/*
 * Binds the fragment_verify_code layout to typed references: an input field, two buttons and two
 * text views. inflate turns the layout into a tree, attaches it if asked, and hands the root to
 * bind. bind checks all five ids in the same order as the fields and throws on the first one
 * absent. The binding keeps the root as a ConstraintLayout for getRoot. It holds no other state,
 * so it is only as current as the tree it was built from.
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

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final Button stillHaventReceivedButton;

  @NonNull
  public final TextView textViewCheckSpam;

  @NonNull
  public final TextView textViewEnterCode;

  @NonNull
  public final Button verifyCodeContinueButton;

  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextCode, @NonNull Button stillHaventReceivedButton,
      @NonNull TextView textViewCheckSpam, @NonNull TextView textViewEnterCode,
      @NonNull Button verifyCodeContinueButton) {
    this.rootView = rootView;
    this.editTextCode = editTextCode;
    this.stillHaventReceivedButton = stillHaventReceivedButton;
    this.textViewCheckSpam = textViewCheckSpam;
    this.textViewEnterCode = textViewEnterCode;
    this.verifyCodeContinueButton = verifyCodeContinueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches. The caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only provides layout params, because attach is always false. The
    // optional addView below does the actual attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The EditText is checked first. If it is missing, the error names editTextCode even when
      // later views are missing too.
      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.stillHaventReceivedButton;
      Button stillHaventReceivedButton = ViewBindings.findChildViewById(rootView, id);
      if (stillHaventReceivedButton == null) {
        break missingId;
      }

      // Both text views are looked up with their own ids. Having one does not satisfy the other,
      // and each null triggers its own break.
      id = R.id.textViewCheckSpam;
      TextView textViewCheckSpam = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckSpam == null) {
        break missingId;
      }

      id = R.id.textViewEnterCode;
      TextView textViewEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterCode == null) {
        break missingId;
      }

      id = R.id.verifyCodeContinueButton;
      Button verifyCodeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContinueButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, editTextCode,
          stillHaventReceivedButton, textViewCheckSpam, textViewEnterCode, verifyCodeContinueButton);
    }
    // The label block ends with a return, so this code runs only after a break. For example, with
    // no verifyCodeContinueButton the message ends in ":id/verifyCodeContinueButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
