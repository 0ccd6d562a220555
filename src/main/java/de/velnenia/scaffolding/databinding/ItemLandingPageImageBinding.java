/*
 * Holds the ConstraintLayout root of item_landing_page_image together with its image and
 * scroll_view children. bind finds both by id and fails on the first missing one; the inflate
 * overloads create the layout before calling bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLandingPageImageBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Bound from the resource id scroll_view, which is spelled differently from this field name.
   */
  @NonNull
  public final ScrollView scrollView;

  private ItemLandingPageImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ScrollView scrollView) {
    this.root = root;
    this.image = image;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLandingPageImageBinding bind(@NonNull View rootView) {
    int id;
    // image is checked before scroll_view, so if both are absent only image is named in the
    // exception.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Both children were found. The root cast throws ClassCastException when the layout's root
      // is not a ConstraintLayout.
      return new ItemLandingPageImageBinding((ConstraintLayout) rootView, image, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLandingPageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingPageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root pick up layout params from parent, and
    // keeps inflate returning the root instead of parent.
    View root = inflater.inflate(R.layout.item_landing_page_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
