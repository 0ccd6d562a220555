/*
 * Binds the row_oversizes layout, a FrameLayout holding a progress bar and an included row bound
 * through RowTextIconBinding. bind first finds the progress bar, then finds the included view and
 * delegates its checks to RowTextIconBinding.bind. A missing direct child throws with its resource
 * name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowOversizesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Nested binding of the included row, created by RowTextIconBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final RowTextIconBinding row;

  private RowOversizesBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull RowTextIconBinding row) {
    this.rootView = rootView;
    this.progress = progress;
    this.row = row;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOversizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOversizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.row_oversizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOversizesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // progress is checked before row, so a layout missing both reports progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      // Any exception raised by RowTextIconBinding.bind passes straight out of this method rather
      // than through the break below.
      RowTextIconBinding binding_row = RowTextIconBinding.bind(row);

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new RowOversizesBinding((FrameLayout) rootView, progress, binding_row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
