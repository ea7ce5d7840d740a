/*
 * Wraps the key_varieties_item layout, keeping typed references to its ConstraintLayout root, a
 * RecyclerView and a title TextView. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id and throws if one is absent, so every field of an
 * instance is non-null. Callers then read the public fields instead of calling findViewById
 * themselves.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class KeyVarietiesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView keyVarietiesRecyclerView;

  @NonNull
  public final TextView keyVarietiesTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view.
   */
  private KeyVarietiesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView keyVarietiesRecyclerView, @NonNull TextView keyVarietiesTitle) {
    this.rootView = rootView;
    this.keyVarietiesRecyclerView = keyVarietiesRecyclerView;
    this.keyVarietiesTitle = keyVarietiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static KeyVarietiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyVarietiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater builds layout params from
    // it without attaching. With true, inflate would return the parent instead, and bind would be
    // given the wrong view.
    View root = inflater.inflate(R.layout.key_varieties_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyVarietiesItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Views are checked in the order written, so if both are absent the recycler view's id is the
    // one reported.
    missingId: {
      id = R.id.keyVarietiesRecyclerView;
      RecyclerView keyVarietiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keyVarietiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.keyVarietiesTitle;
      TextView keyVarietiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyVarietiesTitle == null) {
        break missingId;
      }

      return new KeyVarietiesItemBinding((ConstraintLayout) rootView, keyVarietiesRecyclerView,
          keyVarietiesTitle);
    }
    // id still holds the id that failed. For example, if only the title is absent, the message
    // ends with the resource name of keyVarietiesTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
