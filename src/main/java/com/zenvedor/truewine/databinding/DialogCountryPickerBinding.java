/*
 * Binds the dialog_country_picker layout, whose root is a LinearLayout, exposing its list view and
 * its auto-complete search field. Inflation hands the new root to bind, which finds both children
 * by id before casting the root and building the instance. A bound instance shares its views with
 * that tree and holds no other state.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the dialog_country_picker layout. */
public final class DialogCountryPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView countryListView;

  public final AutoCompleteTextView searchEditText;

  private DialogCountryPickerBinding(LinearLayout rootView, ListView countryListView,
      AutoCompleteTextView searchEditText) {
    this.rootView = rootView;
    this.countryListView = countryListView;
    this.searchEditText = searchEditText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCountryPickerBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  public static DialogCountryPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which bind needs; attaching
    // follows by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCountryPickerBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // countryListView is checked first, so when both views are absent the error names
      // countryListView.
      id = R.id.countryListView;
      ListView countryListView = ViewBindings.findChildViewById(rootView, id);
      if (countryListView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AutoCompleteTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass; a root of another type fails here
      // with ClassCastException.
      return new DialogCountryPickerBinding((LinearLayout) rootView, countryListView,
          searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
