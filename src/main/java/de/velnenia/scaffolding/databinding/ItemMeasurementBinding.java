/*
 * Binds item_measurement: a LinearLayout root holding a nested LinearLayout exposed as
 * childContainer, two ImageViews and three TextViews. bind checks each child in turn and throws
 * naming the first one not found. The inflate overloads create the tree and call bind, so no
 * binding exists without all six children.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMeasurementBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as LinearLayout, so the view under childContainer must be a LinearLayout for bind's cast
   * to succeed.
   */
  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView serviceItemNo;

  private ItemMeasurementBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout childContainer, @NonNull ImageView collapse,
      @NonNull TextView description, @NonNull ImageView overflow, @NonNull TextView quantity,
      @NonNull TextView serviceItemNo) {
    this.root = root;
    this.childContainer = childContainer;
    this.collapse = collapse;
    this.description = description;
    this.overflow = overflow;
    this.quantity = quantity;
    this.serviceItemNo = serviceItemNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMeasurementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run childContainer, collapse, description, overflow, quantity, serviceItemNo, with
    // id updated before each, and the first null breaks out carrying its id. A tree lacking
    // overflow and quantity reports overflow.
    missingId: {
      id = R.id.childContainer;
      LinearLayout childContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageView collapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.serviceItemNo;
      TextView serviceItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceItemNo == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six children are found.
      return new ItemMeasurementBinding((LinearLayout) rootView, childContainer, collapse,
          description, overflow, quantity, serviceItemNo);
    }
    // Only the first missing id is reported, so correcting a layout may surface further missing
    // views on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes bind receive the layout root; when attachToParent is true, the root
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
