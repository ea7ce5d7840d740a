/*
 * Wraps the fragment_collect_country_and_age layout: age entry with its label and error label, a
 * country text view with a select button, info title and message labels, and a done button. Both
 * inflate overloads inflate without attaching, optionally add the view to the parent, and call
 * bind. bind resolves all eight children before the private constructor runs, so every public
 * field of a returned binding is non-null. A missing child stops the process with a
 * NullPointerException carrying its resource name.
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

public final class FragmentCollectCountryAndAgeBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  public final TextView ageErrorLabel;

  public final TextView ageLabel;

  public final EditText ageTextField;

  public final TextView collectInfoMessageLabel;

  public final TextView collectInfoTitleLabel;

  public final TextView countryTextView;

  public final Button doneButton;

  public final Button selectCountryButton;

  private FragmentCollectCountryAndAgeBinding(ConstraintLayout rootView, TextView ageErrorLabel,
      TextView ageLabel, EditText ageTextField, TextView collectInfoMessageLabel,
      TextView collectInfoTitleLabel, TextView countryTextView, Button doneButton,
      Button selectCountryButton) {
    this.rootView = rootView;
    this.ageErrorLabel = ageErrorLabel;
    this.ageLabel = ageLabel;
    this.ageTextField = ageTextField;
    this.collectInfoMessageLabel = collectInfoMessageLabel;
    this.collectInfoTitleLabel = collectInfoTitleLabel;
    this.countryTextView = countryTextView;
    this.doneButton = doneButton;
    this.selectCountryButton = selectCountryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no parent-derived layout params.
   */
  public static FragmentCollectCountryAndAgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCollectCountryAndAgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, keeping the returned view as the layout root that bind
    // needs. A true attachToParent adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_country_and_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectCountryAndAgeBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so when the block is left early, id names
      // exactly the child that failed. For example, if only countryTextView is absent, the first
      // five lookups succeed and id ends as R.id.countryTextView.
      id = R.id.ageErrorLabel;
      TextView ageErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageErrorLabel == null) {
        break missingId;
      }

      id = R.id.ageLabel;
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.ageTextField;
      EditText ageTextField = ViewBindings.findChildViewById(rootView, id);
      if (ageTextField == null) {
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

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Last check. Passing it means all eight children exist and construction can proceed.
      id = R.id.selectCountryButton;
      Button selectCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new FragmentCollectCountryAndAgeBinding((ConstraintLayout) rootView, ageErrorLabel,
          ageLabel, ageTextField, collectInfoMessageLabel, collectInfoTitleLabel, countryTextView,
          doneButton, selectCountryButton);
    }
    // Only reachable by a break, so id is never left at a child that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
