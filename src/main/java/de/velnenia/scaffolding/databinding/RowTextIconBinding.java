/*
 * Holds typed references to the seven required views of the row_text_icon layout, under a
 * RelativeLayout root. RowSubProjectsBinding reuses it for its nested row, and callers may also
 * inflate it directly or wrap an existing view with bind. bind checks the children in a fixed
 * order, from body to subject, and gives up at the first absent one.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowTextIconBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView notificationCounter;

  @NonNull
  public final AppCompatTextView subject;

  private RowTextIconBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView body,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull FrameLayout imageContainer,
      @NonNull AppCompatTextView notificationCounter, @NonNull AppCompatTextView subject) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.divider = divider;
    this.image = image;
    this.imageContainer = imageContainer;
    this.notificationCounter = notificationCounter;
    this.subject = subject;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind always receives the
    // layout's own root. A true flag would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.row_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextIconBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.body;
      // The cast assumes the layout declares this id on an AppCompatTextView; a view of another
      // type throws ClassCastException rather than the NullPointerException below.
      AppCompatTextView body = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.notificationCounter;
      AppCompatTextView notificationCounter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationCounter == null) {
        break missingId;
      }

      id = R.id.subject;
      AppCompatTextView subject = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so bind must be given the layout's top view,
      // not one of its children.
      return new RowTextIconBinding((RelativeLayout) rootView, body, container, divider, image,
          imageContainer, notificationCounter, subject);
    }
    // getResourceName turns the numeric id into its full resource name, so when only divider is
    // absent the message ends in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
