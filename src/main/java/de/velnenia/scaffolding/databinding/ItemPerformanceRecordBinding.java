/*
 * Gives direct, typed access to the check box and the four text views (title, subtitle, quantity,
 * reportedQuantity) of the item_performance_record layout. Either inflate overload creates the
 * views and passes the root to bind. bind looks up the five children in a fixed order and stops at
 * the first one that is absent. Only bind calls the private constructor, so a returned binding
 * always has all six references set, with the root being a ConstraintLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_performance_record} layout file.
 */
public final class ItemPerformanceRecordBinding {
  /**
   * The top-level view of the inflated layout, the same object that was given to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView reportedQuantity;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemPerformanceRecordBinding(@NonNull ConstraintLayout root,
                                       @NonNull AppCompatCheckBox checkBox,
                                       @NonNull TextView quantity,
                                       @NonNull TextView reportedQuantity,
                                       @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.checkBox = checkBox;
    this.quantity = quantity;
    this.reportedQuantity = reportedQuantity;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPerformanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformanceRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // The inflater is always told not to attach; passing parent only supplies layout params.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_performance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformanceRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run checkBox, quantity, reportedQuantity, subtitle, title. If, say, quantity and
    // title are both absent, bind stops at quantity and the message names only quantity, because
    // each break leaves id at the current lookup.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.reportedQuantity;
      TextView reportedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (reportedQuantity == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even after all
      // five children were found.
      return new ItemPerformanceRecordBinding((ConstraintLayout) rootView, checkBox, quantity,
          reportedQuantity, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
