/*
 * Wraps the list_item_image_description_label_upload layout, a LinearLayout root with one required
 * image view under R.id.img. inflate builds the tree and delegates to bind, which searches the
 * root's view tree for img and either returns a binding or throws if it is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemImageDescriptionLabelUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never null after bind succeeds.
   */
  @NonNull
  public final AppCompatImageView img;

  private ListItemImageDescriptionLabelUploadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageDescriptionLabelUploadBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below is reached only when img is missing, and id then
    // always holds R.id.img.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new ListItemImageDescriptionLabelUploadBinding((LinearLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemImageDescriptionLabelUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageDescriptionLabelUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not the parent, goes to bind;
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.list_item_image_description_label_upload, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
