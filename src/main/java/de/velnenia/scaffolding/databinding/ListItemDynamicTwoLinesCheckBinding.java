/*
 * Holds typed references to the views of the list_item_dynamic_two_lines_check layout, a
 * RelativeLayout root with an image container, an icon and two text views. Either inflate path
 * creates the view tree and hands its root to bind, which resolves every child by ID and builds
 * the instance. bind can also be called directly on a view inflated elsewhere. Instances keep
 * nothing but these final references, so they point at one view tree for as long as the caller
 * keeps it.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemDynamicTwoLinesCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private so that only bind creates instances, which ensures every field is non-null.
   */
  private ListItemDynamicTwoLinesCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageContainer, @NonNull AppCompatImageView imageViewIcon,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageViewIcon = imageViewIcon;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDynamicTwoLinesCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found; the throw below reads it.
    missingId: {
      id = R.id.imageContainer;
      LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      AppCompatImageView imageViewIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ListItemDynamicTwoLinesCheckBinding((RelativeLayout) rootView, imageContainer,
          imageViewIcon, text1, text2);
    }
    // Example: if imageContainer is found but imageView_icon is not, id holds R.id.imageView_icon
    // and the message ends in a resource name of the form package:id/imageView_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemDynamicTwoLinesCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDynamicTwoLinesCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which bind needs; parent only supplies layout params, and with a null parent the root's
    // layout attributes are not applied.
    View root = inflater.inflate(R.layout.list_item_dynamic_two_lines_check, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
