/*
 * Gives typed access to the fourteen named views of the activity_photo_preview layout under a
 * RelativeLayout root. inflate creates the tree and optionally attaches it, then calls bind. bind
 * searches for each child by id in a fixed order and stops at the first one missing. photoOverlay
 * and statebar are wrapped in their own binding classes, so their inner views are reached through
 * nested bindings. Only when every lookup succeeds is the root cast and the immutable binding
 * built; otherwise a NullPointerException names the missing resource.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoPreviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateCreated;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final ImageView imageInfoPhotoPreview;

  @NonNull
  public final LinearLayout metaDataLayout;

  @NonNull
  public final TextView noImagesPhotoPreview;

  /**
   * Holds the nested binding for the photoOverlay child rather than the raw view. Its own views
   * are reached through this object.
   */
  @NonNull
  public final OverlayPhotoPreviewBinding photoOverlay;

  @NonNull
  public final ProgressBar progressBarPhotoPreviewSync;

  /**
   * Holds the nested binding for the statebar child, built inside bind from the view found under
   * that id.
   */
  @NonNull
  public final StateBarBinding statebar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uploader;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView date, @NonNull TextView dateCreated,
      @NonNull TextView desc, @NonNull RelativeLayout imageGroup,
      @NonNull ImageView imageInfoPhotoPreview, @NonNull LinearLayout metaDataLayout,
      @NonNull TextView noImagesPhotoPreview, @NonNull OverlayPhotoPreviewBinding photoOverlay,
      @NonNull ProgressBar progressBarPhotoPreviewSync, @NonNull StateBarBinding statebar,
      @NonNull Toolbar toolbar, @NonNull TextView uploader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.date = date;
    this.dateCreated = dateCreated;
    this.desc = desc;
    this.imageGroup = imageGroup;
    this.imageInfoPhotoPreview = imageInfoPhotoPreview;
    this.metaDataLayout = metaDataLayout;
    this.noImagesPhotoPreview = noImagesPhotoPreview;
    this.photoOverlay = photoOverlay;
    this.progressBarPhotoPreviewSync = progressBarPhotoPreviewSync;
    this.statebar = statebar;
    this.toolbar = toolbar;
    this.uploader = uploader;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root; the parent is
    // dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If both desc and uploader are absent, the
    // loop stops at desc, and uploader is never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateCreated;
      TextView dateCreated = ViewBindings.findChildViewById(rootView, id);
      if (dateCreated == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      RelativeLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageInfoPhotoPreview;
      ImageView imageInfoPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoPhotoPreview == null) {
        break missingId;
      }

      id = R.id.metaDataLayout;
      LinearLayout metaDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaDataLayout == null) {
        break missingId;
      }

      id = R.id.noImagesPhotoPreview;
      TextView noImagesPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (noImagesPhotoPreview == null) {
        break missingId;
      }

      id = R.id.photoOverlay;
      View photoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (photoOverlay == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookup sequence. An exception from it propagates
      // directly, and the views after photoOverlay are not searched.
      OverlayPhotoPreviewBinding binding_photoOverlay = OverlayPhotoPreviewBinding.bind(photoOverlay);

      id = R.id.progressBarPhotoPreviewSync;
      ProgressBar progressBarPhotoPreviewSync = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhotoPreviewSync == null) {
        break missingId;
      }

      id = R.id.statebar;
      View statebar = ViewBindings.findChildViewById(rootView, id);
      if (statebar == null) {
        break missingId;
      }
      // Same pattern as photoOverlay: statebar must exist before its nested binding is built, and
      // a failure inside StateBarBinding.bind is not caught by the label.
      StateBarBinding binding_statebar = StateBarBinding.bind(statebar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploader;
      TextView uploader = ViewBindings.findChildViewById(rootView, id);
      if (uploader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching here means all fourteen lookups returned non-null. The root cast can still throw
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, appbar, date, dateCreated,
          desc, imageGroup, imageInfoPhotoPreview, metaDataLayout, noImagesPhotoPreview,
          binding_photoOverlay, progressBarPhotoPreviewSync, binding_statebar, toolbar, uploader,
          viewPager);
    }
    // id holds the last lookup attempted, so the message names exactly the first missing view in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
