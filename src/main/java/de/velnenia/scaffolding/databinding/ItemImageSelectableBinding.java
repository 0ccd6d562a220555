/*
 * Holds typed references to the views of the item_image_selectable layout: the RelativeLayout root
 * plus four children found by id. bind builds an instance from an existing view tree and throws as
 * soon as a required child is absent. Both inflate overloads create the tree and then pass its
 * root to bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemImageSelectableBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final ImageView selectedOverlay;

  private ItemImageSelectableBinding(@NonNull RelativeLayout root, @NonNull ImageView image,
      @NonNull FrameLayout layout, @NonNull AppCompatImageView selected,
      @NonNull ImageView selectedOverlay) {
    this.root = root;
    this.image = image;
    this.layout = layout;
    this.selected = selected;
    this.selectedOverlay = selectedOverlay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageSelectableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child. Lookups run in
    // field order, so a tree lacking both layout and selected reports layout.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      ImageView selectedOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      return new ItemImageSelectableBinding((RelativeLayout) rootView, image, layout, selected,
          selectedOverlay);
    }
    // getResourceName yields the package:id/name form, so the thrown message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemImageSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, while parent still
    // supplies layout params. The root is then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_image_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
