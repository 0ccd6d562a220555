/*
 * Gives typed access to the six child views of the item_invoice layout: four TextViews and two
 * AppCompatImageViews under a ConstraintLayout root. bind is where instances are created: it
 * resolves every child by id, then casts the root. The inflate overloads only create the view tree
 * before calling bind. Because the fields are final, each binding stays tied to the one tree it
 * was built from.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInvoiceBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AppCompatImageView booked;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final AppCompatImageView paid;

  private ItemInvoiceBinding(@NonNull ConstraintLayout root, @NonNull TextView amount,
      @NonNull AppCompatImageView booked, @NonNull TextView customerName, @NonNull TextView date,
      @NonNull TextView invoiceId, @NonNull AppCompatImageView paid) {
    this.root = root;
    this.amount = amount;
    this.booked = booked;
    this.customerName = customerName;
    this.date = date;
    this.invoiceId = invoiceId;
    this.paid = paid;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount, booked, customerName, date, invoiceId, paid, and a break carries the id
    // of the first null to the error path. For example, a tree lacking only date passes the first
    // three checks, then reports id/date.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.booked;
      AppCompatImageView booked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (booked == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.invoiceId;
      TextView invoiceId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
        break missingId;
      }

      id = R.id.paid;
      AppCompatImageView paid = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      // All six children were non-null to reach here. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, amount, booked, customerName, date,
          invoiceId, paid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it manually when
    // asked. attachToParent true assumes parent is non-null.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
