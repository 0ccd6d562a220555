/*
 * Holds typed references to the views of the recyclerview_gallery_media_item layout so callers do
 * not repeat id lookups. An instance comes either from inflate, which builds the view tree and
 * then delegates to bind, or from bind called directly on a tree that is already inflated. bind
 * looks up each required child by id in a fixed order. It either builds the holder with every view
 * present or throws, so a constructed instance never holds a null view. The root is a
 * RelativeLayout and is reachable both through getRoot and through the public layout field.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerviewGalleryMediaItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  private RecyclerviewGalleryMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxImage, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull LinearLayout iconLayout, @NonNull FrameLayout imageContainer,
      @NonNull FrameLayout imageLayout, @NonNull AppCompatImageView imageOverlay,
      @NonNull ImageView imageView, @NonNull RelativeLayout layout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.description = description;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.imageContainer = imageContainer;
    this.imageLayout = imageLayout;
    this.imageOverlay = imageOverlay;
    this.imageView = imageView;
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewGalleryMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewGalleryMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout params and the attach is done by addView below; with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.recyclerview_gallery_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static RecyclerviewGalleryMediaItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the most recent lookup, so breaking out of this block leaves the
    // failing view's id for the message below; if description and icon are both absent, the break
    // happens with id set to R.id.description and only that name is reported.
    missingId: {
      id = R.id.checkboxImage;
      CheckBox checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      AppCompatImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup here: layout is the root itself cast to RelativeLayout, so it cannot be missing,
      // but a root of another type throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RecyclerviewGalleryMediaItemBinding((RelativeLayout) rootView, checkboxImage,
          description, icon, iconLayout, imageContainer, imageLayout, imageOverlay, imageView,
          layout, progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
