/*
 * Binds the fragment_profile layout to typed fields. inflate creates the tree and passes it to
 * bind, which treats the root as profileConstraintLayout and looks up two children by ID. The
 * holder is built only when both are found. profileConstraintLayout and getRoot are the same
 * object.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout profileConstraintLayout;

  @NonNull
  public final ConstraintLayout profileFragmentContainer;

  @NonNull
  public final RecyclerView profileRecyclerView;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileConstraintLayout,
      @NonNull ConstraintLayout profileFragmentContainer,
      @NonNull RecyclerView profileRecyclerView) {
    this.rootView = rootView;
    this.profileConstraintLayout = profileConstraintLayout;
    this.profileFragmentContainer = profileFragmentContainer;
    this.profileRecyclerView = profileRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root; ViewBinding callers use it to display the whole layout.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false. Attaching, if
    // requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root cast directly; no lookup is done, so this line cannot trigger the missing-view
      // path.
      ConstraintLayout profileConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.profileFragmentContainer;
      // A separate ConstraintLayout found by ID under the root. If the view with that ID is a
      // different class, the assignment throws ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, profileConstraintLayout,
          profileFragmentContainer, profileRecyclerView);
    }
    // Names the first lookup that returned null, for example something ending in
    // id/profileRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
