/*
 * Wraps the region_card_item layout, whose ConstraintLayout root holds country and region
 * TextViews, a card View, four numbered region ImageViews and four wine style ImageViews. inflate
 * builds the tree and passes its root to bind. bind performs eleven id lookups in a fixed order
 * and stops at the first one absent, throwing a NullPointerException with that view's resource
 * name. A returned instance therefore has all eleven child fields non-null, and callers read them
 * directly.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvedor.truewine.R;

public final class RegionCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryTextView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View regionCardView;

  @NonNull
  public final ImageView regionIconView1;

  @NonNull
  public final ImageView regionIconView2;

  @NonNull
  public final ImageView regionIconView3;

  @NonNull
  public final ImageView regionIconView4;

  @NonNull
  public final TextView regionTextView;

  @NonNull
  public final ImageView wineStyleIconView;

  @NonNull
  public final ImageView wineStyleIconView1;

  @NonNull
  public final ImageView wineStyleIconView3;

  @NonNull
  public final ImageView wineStyleIconView4;

  /**
   * Private; only bind calls it, after all eleven lookups succeed, so no argument is null.
   */
  private RegionCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryTextView, @NonNull View regionCardView,
      @NonNull ImageView regionIconView1, @NonNull ImageView regionIconView2,
      @NonNull ImageView regionIconView3, @NonNull ImageView regionIconView4,
      @NonNull TextView regionTextView, @NonNull ImageView wineStyleIconView,
      @NonNull ImageView wineStyleIconView1, @NonNull ImageView wineStyleIconView3,
      @NonNull ImageView wineStyleIconView4) {
    this.rootView = rootView;
    this.countryTextView = countryTextView;
    this.regionCardView = regionCardView;
    this.regionIconView1 = regionIconView1;
    this.regionIconView2 = regionIconView2;
    this.regionIconView3 = regionIconView3;
    this.regionIconView4 = regionIconView4;
    this.regionTextView = regionTextView;
    this.wineStyleIconView = wineStyleIconView;
    this.wineStyleIconView1 = wineStyleIconView1;
    this.wineStyleIconView3 = wineStyleIconView3;
    this.wineStyleIconView4 = wineStyleIconView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root, not the parent. The parent
    // still shapes the root's layout params. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.region_card_item, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionCardItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run country, card, region icons 1 to 4, region text, then the wine style icons. When
    // several views are absent, only the earliest in that order is reported.
    missingId: {
      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      // The layout must contain a view with this id, but any View subclass is accepted here.
      id = R.id.regionCardView;
      View regionCardView = ViewBindings.findChildViewById(rootView, id);
      if (regionCardView == null) {
        break missingId;
      }

      // The four region icons are checked in numeric order. If regionIconView2 and regionIconView3
      // are both absent, for example, regionIconView2 is reported.
      id = R.id.regionIconView1;
      ImageView regionIconView1 = ViewBindings.findChildViewById(rootView, id);
      if (regionIconView1 == null) {
        break missingId;
      }

      id = R.id.regionIconView2;
      ImageView regionIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (regionIconView2 == null) {
        break missingId;
      }

      id = R.id.regionIconView3;
      ImageView regionIconView3 = ViewBindings.findChildViewById(rootView, id);
      if (regionIconView3 == null) {
        break missingId;
      }

      id = R.id.regionIconView4;
      ImageView regionIconView4 = ViewBindings.findChildViewById(rootView, id);
      if (regionIconView4 == null) {
        break missingId;
      }

      id = R.id.regionTextView;
      TextView regionTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionTextView == null) {
        break missingId;
      }

      // The wine style icons are checked in the order unnumbered, 1, 3, 4, matching the fields.
      id = R.id.wineStyleIconView;
      ImageView wineStyleIconView = ViewBindings.findChildViewById(rootView, id);
      if (wineStyleIconView == null) {
        break missingId;
      }

      id = R.id.wineStyleIconView1;
      ImageView wineStyleIconView1 = ViewBindings.findChildViewById(rootView, id);
      if (wineStyleIconView1 == null) {
        break missingId;
      }

      id = R.id.wineStyleIconView3;
      ImageView wineStyleIconView3 = ViewBindings.findChildViewById(rootView, id);
      if (wineStyleIconView3 == null) {
        break missingId;
      }

      id = R.id.wineStyleIconView4;
      ImageView wineStyleIconView4 = ViewBindings.findChildViewById(rootView, id);
      if (wineStyleIconView4 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even though
      // all lookups passed.
      return new RegionCardItemBinding((ConstraintLayout) rootView, countryTextView, regionCardView,
          regionIconView1, regionIconView2, regionIconView3, regionIconView4, regionTextView,
          wineStyleIconView, wineStyleIconView1, wineStyleIconView3, wineStyleIconView4);
    }
    // id still holds the id that failed, for example the resource name of wineStyleIconView4 when
    // only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
