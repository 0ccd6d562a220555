/*
 * Wraps the item_invoice_position layout, exposing its ConstraintLayout root and seven children:
 * six TextViews and a plain View named divider. bind collects the children by id and throws on the
 * first absent one. inflate builds the tree and passes its root to bind, so both paths enforce the
 * same checks.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInvoicePositionBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView body;

  /**
   * Typed only as View, so any widget carrying the divider id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView singlePrice;

  @NonNull
  public final TextView totalPrice;

  private ItemInvoicePositionBinding(@NonNull ConstraintLayout root, @NonNull TextView body,
      @NonNull View divider, @NonNull TextView header, @NonNull TextView position,
      @NonNull TextView quantity, @NonNull TextView singlePrice, @NonNull TextView totalPrice) {
    this.root = root;
    this.body = body;
    this.divider = divider;
    this.header = header;
    this.position = position;
    this.quantity = quantity;
    this.singlePrice = singlePrice;
    this.totalPrice = totalPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInvoicePositionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the seven lookups. Breaking out leaves it at the failing
    // lookup, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.divider;
      // There is no cast here, unlike the other lookups, so this step can fail only on a null
      // result, never with ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.singlePrice;
      TextView singlePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new ItemInvoicePositionBinding((ConstraintLayout) rootView, body, divider, header,
          position, quantity, singlePrice, totalPrice);
    }
    // Reached only through a break. For a tree missing quantity, the message ends with id/quantity
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemInvoicePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root rather than parent.
    // The manual addView then attaches it, so parent is required when the flag is true.
    View root = inflater.inflate(R.layout.item_invoice_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
