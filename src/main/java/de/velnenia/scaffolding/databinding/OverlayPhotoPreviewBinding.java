/*
 * Binds the views of the overlay_photo_preview layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also hand bind a
 * root that is already inflated. bind looks up each required child by ID in a fixed order and
 * throws an exception naming the first one that is absent. The two working order task views are
 * looked up without that check and may stay null. The resulting object holds only view references
 * and keeps no other state.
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

import de.velnenia.scaffolding.R;

public final class OverlayPhotoPreviewBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns as this exact object. bind gets it by casting
   * the view it is given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeOverlayPhotoPreview;

  @NonNull
  public final TextView customerLabelDetailsOverlay;

  @NonNull
  public final TextView customerValueDetailsOverlay;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * searching the children for it.
   */
  @NonNull
  public final RelativeLayout detailsOverlay;

  @NonNull
  public final TextView entityLabelDetailsOverlay;

  @NonNull
  public final TextView entityTitleValueDetailsOverlay;

  @NonNull
  public final LinearLayout layoutImageDetailsLocation;

  @NonNull
  public final LinearLayout layoutImageDetailsLocationText;

  @NonNull
  public final LinearLayout layoutImageDetailsScaffold;

  @NonNull
  public final LinearLayout layoutImageDetailsScaffoldText;

  @NonNull
  public final TextView locationLabelDetailsOverlay;

  @NonNull
  public final ImageView locationMarkerDetailsOverlay;

  @NonNull
  public final TextView locationValueDetailsOverlay;

  @NonNull
  public final TextView projectLabelDetailsOverlay;

  @NonNull
  public final TextView projectTitleValueDetailsOverlay;

  @NonNull
  public final ImageView scaffoldImageDetailsOverlay;

  @NonNull
  public final TextView scaffoldLabelDetailsOverlay;

  @NonNull
  public final TextView scaffoldValueDetailsOverlay;

  /**
   * Null when the layout passed to bind has no view with this ID, and no exception is raised for
   * that. Callers must check for null before using it, and the same holds for
   * workingOrderTaskValue below.
   */
  @Nullable
  public final TextView workingOrderTaskTitle;

  @Nullable
  public final TextView workingOrderTaskValue;

  private OverlayPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeOverlayPhotoPreview, @NonNull TextView customerLabelDetailsOverlay,
      @NonNull TextView customerValueDetailsOverlay, @NonNull RelativeLayout detailsOverlay,
      @NonNull TextView entityLabelDetailsOverlay,
      @NonNull TextView entityTitleValueDetailsOverlay,
      @NonNull LinearLayout layoutImageDetailsLocation,
      @NonNull LinearLayout layoutImageDetailsLocationText,
      @NonNull LinearLayout layoutImageDetailsScaffold,
      @NonNull LinearLayout layoutImageDetailsScaffoldText,
      @NonNull TextView locationLabelDetailsOverlay,
      @NonNull ImageView locationMarkerDetailsOverlay,
      @NonNull TextView locationValueDetailsOverlay,
      @NonNull TextView projectLabelDetailsOverlay,
      @NonNull TextView projectTitleValueDetailsOverlay,
      @NonNull ImageView scaffoldImageDetailsOverlay,
      @NonNull TextView scaffoldLabelDetailsOverlay, @NonNull TextView scaffoldValueDetailsOverlay,
      @Nullable TextView workingOrderTaskTitle, @Nullable TextView workingOrderTaskValue) {
    // Only stores references that bind has already found and checks nothing itself. Because it is
    // private, bind is the only place that builds a binding.
    this.rootView = rootView;
    this.closeOverlayPhotoPreview = closeOverlayPhotoPreview;
    this.customerLabelDetailsOverlay = customerLabelDetailsOverlay;
    this.customerValueDetailsOverlay = customerValueDetailsOverlay;
    this.detailsOverlay = detailsOverlay;
    this.entityLabelDetailsOverlay = entityLabelDetailsOverlay;
    this.entityTitleValueDetailsOverlay = entityTitleValueDetailsOverlay;
    this.layoutImageDetailsLocation = layoutImageDetailsLocation;
    this.layoutImageDetailsLocationText = layoutImageDetailsLocationText;
    this.layoutImageDetailsScaffold = layoutImageDetailsScaffold;
    this.layoutImageDetailsScaffoldText = layoutImageDetailsScaffoldText;
    this.locationLabelDetailsOverlay = locationLabelDetailsOverlay;
    this.locationMarkerDetailsOverlay = locationMarkerDetailsOverlay;
    this.locationValueDetailsOverlay = locationValueDetailsOverlay;
    this.projectLabelDetailsOverlay = projectLabelDetailsOverlay;
    this.projectTitleValueDetailsOverlay = projectTitleValueDetailsOverlay;
    this.scaffoldImageDetailsOverlay = scaffoldImageDetailsOverlay;
    this.scaffoldLabelDetailsOverlay = scaffoldLabelDetailsOverlay;
    this.scaffoldValueDetailsOverlay = scaffoldValueDetailsOverlay;
    this.workingOrderTaskTitle = workingOrderTaskTitle;
    this.workingOrderTaskValue = workingOrderTaskValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static OverlayPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // stops the inflater from attaching, so it returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.overlay_photo_preview, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing-view exception leaves root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static OverlayPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the exception below.
    int id;
    // id always holds the ID of the most recent checked lookup, so a break names exactly the view
    // that was absent. For example, if the close view and both customer views are found but
    // entityLabelDetailsOverlay is not, id equals R.id.entityLabelDetailsOverlay at the break and
    // the message reports that entry.
    missingId: {
      id = R.id.closeOverlayPhotoPreview;
      // Views are checked in this order, and the first absent one ends the block, so no later ID
      // is looked at.
      ImageView closeOverlayPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (closeOverlayPhotoPreview == null) {
        break missingId;
      }

      id = R.id.customerLabelDetailsOverlay;
      TextView customerLabelDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (customerLabelDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.customerValueDetailsOverlay;
      TextView customerValueDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (customerValueDetailsOverlay == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself is used. The cast throws
      // ClassCastException if the given view is not a RelativeLayout, after the first three checks
      // and before any later one.
      RelativeLayout detailsOverlay = (RelativeLayout) rootView;

      id = R.id.entityLabelDetailsOverlay;
      TextView entityLabelDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (entityLabelDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.entityTitleValueDetailsOverlay;
      TextView entityTitleValueDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (entityTitleValueDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.layoutImageDetailsLocation;
      LinearLayout layoutImageDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetailsLocation == null) {
        break missingId;
      }

      id = R.id.layoutImageDetailsLocationText;
      LinearLayout layoutImageDetailsLocationText = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetailsLocationText == null) {
        break missingId;
      }

      id = R.id.layoutImageDetailsScaffold;
      LinearLayout layoutImageDetailsScaffold = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetailsScaffold == null) {
        break missingId;
      }

      id = R.id.layoutImageDetailsScaffoldText;
      LinearLayout layoutImageDetailsScaffoldText = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetailsScaffoldText == null) {
        break missingId;
      }

      id = R.id.locationLabelDetailsOverlay;
      TextView locationLabelDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.locationMarkerDetailsOverlay;
      ImageView locationMarkerDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationMarkerDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.locationValueDetailsOverlay;
      TextView locationValueDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationValueDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.projectLabelDetailsOverlay;
      TextView projectLabelDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (projectLabelDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.projectTitleValueDetailsOverlay;
      TextView projectTitleValueDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleValueDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.scaffoldImageDetailsOverlay;
      ImageView scaffoldImageDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldImageDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.scaffoldLabelDetailsOverlay;
      TextView scaffoldLabelDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldLabelDetailsOverlay == null) {
        break missingId;
      }

      id = R.id.scaffoldValueDetailsOverlay;
      TextView scaffoldValueDetailsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scaffoldValueDetailsOverlay == null) {
        break missingId;
      }

      // The working order task views are optional and may be absent.
      TextView workingOrderTaskTitle = ViewBindings.findChildViewById(rootView, R.id.workingOrderTaskTitle);

      TextView workingOrderTaskValue = ViewBindings.findChildViewById(rootView, R.id.workingOrderTaskValue);

      // Reached only when all seventeen checked lookups succeeded. rootView is cast again here, so
      // both it and detailsOverlay end up as the same RelativeLayout.
      return new OverlayPhotoPreviewBinding((RelativeLayout) rootView, closeOverlayPhotoPreview,
          customerLabelDetailsOverlay, customerValueDetailsOverlay, detailsOverlay,
          entityLabelDetailsOverlay, entityTitleValueDetailsOverlay, layoutImageDetailsLocation,
          layoutImageDetailsLocationText, layoutImageDetailsScaffold,
          layoutImageDetailsScaffoldText, locationLabelDetailsOverlay,
          locationMarkerDetailsOverlay, locationValueDetailsOverlay, projectLabelDetailsOverlay,
          projectTitleValueDetailsOverlay, scaffoldImageDetailsOverlay,
          scaffoldLabelDetailsOverlay, scaffoldValueDetailsOverlay, workingOrderTaskTitle,
          workingOrderTaskValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with every required field set or ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
