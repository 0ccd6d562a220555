/*
 * Binds the list_item_scoreboard layout, a LinearLayout root with a Material ShapeableImageView,
 * an image view and five text views. bind runs seven lookups in a fixed order, each casting to the
 * field's type, and constructs the binding only after all succeed. The first missing view ends in
 * a NullPointerException with its resource name. The inflate overloads only produce the view tree
 * and hand its root to bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemScoreboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeableImageView, so the layout must use that Material class under R.id.avatar or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView documentation;

  @NonNull
  public final TextView invoices;

  @NonNull
  public final TextView media;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeTrackEvents;

  /**
   * Argument order matches field order; the constructor is private so only bind, after its checks,
   * creates instances.
   */
  private ListItemScoreboardBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView avatarIcon,
      @NonNull TextView documentation, @NonNull TextView invoices, @NonNull TextView media,
      @NonNull TextView name, @NonNull TextView timeTrackEvents) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.documentation = documentation;
    this.invoices = invoices;
    this.media = media;
    this.name = name;
    this.timeTrackEvents = timeTrackEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go avatar, avatarIcon, documentation, invoices, media, name, timeTrackEvents; a
    // break leaves id at the first ID not found.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      ImageView avatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.documentation;
      TextView documentation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (documentation == null) {
        break missingId;
      }

      id = R.id.invoices;
      TextView invoices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoices == null) {
        break missingId;
      }

      id = R.id.media;
      TextView media = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.timeTrackEvents;
      TextView timeTrackEvents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTrackEvents == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the root cast requires a LinearLayout.
      return new ListItemScoreboardBinding((LinearLayout) rootView, avatar, avatarIcon,
          documentation, invoices, media, name, timeTrackEvents);
    }
    // Example: with avatar and avatarIcon present but documentation absent, id equals
    // R.id.documentation and the message names it; invoices and the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout attributes are not applied until some parent
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value on the item root; parent only shapes layout params.
    View root = inflater.inflate(R.layout.list_item_scoreboard, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
