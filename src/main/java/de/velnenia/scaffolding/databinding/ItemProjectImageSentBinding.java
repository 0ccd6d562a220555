/*
 * Gives typed access to the views of the item_project_image_sent layout through final fields that
 * bind fills once. The two inflate methods create the view tree and delegate to bind, while bind
 * alone can wrap a tree inflated elsewhere. Either way, a missing child aborts with an exception
 * before any instance exists. getRoot returns the same view that bind received, cast to
 * ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.AspectRatioImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemProjectImageSentBinding {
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
  public final AspectRatioImageView preview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View selectedOverlay;

  /**
   * Declared as AppCompatImageView, a narrower type than the ImageView used for brokenImage, so
   * the view under R.id.state must be that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView state;

  @NonNull
  public final TextView timestamp;

  private ItemProjectImageSentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView brokenImage, @NonNull ConstraintLayout container,
      @NonNull TextView dateHeader, @NonNull FrameLayout imageContainer,
      @NonNull AspectRatioImageView preview, @NonNull ProgressBar progress,
      @NonNull View selectedOverlay, @NonNull AppCompatImageView state,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.body = body;
    this.brokenImage = brokenImage;
    this.container = container;
    this.dateHeader = dateHeader;
    this.imageContainer = imageContainer;
    this.preview = preview;
    this.progress = progress;
    this.selectedOverlay = selectedOverlay;
    this.state = state;
    this.timestamp = timestamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectImageSentBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return at its end or by a break at the first lookup that
    // comes back null. id holds the id of the last lookup started, which is the failing one on a
    // break. With ten children searched alphabetically, a missing timestamp is reported only if
    // all nine before it were found.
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
      View selectedOverlay = ViewBindings.findChildViewById(rootView, R.id.selectedOverlay);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.state;
      // The cast is applied to the lookup result before the null check; casting null succeeds, so
      // a missing view still reaches the break rather than throwing here.
      AppCompatImageView state = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      return new ItemProjectImageSentBinding((ConstraintLayout) rootView, body, brokenImage,
          container, dateHeader, imageContainer, preview, progress, selectedOverlay, state,
          timestamp);
    }
    // getResourceName resolves the int id against the root's resources, producing a
    // package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProjectImageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectImageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters on the root without attaching it.
    // The explicit addView attaches it only when asked, and a null parent with a true flag fails
    // there.
    View root = inflater.inflate(R.layout.item_project_image_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
