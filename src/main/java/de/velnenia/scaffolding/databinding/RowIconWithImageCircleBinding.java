/*
 * Binds the row_icon_with_image_circle layout, which places an included row_icon row next to a
 * circular image with its container, a progress bar, and an outer action menu and divider. bind
 * finds each direct view by id. For the include, it finds the included root and delegates to
 * RowIconBinding.bind, storing the nested binding in include2. Checks stop at the first absent id,
 * which is reported by resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowIconWithImageCircleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView circleImageView;

  @NonNull
  public final FrameLayout circleImageViewContainer;

  /**
   * A nested binding rather than a view; its views are reached through include2's own fields, and
   * its getRoot is the included row's root.
   */
  @NonNull
  public final RowIconBinding include2;

  @NonNull
  public final AppCompatImageButton outerActionMenu;

  @NonNull
  public final View outerDivider;

  @NonNull
  public final ProgressBar progressBar;

  private RowIconWithImageCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView circleImageView,
      @NonNull FrameLayout circleImageViewContainer, @NonNull RowIconBinding include2,
      @NonNull AppCompatImageButton outerActionMenu, @NonNull View outerDivider,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.circleImageViewContainer = circleImageViewContainer;
    this.include2 = include2;
    this.outerActionMenu = outerActionMenu;
    this.outerDivider = outerDivider;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconWithImageCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconWithImageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.row_icon_with_image_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconWithImageCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Check order is circleImageView, circleImageViewContainer, include2, outerActionMenu,
    // outerDivider, progressBar; the first absent one is reported.
    missingId: {
      id = R.id.circleImageView;
      ShapeableImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.circleImageViewContainer;
      FrameLayout circleImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewContainer == null) {
        break missingId;
      }

      id = R.id.include2;
      // Looked up as a plain View, since its type is checked and cast inside RowIconBinding.bind.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups, so a defect inside the included row throws from
      // the nested bind with an inner id even when later outer views are also missing; that
      // exception is not turned into a break here.
      RowIconBinding binding_include2 = RowIconBinding.bind(include2);

      id = R.id.outerActionMenu;
      AppCompatImageButton outerActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (outerActionMenu == null) {
        break missingId;
      }

      id = R.id.outerDivider;
      View outerDivider = ViewBindings.findChildViewById(rootView, id);
      if (outerDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RowIconWithImageCircleBinding((ConstraintLayout) rootView, circleImageView,
          circleImageViewContainer, binding_include2, outerActionMenu, outerDivider, progressBar);
    }
    // Only ids of this layout's direct lookups reach this point; failures inside the included row
    // have already thrown from RowIconBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
