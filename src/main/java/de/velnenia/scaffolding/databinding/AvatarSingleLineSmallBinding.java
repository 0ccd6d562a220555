/*
 * Binds the avatar_single_line_small layout: a RelativeLayout root with two ShapeableImageViews,
 * two AppCompatImageViews and a TextView, all required. inflate creates the tree, attaches it to a
 * parent if asked, and calls bind. bind finds the five children by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

public final class AvatarSingleLineSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView circleImageView;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  /**
   * Here imageView_avatar_icon is an AppCompatImageView, so the layout must declare that id on a
   * view of this class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imageViewAvatarIcon;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final TextView textViewText;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private AvatarSingleLineSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView circleImageView, @NonNull ShapeableImageView imageViewAvatar,
      @NonNull AppCompatImageView imageViewAvatarIcon, @NonNull AppCompatImageView imageViewIcon,
      @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewAvatarIcon = imageViewAvatarIcon;
    this.imageViewIcon = imageViewIcon;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSingleLineSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarSingleLineSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent comes back and can be
    // bound.
    View root = inflater.inflate(R.layout.avatar_single_line_small, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSingleLineSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it at the first missing view. For example,
    // a missing circleImageView stops the lookups at once.
    missingId: {
      id = R.id.circleImageView;
      ShapeableImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.imageView_avatar;
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageView_avatar_icon;
      AppCompatImageView imageViewAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarIcon == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView_text;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root.
      return new AvatarSingleLineSmallBinding((RelativeLayout) rootView, circleImageView,
          imageViewAvatar, imageViewAvatarIcon, imageViewIcon, textViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
