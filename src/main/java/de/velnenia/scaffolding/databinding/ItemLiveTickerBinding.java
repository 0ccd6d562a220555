/*
 * Binds the item_live_ticker layout, whose LinearLayout root contains eleven required children.
 * Among them are two ShapeableImageViews, a CardView, a ProgressBar and an AspectRatioImageView
 * from the app's own views package. bind resolves each child by id in a fixed order, casts it to
 * its declared type and stops at the first absent one with an exception naming it. The inflate
 * overloads create the view tree and then delegate to bind, so every path to an instance applies
 * the same checks. Fields are final, so a binding describes exactly one tree.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.views.AspectRatioImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemLiveTickerBinding {
  /**
   * The same view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarBackground;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView brokenImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * Declared as AspectRatioImageView, so the view under the preview id must be that class or a
   * subclass. A plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final AspectRatioImageView preview;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timestamp;

  private ItemLiveTickerBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView avatarBackground, @NonNull ImageView avatarIcon,
      @NonNull ImageView brokenImage, @NonNull CardView card, @NonNull TextView content,
      @NonNull TextView name, @NonNull AspectRatioImageView preview,
      @NonNull FrameLayout previewContainer, @NonNull ProgressBar progress,
      @NonNull TextView timestamp) {
    this.root = root;
    this.avatar = avatar;
    this.avatarBackground = avatarBackground;
    this.avatarIcon = avatarIcon;
    this.brokenImage = brokenImage;
    this.card = card;
    this.content = content;
    this.name = name;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.progress = progress;
    this.timestamp = timestamp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveTickerBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, each assigning id first, and whichever returns null first breaks out,
    // leaving id for the message. A tree missing both card and timestamp reports card, since card
    // is looked up fifth and timestamp last.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView, so the root itself is never matched even if it
      // carries one of these ids.
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBackground;
      ShapeableImageView avatarBackground =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      ImageView avatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.brokenImage;
      ImageView brokenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brokenImage == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      AspectRatioImageView preview = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the constructor arguments follow field
      // order.
      return new ItemLiveTickerBinding((LinearLayout) rootView, avatar, avatarBackground, avatarIcon,
          brokenImage, card, content, name, preview, previewContainer, progress, timestamp);
    }
    // For example, a tree without progress reaches here with id equal to R.id.progress and throws
    // a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root and not parent. When given, parent
    // still supplies layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_live_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
