/*
 * Inflates or wraps view_performance_record_amount_input, a layout made of a single RecyclerView.
 * bind checks the root for null and exposes it twice: through getRoot and through the public field
 * rv.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

public final class ViewPerformanceRecordAmountInputBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView. No lookup is done, so rv is set whenever the root is a
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rv;

  private ViewPerformanceRecordAmountInputBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerformanceRecordAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerformanceRecordAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the return value the RecyclerView itself. Attaching happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_performance_record_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerformanceRecordAmountInputBinding bind(@NonNull View rootView) {
    // Guard for a null root despite the annotation. A non-RecyclerView root throws
    // ClassCastException at the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rv = (RecyclerView) rootView;

    return new ViewPerformanceRecordAmountInputBinding((RecyclerView) rootView, rv);
  }
}
