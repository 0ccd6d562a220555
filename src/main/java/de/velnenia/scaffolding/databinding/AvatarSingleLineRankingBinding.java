/*
 * Binds the avatar_single_line_ranking layout: a LinearLayout root holding two ShapeableImageViews
 * and seven TextViews, all required. inflate builds the tree and passes its root to bind. bind
 * looks each child up by id in a fixed order and hands them to the private constructor. At the
 * first absent child it throws a NullPointerException whose message holds that view's resource
 * name. The binding only stores references; setting text or images is left to callers.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

public final class AvatarSingleLineRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  /**
   * Unlike the same id in the other avatar bindings, this one is a ShapeableImageView, so the view
   * under imageView_avatar_icon must be of that class here.
   */
  @NonNull
  public final ShapeableImageView imageViewAvatarIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView measurementCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final TextView prizeMoney;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView total;

  /**
   * Called only by bind with every view already found, so all nine fields are non-null.
   */
  private AvatarSingleLineRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageViewAvatar, @NonNull ShapeableImageView imageViewAvatarIcon,
      @NonNull TextView likeCount, @NonNull TextView measurementCount, @NonNull TextView name,
      @NonNull TextView photoCount, @NonNull TextView prizeMoney, @NonNull TextView rank,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewAvatarIcon = imageViewAvatarIcon;
    this.likeCount = likeCount;
    this.measurementCount = measurementCount;
    this.name = name;
    this.photoCount = photoCount;
    this.prizeMoney = prizeMoney;
    this.rank = rank;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSingleLineRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarSingleLineRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.avatar_single_line_ranking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSingleLineRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, and because id is set beforehand, it names that view. For
    // example, a tree without rank and total reports rank and never searches for total.
    missingId: {
      id = R.id.imageView_avatar;
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageView_avatar_icon;
      ShapeableImageView imageViewAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarIcon == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.measurementCount;
      TextView measurementCount = ViewBindings.findChildViewById(rootView, id);
      if (measurementCount == null) {
        break missingId;
      }

      id = R.id.name;
      // The view with the id name must be a TextView, otherwise this assignment throws
      // ClassCastException.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photoCount;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.prizeMoney;
      TextView prizeMoney = ViewBindings.findChildViewById(rootView, id);
      if (prizeMoney == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new AvatarSingleLineRankingBinding((LinearLayout) rootView, imageViewAvatar,
          imageViewAvatarIcon, likeCount, measurementCount, name, photoCount, prizeMoney, rank,
          total);
    }
    // Reached only by a break; the resource name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
