/*
 * Inflates or wraps the scaffold-edit layout, a LinearLayout holding six custom row views. Five of
 * them are IconRowView (date, label, location, order, type) and one is TwoTextIconRow (gps). bind
 * finds them by id in that field order and constructs the holder only after all six succeed. The
 * first missing one causes a NullPointerException naming its resource. Callers reach each row
 * through the public final fields.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.IconRowView;
import de.velnenia.scaffolding.app.views.TwoTextIconRow;

import androidx.viewbinding.ViewBindings;

/**
 * Every row field is non-null once constructed; a layout without all six ids cannot produce an
 * instance.
 */
public final class ActivityEditScaffoldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconRowView date;

  @NonNull
  public final TwoTextIconRow gps;

  @NonNull
  public final IconRowView label;

  @NonNull
  public final IconRowView location;

  @NonNull
  public final IconRowView order;

  @NonNull
  public final IconRowView type;

  private ActivityEditScaffoldBinding(@NonNull LinearLayout rootView, @NonNull IconRowView date,
      @NonNull TwoTextIconRow gps, @NonNull IconRowView label, @NonNull IconRowView location,
      @NonNull IconRowView order, @NonNull IconRowView type) {
    this.rootView = rootView;
    this.date = date;
    this.gps = gps;
    this.label = label;
    this.location = location;
    this.order = order;
    this.type = type;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityEditScaffoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; nothing is attached to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScaffoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the LinearLayout root is returned and then handed to bind.
    View root = inflater.inflate(R.layout.activity_edit_scaffold, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditScaffoldBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Lookup order is date, gps, label, location, order, type. For example, if label and type are
    // both missing, the exception names label because the block exits at the first null.
    missingId: {
      id = R.id.date;
      IconRowView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gps;
      // The assignment casts the found view to TwoTextIconRow, so a view with this id but another
      // class throws ClassCastException rather than the missing-view exception.
      TwoTextIconRow gps = ViewBindings.findChildViewById(rootView, id);
      if (gps == null) {
        break missingId;
      }

      id = R.id.label;
      IconRowView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.location;
      IconRowView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.order;
      IconRowView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.type;
      IconRowView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here.
      return new ActivityEditScaffoldBinding((LinearLayout) rootView, date, gps, label, location,
          order, type);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
