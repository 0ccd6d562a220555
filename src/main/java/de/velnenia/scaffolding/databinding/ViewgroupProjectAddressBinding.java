/*
 * Inflates or wraps the viewgroup_project_address layout, a RelativeLayout root holding an address
 * TextView and a location ImageButton. The inflate overloads pass the root to bind. bind finds the
 * two children by id, also exposes the root as viewGroupAddress, and throws naming the first child
 * it cannot find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewgroupProjectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton location;

  /**
   * Same instance as rootView, taken from a cast of the root in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout viewGroupAddress;

  private ViewgroupProjectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageButton location,
      @NonNull RelativeLayout viewGroupAddress) {
    this.rootView = rootView;
    this.address = address;
    this.location = location;
    this.viewGroupAddress = viewGroupAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupProjectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupProjectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params and returns the layout root.
    // Attaching on request requires a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_project_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupProjectAddressBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // address is looked up before location. If both are missing, the message names only address,
    // because the block is left at the first null.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.location;
      ImageButton location = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is not searched for by id. A root of another type throws ClassCastException here
      // instead of the missing-id exception.
      RelativeLayout viewGroupAddress = (RelativeLayout) rootView;

      return new ViewgroupProjectAddressBinding((RelativeLayout) rootView, address, location,
          viewGroupAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
