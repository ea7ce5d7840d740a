/*
 * Binds the main-map layout to typed fields for its region-browse container, map container,
 * MapView and subscribe-card container, plus the root. inflate creates the tree detached,
 * optionally adds it to a parent, and hands the root to bind. bind resolves the four children by
 * id in order and builds the binding, or throws naming the first missing one. The root appears
 * twice, as rootView and fragmentMainMap.
 */
package com.zenvedor.truewine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.zenvedor.truewine.R;

public final class FragmentMainMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout browseRegionsContainer;

  /**
   * Same object as rootView, obtained by casting the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout fragmentMainMap;

  @NonNull
  public final ConstraintLayout mapFragmentContainer;

  /**
   * A map view from the Mapbox Maps library, found by id like the other children.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout subscribeCardContainer;

  private FragmentMainMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseRegionsContainer, @NonNull ConstraintLayout fragmentMainMap,
      @NonNull ConstraintLayout mapFragmentContainer, @NonNull MapView mapView,
      @NonNull ConstraintLayout subscribeCardContainer) {
    this.rootView = rootView;
    this.browseRegionsContainer = browseRegionsContainer;
    this.fragmentMainMap = fragmentMainMap;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapView = mapView;
    this.subscribeCardContainer = subscribeCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Passing
    // parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
    // Attachment requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The first lookup to return null ends the block with id naming that view. With
    // browseRegionsContainer present and mapView missing, the error names R.id.mapView.
    missingId: {
      id = R.id.browseRegionsContainer;
      ConstraintLayout browseRegionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseRegionsContainer == null) {
        break missingId;
      }

      // Cast after the first child check. A non-ConstraintLayout root throws ClassCastException
      // here, before mapFragmentContainer is searched.
      ConstraintLayout fragmentMainMap = (ConstraintLayout) rootView;

      id = R.id.mapFragmentContainer;
      ConstraintLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.subscribeCardContainer;
      ConstraintLayout subscribeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCardContainer == null) {
        break missingId;
      }

      return new FragmentMainMapBinding((ConstraintLayout) rootView, browseRegionsContainer,
          fragmentMainMap, mapFragmentContainer, mapView, subscribeCardContainer);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
