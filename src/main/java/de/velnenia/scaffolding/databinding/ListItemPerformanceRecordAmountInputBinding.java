/*
 * Binds list_item_performance_record_amount_input: a LinearLayout root with a caption text and
 * three Material TextInputLayout fields. Calls flow from inflate to bind to the private
 * constructor. bind resolves caption, co_workers, reportedQuantity and workers in that order and
 * throws on the first absent one. The binding holds the TextInputLayout wrappers rather than the
 * edit fields inside them, so typed input is reached through those wrappers.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemPerformanceRecordAmountInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * Looked up under R.id.co_workers; that resource name, not coWorkers, is what an error message
   * would show.
   */
  @NonNull
  public final TextInputLayout coWorkers;

  @NonNull
  public final TextInputLayout reportedQuantity;

  @NonNull
  public final TextInputLayout workers;

  /**
   * Reached only through bind, which has checked all four views.
   */
  private ListItemPerformanceRecordAmountInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caption, @NonNull TextInputLayout coWorkers,
      @NonNull TextInputLayout reportedQuantity, @NonNull TextInputLayout workers) {
    this.rootView = rootView;
    this.caption = caption;
    this.coWorkers = coWorkers;
    this.reportedQuantity = reportedQuantity;
    this.workers = workers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPerformanceRecordAmountInputBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the single throw below report whichever lookup failed,
    // without separate error code per view.
    missingId: {
      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.co_workers;
      // Requires the view under co_workers to be a TextInputLayout; another type throws
      // ClassCastException.
      TextInputLayout coWorkers = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (coWorkers == null) {
        break missingId;
      }

      id = R.id.reportedQuantity;
      TextInputLayout reportedQuantity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportedQuantity == null) {
        break missingId;
      }

      id = R.id.workers;
      TextInputLayout workers = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (workers == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element.
      return new ListItemPerformanceRecordAmountInputBinding((LinearLayout) rootView, caption,
          coWorkers, reportedQuantity, workers);
    }
    // Example: a layout lacking both reportedQuantity and workers gives a message naming only
    // reportedQuantity, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemPerformanceRecordAmountInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPerformanceRecordAmountInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_performance_record_amount_input, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
