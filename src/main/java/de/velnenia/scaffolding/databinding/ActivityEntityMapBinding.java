/*
 * Inflates or wraps the entity-map layout, a LinearLayout containing one FragmentContainerView
 * bound as mapView. inflate optionally attaches the inflated root to a parent and then delegates
 * to bind. bind looks up mapView once and either builds the holder or throws a
 * NullPointerException naming the missing id. With a single lookup, the error message can only
 * ever name mapView.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * mapView is a child of rootView, not the root itself, unlike layouts whose root is the container.
 */
public final class ActivityEntityMapBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView mapView;

  private ActivityEntityMapBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityEntityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false ensures the returned View is the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_entity_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntityMapBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The only way out of this block without returning is a null mapView lookup.
    missingId: {
      id = R.id.mapView;
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEntityMapBinding((LinearLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
