/*
 * Binds the item_project_image_received layout into eleven typed fields, one per required child
 * plus the root, so callers reach each view without searching again. Both inflate methods inflate
 * the layout and hand the root to bind, which resolves every child and builds the instance through
 * the private constructor. The root must be a ConstraintLayout. No field can be null once an
 * instance exists, because any lookup that fails stops construction with an exception.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.AspectRatioImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemProjectImageReceivedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView brokenImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView name;

  /**
   * Typed as AspectRatioImageView, so bind's cast fails with a ClassCastException, not the
   * missing-view message, if R.id.preview resolves to another view type.
   */
  @NonNull
  public final AspectRatioImageView preview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final TextView timestamp;

  private ItemProjectImageReceivedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView brokenImage, @NonNull ConstraintLayout container,
      @NonNull TextView dateHeader, @NonNull FrameLayout imageContainer, @NonNull TextView name,
      @NonNull AspectRatioImageView preview, @NonNull ProgressBar progress,
      @NonNull View selectedOverlay, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.body = body;
    this.brokenImage = brokenImage;
    this.container = container;
    this.dateHeader = dateHeader;
    this.imageContainer = imageContainer;
    this.name = name;
    this.preview = preview;
    this.progress = progress;
    this.selectedOverlay = selectedOverlay;
    this.timestamp = timestamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectImageReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in alphabetical order of id name share one exit: each sets id first, and the
    // first null breaks out of this block. Example: a layout lacking both name and progress
    // reports only name, since name is searched before progress and the break skips the rest.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.brokenImage;
      ImageView brokenImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.brokenImage);
      if (brokenImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateHeader);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.imageContainer);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      AspectRatioImageView preview = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, R.id.preview);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      // selectedOverlay is kept as a plain View, so this lookup needs no cast and accepts any view
      // type under that id.
      View selectedOverlay = ViewBindings.findChildViewById(rootView, R.id.selectedOverlay);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Reordering either side would silently assign views to the wrong fields where types
      // coincide, such as the four TextViews.
      return new ItemProjectImageReceivedBinding((ConstraintLayout) rootView, body, brokenImage,
          container, dateHeader, imageContainer, name, preview, progress, selectedOverlay,
          timestamp);
    }
    // Only reached after a break, with id still holding the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProjectImageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectImageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_project_image_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
