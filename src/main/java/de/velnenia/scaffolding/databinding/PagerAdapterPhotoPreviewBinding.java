/*
 * Binds the pager_adapter_photo_preview layout, which has a CoordinatorLayout root, to typed
 * fields. One of those fields is itself a nested binding over the comments container view. Both
 * inflate methods end in bind, which checks six child IDs in order. It wraps the comments
 * container in its own binding and throws an exception naming the first ID it cannot find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import de.velnenia.scaffolding.R;

public final class PagerAdapterPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built by BottomSheetCommentsBinding.bind from the view found under
   * R.id.commentsContainer. The container's own children are reached through this object.
   */
  @NonNull
  public final BottomSheetCommentsBinding commentsContainer;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow;

  private PagerAdapterPhotoPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCommentsBinding commentsContainer, @NonNull PhotoView image,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageStatus,
      @NonNull ProgressBar progressBar, @NonNull View shadow) {
    this.rootView = rootView;
    this.commentsContainer = commentsContainer;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageStatus = imageStatus;
    this.progressBar = progressBar;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerAdapterPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerAdapterPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the attaching happens below. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.pager_adapter_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerAdapterPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.commentsContainer;
      View commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the five remaining
      // IDs are checked. Its bind therefore runs even when a later view turns out to be missing
      // and this method then throws.
      BottomSheetCommentsBinding binding_commentsContainer = BottomSheetCommentsBinding.bind(commentsContainer);

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded. A root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view exception.
      return new PagerAdapterPhotoPreviewBinding((CoordinatorLayout) rootView,
          binding_commentsContainer, image, imageLayout, imageStatus, progressBar, shadow);
    }
    // id still holds the ID whose lookup returned null. For example, it is R.id.progressBar if
    // image, imageLayout and imageStatus were found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
