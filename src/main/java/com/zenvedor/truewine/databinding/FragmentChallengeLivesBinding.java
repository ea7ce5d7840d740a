/*
 * Gives typed access to the three heart icons in the fragment_challenge_lives layout. inflate
 * inflates the layout and passes its root to bind. bind finds each heart by id, throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding.
 * frameLayout17 and getRoot return the same root ConstraintLayout.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentChallengeLivesBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding
   */
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root view itself to this field.
   */
  public final ConstraintLayout frameLayout17;

  public final ImageView heartIconView1;

  public final ImageView heartIconView2;

  public final ImageView heartIconView3;

  private FragmentChallengeLivesBinding(ConstraintLayout rootView,
      ConstraintLayout frameLayout17, ImageView heartIconView1, ImageView heartIconView2,
      ImageView heartIconView3) {
    this.rootView = rootView;
    this.frameLayout17 = frameLayout17;
    this.heartIconView1 = heartIconView1;
    this.heartIconView2 = heartIconView2;
    this.heartIconView3 = heartIconView3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChallengeLivesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChallengeLivesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. The attach step below
    // is separate and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_challenge_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeLivesBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing heart can be reported.
      ConstraintLayout frameLayout17 = (ConstraintLayout) rootView;

      id = R.id.heartIconView1;
      ImageView heartIconView1 = ViewBindings.findChildViewById(rootView, id);
      if (heartIconView1 == null) {
        break missingId;
      }

      id = R.id.heartIconView2;
      ImageView heartIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (heartIconView2 == null) {
        break missingId;
      }

      id = R.id.heartIconView3;
      ImageView heartIconView3 = ViewBindings.findChildViewById(rootView, id);
      if (heartIconView3 == null) {
        break missingId;
      }

      return new FragmentChallengeLivesBinding((ConstraintLayout) rootView, frameLayout17,
          heartIconView1, heartIconView2, heartIconView3);
    }
    // id still holds the heart whose lookup returned null. For example, if heartIconView1 is found
    // but heartIconView2 is not, the block is left with id equal to R.id.heartIconView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
