/*
 * Binds the fragment_basic_paywall layout, exposing its header image, title, two paragraphs and
 * three buttons as typed fields. The inflate overloads create the tree and forward its root to
 * bind. bind casts the root to ConstraintLayout first, then finds the seven children by id in
 * field order, throwing a NullPointerException that names the first absent one. The root is
 * exposed twice, through getRoot and through basicPaywallFragmentView.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

/** A view binding for the fragment_basic_paywall layout. */
public final class FragmentBasicPaywallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the one cast of the root.
   */
  public final ConstraintLayout basicPaywallFragmentView;

  public final ImageView basicPaywallHeaderImageView;

  public final Button basicPaywallSubscribeButton;

  public final TextView basicPaywallTitleView;

  public final Button basicPaywallXButton;

  public final TextView paywallParagraphView;

  public final TextView paywallParagraphView2;

  public final Button seeOptionsButton;

  /**
   * Private so instances come only from bind, after each looked-up reference has been checked
   * non-null.
   */
  private FragmentBasicPaywallBinding(ConstraintLayout rootView,
      ConstraintLayout basicPaywallFragmentView, ImageView basicPaywallHeaderImageView,
      Button basicPaywallSubscribeButton, TextView basicPaywallTitleView, Button basicPaywallXButton,
      TextView paywallParagraphView, TextView paywallParagraphView2, Button seeOptionsButton) {
    this.rootView = rootView;
    this.basicPaywallFragmentView = basicPaywallFragmentView;
    this.basicPaywallHeaderImageView = basicPaywallHeaderImageView;
    this.basicPaywallSubscribeButton = basicPaywallSubscribeButton;
    this.basicPaywallTitleView = basicPaywallTitleView;
    this.basicPaywallXButton = basicPaywallXButton;
    this.paywallParagraphView = paywallParagraphView;
    this.paywallParagraphView2 = paywallParagraphView2;
    this.seeOptionsButton = seeOptionsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBasicPaywallBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the root is created with no container to supply layout
    // parameters, and the caller places it.
    return inflate(inflater, null, false);
  }

  public static FragmentBasicPaywallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; attachToRoot
    // stays false so the returned view is the root itself that bind expects.
    View root = inflater.inflate(R.layout.fragment_basic_paywall, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBasicPaywallBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Cast before any lookup and before id is set, so a root of the wrong type throws
      // ClassCastException at once instead of reporting a missing view.
      ConstraintLayout basicPaywallFragmentView = (ConstraintLayout) rootView;

      id = R.id.basicPaywallHeaderImageView;
      ImageView basicPaywallHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (basicPaywallHeaderImageView == null) {
        break missingId;
      }

      id = R.id.basicPaywallSubscribeButton;
      Button basicPaywallSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (basicPaywallSubscribeButton == null) {
        break missingId;
      }

      id = R.id.basicPaywallTitleView;
      TextView basicPaywallTitleView = ViewBindings.findChildViewById(rootView, id);
      if (basicPaywallTitleView == null) {
        break missingId;
      }

      id = R.id.basicPaywallXButton;
      Button basicPaywallXButton = ViewBindings.findChildViewById(rootView, id);
      if (basicPaywallXButton == null) {
        break missingId;
      }

      id = R.id.paywallParagraphView;
      TextView paywallParagraphView = ViewBindings.findChildViewById(rootView, id);
      if (paywallParagraphView == null) {
        break missingId;
      }

      // Looked up by its own id, distinct from paywallParagraphView, so each paragraph must be
      // present on its own.
      id = R.id.paywallParagraphView2;
      TextView paywallParagraphView2 = ViewBindings.findChildViewById(rootView, id);
      if (paywallParagraphView2 == null) {
        break missingId;
      }

      id = R.id.seeOptionsButton;
      Button seeOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOptionsButton == null) {
        break missingId;
      }

      return new FragmentBasicPaywallBinding((ConstraintLayout) rootView, basicPaywallFragmentView,
          basicPaywallHeaderImageView, basicPaywallSubscribeButton, basicPaywallTitleView,
          basicPaywallXButton, paywallParagraphView, paywallParagraphView2, seeOptionsButton);
    }
    // id holds the id of the failed lookup; the message carries its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
