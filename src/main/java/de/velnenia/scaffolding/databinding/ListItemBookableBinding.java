/*
 * Gives typed access to the views of the bookable list-item layout, so callers never look children
 * up by id themselves. The two inflate overloads build the view tree from
 * R.layout.list_item_bookable and pass its root to bind. bind resolves every required child in a
 * fixed order and builds an immutable holder, or throws naming the first id it could not find.
 * bind can also be called directly on a root that was inflated elsewhere. The root must be a
 * ConstraintLayout, and that one object fills both the private root field and the public
 * relativeLayout field.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.DashedView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ListItemBookableBinding {
  /**
   * The row's top view. It is the same object as relativeLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final FrameLayout arrowLayout;

  /**
   * DashedView is an app view class, so the layout must declare that class under this id for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final DashedView colorIndicator;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final AppCompatTextView hourSum;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ChipGroup labelChipGroup;

  @NonNull
  public final AppCompatTextView notificationCounter;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final AppCompatImageView state;

  @NonNull
  public final FrameLayout teamIndicator;

  @NonNull
  public final ShapeableImageView teamLeaderImage;

  @NonNull
  public final AppCompatTextView teamSizeCount;

  @NonNull
  public final ConstraintLayout teamSizeCountLayout;

  @NonNull
  public final TextView teamSizeState;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView textCaption;

  @NonNull
  public final ConstraintLayout textCaptionLayout;

  @NonNull
  public final ConstraintLayout textLayout;

  /**
   * Stores the views exactly as given and checks none of them, so the non-null fields rely on bind
   * having validated each one first.
   */
  private ListItemBookableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull FrameLayout arrowLayout,
      @NonNull DashedView colorIndicator, @NonNull TextView distanceView,
      @NonNull AppCompatTextView hourSum, @NonNull ConstraintLayout infoContainer,
      @NonNull ChipGroup labelChipGroup, @NonNull AppCompatTextView notificationCounter,
      @NonNull ProgressBar progressCircular, @NonNull ConstraintLayout relativeLayout,
      @NonNull AppCompatImageView state, @NonNull FrameLayout teamIndicator,
      @NonNull ShapeableImageView teamLeaderImage, @NonNull AppCompatTextView teamSizeCount,
      @NonNull ConstraintLayout teamSizeCountLayout, @NonNull TextView teamSizeState,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView textCaption, @NonNull ConstraintLayout textCaptionLayout,
      @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowLayout = arrowLayout;
    this.colorIndicator = colorIndicator;
    this.distanceView = distanceView;
    this.hourSum = hourSum;
    this.infoContainer = infoContainer;
    this.labelChipGroup = labelChipGroup;
    this.notificationCounter = notificationCounter;
    this.progressCircular = progressCircular;
    this.relativeLayout = relativeLayout;
    this.state = state;
    this.teamIndicator = teamIndicator;
    this.teamLeaderImage = teamLeaderImage;
    this.teamSizeCount = teamSizeCount;
    this.teamSizeCountLayout = teamSizeCountLayout;
    this.teamSizeState = teamSizeState;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.textCaption = textCaption;
    this.textCaptionLayout = textCaptionLayout;
    this.textLayout = textLayout;
  }

  /**
   * Returns the view to place in a container or to display as the row; the child fields all live
   * beneath it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_* attributes on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ListItemBookableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it without adding the view; attaching is done explicitly below. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_bookable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the whole tree before constructing anything, so a binding never holds a partial set
   * of views.
   */
  @NonNull
  public static ListItemBookableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result leaves id holding that view's id when
    // the break runs. For example, if arrow and arrowLayout are found but colorIndicator is not,
    // the block exits with id = R.id.colorIndicator and no later id is checked.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches beneath rootView, and its result is assigned to the declared
      // type. A view of the wrong class under this id therefore throws ClassCastException rather
      // than producing null.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrowLayout;
      FrameLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.colorIndicator;
      DashedView colorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.distanceView;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.hourSum;
      AppCompatTextView hourSum = ViewBindings.findChildViewById(rootView, id);
      if (hourSum == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.labelChipGroup;
      ChipGroup labelChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelChipGroup == null) {
        break missingId;
      }

      id = R.id.notificationCounter;
      AppCompatTextView notificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (notificationCounter == null) {
        break missingId;
      }

      // The resource id is progress_circular while the field is progressCircular, so a search for
      // either spelling alone misses the other.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // No lookup happens here. relativeLayout is the root itself, so it can never be missing, but
      // a root that is not a ConstraintLayout throws ClassCastException at this line.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.state;
      AppCompatImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.teamIndicator;
      FrameLayout teamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (teamIndicator == null) {
        break missingId;
      }

      id = R.id.teamLeaderImage;
      ShapeableImageView teamLeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderImage == null) {
        break missingId;
      }

      id = R.id.teamSizeCount;
      AppCompatTextView teamSizeCount = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeCount == null) {
        break missingId;
      }

      id = R.id.teamSizeCountLayout;
      ConstraintLayout teamSizeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeCountLayout == null) {
        break missingId;
      }

      id = R.id.teamSizeState;
      TextView teamSizeState = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeState == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textCaption;
      AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.textCaptionLayout;
      ConstraintLayout textCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (textCaptionLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root is cast again here, so getRoot() and
      // relativeLayout return the same view.
      return new ListItemBookableBinding((ConstraintLayout) rootView, arrow, arrowLayout,
          colorIndicator, distanceView, hourSum, infoContainer, labelChipGroup, notificationCounter,
          progressCircular, relativeLayout, state, teamIndicator, teamLeaderImage, teamSizeCount,
          teamSizeCountLayout, teamSizeState, text2, text3, text4, text5, textCaption,
          textCaptionLayout, textLayout);
    }
    // Runs only after a break, because the block otherwise returns. It turns the numeric id into
    // its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null field, so any handling must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
