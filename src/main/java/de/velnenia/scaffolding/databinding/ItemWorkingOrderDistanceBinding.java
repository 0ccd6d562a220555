/*
 * Wraps an inflated item_working_order_distance layout whose root is a LinearLayout, and exposes
 * five text views for address, date, kname, short text and working order name. inflate builds the
 * tree and delegates to bind. bind casts the root, looks up each text view by ID and throws if any
 * is missing. The linearLayout2 field and getRoot() refer to the same root object, not to a nested
 * layout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWorkingOrderDistanceBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled in bind from the root view itself, so it is the very object getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewKname;

  @NonNull
  public final TextView textViewShortText;

  @NonNull
  public final TextView textViewWorkingOrderName;

  private ItemWorkingOrderDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textViewAddress,
      @NonNull TextView textViewDate, @NonNull TextView textViewKname,
      @NonNull TextView textViewShortText, @NonNull TextView textViewWorkingOrderName) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.textViewAddress = textViewAddress;
    this.textViewDate = textViewDate;
    this.textViewKname = textViewKname;
    this.textViewShortText = textViewShortText;
    this.textViewWorkingOrderName = textViewWorkingOrderName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingOrderDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingOrderDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent, when
    // given, supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_working_order_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingOrderDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check is reached.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      // id is overwritten before every lookup, so on a break it names the view that was not found.
      // Lookups go address, date, kname, shortText, workingOrderName; if both date and kname are
      // missing, the message names textView_date.
      id = R.id.textView_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, R.id.textView_address);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, R.id.textView_date);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_kname;
      TextView textViewKname = ViewBindings.findChildViewById(rootView, R.id.textView_kname);
      if (textViewKname == null) {
        break missingId;
      }

      id = R.id.textView_shortText;
      TextView textViewShortText = ViewBindings.findChildViewById(rootView, R.id.textView_shortText);
      if (textViewShortText == null) {
        break missingId;
      }

      id = R.id.textView_workingOrderName;
      TextView textViewWorkingOrderName = ViewBindings.findChildViewById(rootView, R.id.textView_workingOrderName);
      if (textViewWorkingOrderName == null) {
        break missingId;
      }

      // The root is cast again here, which cannot fail because the same cast already succeeded
      // above.
      return new ItemWorkingOrderDistanceBinding((LinearLayout) rootView, linearLayout2,
          textViewAddress, textViewDate, textViewKname, textViewShortText, textViewWorkingOrderName);
    }
    // getResourceName converts the numeric ID to its "package:type/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
