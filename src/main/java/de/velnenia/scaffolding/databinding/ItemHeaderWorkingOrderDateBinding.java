/*
 * Binds a date header row: a LinearLayout root holding one TextView under R.id.textView_date.
 * inflate builds the layout and hands the root to bind. bind throws a NullPointerException
 * carrying that id's resource name if the text view is absent.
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

public final class ItemHeaderWorkingOrderDateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDate;

  private ItemHeaderWorkingOrderDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderWorkingOrderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderWorkingOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the row root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_header_working_order_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderWorkingOrderDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view when it is missing.
    int id;
    // There is only one lookup, so a failure here always reports textView_date.
    missingId: {
      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemHeaderWorkingOrderDateBinding((LinearLayout) rootView, textViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
