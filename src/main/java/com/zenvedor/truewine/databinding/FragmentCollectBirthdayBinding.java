/*
 * Holds typed references to the fragment_collect_birthday layout: a DatePicker, title and message
 * labels, an error label and a done button. Callers create it through either inflate overload, and
 * both end in bind. bind resolves the five children in a fixed order and stops at the first absent
 * one with a NullPointerException naming its id. No field other than rootView stores the root, so
 * it is reached only through getRoot.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentCollectBirthdayBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final TextView birthdayErrorLabel;

  public final TextView collectInfoMessageLabel;

  public final TextView collectInfoTitleLabel;

  public final DatePicker datePicker;

  public final Button doneButton;

  private FragmentCollectBirthdayBinding(ConstraintLayout rootView,
      TextView birthdayErrorLabel, TextView collectInfoMessageLabel,
      TextView collectInfoTitleLabel, DatePicker datePicker, Button doneButton) {
    this.rootView = rootView;
    this.birthdayErrorLabel = birthdayErrorLabel;
    this.collectInfoMessageLabel = collectInfoMessageLabel;
    this.collectInfoTitleLabel = collectInfoTitleLabel;
    this.datePicker = datePicker;
    this.doneButton = doneButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view is neither given parent layout params nor attached.
   */
  public static FragmentCollectBirthdayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCollectBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root for bind. Attaching
    // happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_collect_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectBirthdayBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for error reporting. If both birthdayErrorLabel and doneButton are
      // missing, the message names birthdayErrorLabel, because its lookup runs first.
      id = R.id.birthdayErrorLabel;
      TextView birthdayErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayErrorLabel == null) {
        break missingId;
      }

      id = R.id.collectInfoMessageLabel;
      TextView collectInfoMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectInfoMessageLabel == null) {
        break missingId;
      }

      id = R.id.collectInfoTitleLabel;
      TextView collectInfoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectInfoTitleLabel == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only when the layout is otherwise complete.
      return new FragmentCollectBirthdayBinding((ConstraintLayout) rootView, birthdayErrorLabel,
          collectInfoMessageLabel, collectInfoTitleLabel, datePicker, doneButton);
    }
    // Only reached by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
