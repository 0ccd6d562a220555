/*
 * Binds the avatar_double_line_info layout: a RelativeLayout root and nine required child views,
 * among them image views, text views and two inner LinearLayouts. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the children in a
 * fixed order and hands all of them to the private constructor. At the first missing child it
 * stops and throws a NullPointerException naming that resource. The finished binding holds only
 * final references into that one tree.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

public final class AvatarDoubleLineInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authState;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Typed as ShapeableImageView, unlike the neighbouring ImageView fields, so the material shape
   * settings are available without a cast.
   */
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewAvatarIcon;

  @NonNull
  public final ImageView leaderIcon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textViewText;

  /**
   * Reached only from bind once all nine lookups have succeeded, so no field is ever null.
   */
  private AvatarDoubleLineInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authState, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout imageContainer, @NonNull ShapeableImageView imageViewAvatar,
      @NonNull ImageView imageViewAvatarIcon, @NonNull ImageView leaderIcon,
      @NonNull TextView text1, @NonNull LinearLayout textLayout, @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.authState = authState;
    this.deleteIcon = deleteIcon;
    this.imageContainer = imageContainer;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewAvatarIcon = imageViewAvatarIcon;
    this.leaderIcon = leaderIcon;
    this.text1 = text1;
    this.textLayout = textLayout;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarDoubleLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root's own layout attributes are not resolved against a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarDoubleLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build matching layout params even when attachToParent is
    // false; passing false here keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.avatar_double_line_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarDoubleLineInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so on a break id holds the first one that
    // failed. For example, a tree lacking both leaderIcon and text1 reports leaderIcon, which is
    // checked first.
    missingId: {
      id = R.id.authState;
      ImageView authState = ViewBindings.findChildViewById(rootView, id);
      if (authState == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView_avatar;
      // A view with this id that is not a ShapeableImageView throws ClassCastException at this
      // assignment.
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageView_avatar_icon;
      ImageView imageViewAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarIcon == null) {
        break missingId;
      }

      id = R.id.leaderIcon;
      ImageView leaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaderIcon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textView_text;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new AvatarDoubleLineInfoBinding((RelativeLayout) rootView, authState, deleteIcon,
          imageContainer, imageViewAvatar, imageViewAvatarIcon, leaderIcon, text1, textLayout,
          textViewText);
    }
    // Reached only by a break; the resource name gives the full package:type/entry form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
