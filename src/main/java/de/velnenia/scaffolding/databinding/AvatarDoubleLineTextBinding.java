/*
 * Binds the avatar_double_line_text layout: a RelativeLayout root with an avatar image, two
 * further icons and two text views, all required. inflate creates the tree and calls bind. bind
 * finds each child by id in declaration order and passes them to the private constructor, or
 * throws a NullPointerException naming the first id it could not find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

public final class AvatarDoubleLineTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewAvatarIcon;

  /**
   * Typed as AppCompatImageView, so its own methods are usable without a cast; a plain ImageView
   * under this id would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView textViewText;

  private AvatarDoubleLineTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageViewAvatar, @NonNull ImageView imageViewAvatarIcon,
      @NonNull AppCompatImageView imageViewIcon, @NonNull TextView subText,
      @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewAvatarIcon = imageViewAvatarIcon;
    this.imageViewIcon = imageViewIcon;
    this.subText = subText;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarDoubleLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarDoubleLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_double_line_text, parent, false);
    // Attaches only on request and only after inflation; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarDoubleLineTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, and a break leaves it at the missing view. For example,
    // without subText the later textView_text is never searched.
    missingId: {
      id = R.id.imageView_avatar;
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageView_avatar_icon;
      ImageView imageViewAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarIcon == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.textView_text;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // All five children were found; the cast assumes a RelativeLayout root.
      return new AvatarDoubleLineTextBinding((RelativeLayout) rootView, imageViewAvatar,
          imageViewAvatarIcon, imageViewIcon, subText, textViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
