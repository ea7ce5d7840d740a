/*
 * Holds typed references to the views of the discount paywall screen. Inflating
 * R.layout.fragment_discount_paywall through either inflate method leads to bind, which resolves
 * eight child views by ID one after another and takes the root itself as frameLayout26. Any absent
 * child stops the sequence and raises a NullPointerException naming that child, so a returned
 * instance always has every field set. Its fields are final and fixed from construction.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class FragmentDiscountPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfoTextView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView discountFragmentTitleView;

  @NonNull
  public final TextView discountMessageTextView;

  @NonNull
  public final Button discountPaywallButton;

  /**
   * Points at the root view, the same object getRoot() returns, rather than at a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout26;

  @NonNull
  public final TextView limitedTimeTextView;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final TextView pricingLabel;

  private FragmentDiscountPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoTextView,
      @NonNull ImageView backgroundImageView, @NonNull TextView discountFragmentTitleView,
      @NonNull TextView discountMessageTextView, @NonNull Button discountPaywallButton,
      @NonNull ConstraintLayout frameLayout26, @NonNull TextView limitedTimeTextView,
      @NonNull Button notNowButton, @NonNull TextView pricingLabel) {
    this.rootView = rootView;
    this.additionalInfoTextView = additionalInfoTextView;
    this.backgroundImageView = backgroundImageView;
    this.discountFragmentTitleView = discountFragmentTitleView;
    this.discountMessageTextView = discountMessageTextView;
    this.discountPaywallButton = discountPaywallButton;
    this.frameLayout26 = frameLayout26;
    this.limitedTimeTextView = limitedTimeTextView;
    this.notNowButton = notNowButton;
    this.pricingLabel = pricingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form is called with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view equal to the layout root, which bind needs;
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_discount_paywall, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountPaywallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null. Because id is assigned
    // just before each lookup, it then holds the missing view's ID. For example, with
    // limitedTimeTextView absent, five lookups succeed and the sixth breaks with id =
    // R.id.limitedTimeTextView.
    missingId: {
      id = R.id.additionalInfoTextView;
      TextView additionalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.discountFragmentTitleView;
      TextView discountFragmentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (discountFragmentTitleView == null) {
        break missingId;
      }

      id = R.id.discountMessageTextView;
      TextView discountMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountMessageTextView == null) {
        break missingId;
      }

      id = R.id.discountPaywallButton;
      Button discountPaywallButton = ViewBindings.findChildViewById(rootView, id);
      if (discountPaywallButton == null) {
        break missingId;
      }

      // Taken from the root by cast, between the lookups, without changing id; a root of another
      // type throws ClassCastException here.
      ConstraintLayout frameLayout26 = (ConstraintLayout) rootView;

      id = R.id.limitedTimeTextView;
      TextView limitedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeTextView == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.pricingLabel;
      TextView pricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingLabel == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and frameLayout26 refer to the same
      // ConstraintLayout.
      return new FragmentDiscountPaywallBinding((ConstraintLayout) rootView,
          additionalInfoTextView, backgroundImageView, discountFragmentTitleView,
          discountMessageTextView, discountPaywallButton, frameLayout26, limitedTimeTextView,
          notNowButton, pricingLabel);
    }
    // The missing view is reported by full name, for example
    // "com.zenvedor.truewine:id/notNowButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
