/*
 * Wraps the row_sub_projects layout, a ConstraintLayout root holding a ProgressBar and a nested
 * row that RowTextIconBinding describes. Both inflate overloads build the view and pass its root
 * to bind. bind looks up the two children and throws a NullPointerException naming the first one
 * missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowSubProjectsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Created by RowTextIconBinding.bind on the child with id row, so a row that lacks its own views
   * fails inside that call, with that layout's missing id in the message.
   */
  @NonNull
  public final RowTextIconBinding row;

  private RowSubProjectsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull RowTextIconBinding row) {
    this.rootView = rootView;
    this.progress = progress;
    this.row = row;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView below; the
    // one-argument inflate avoids this by passing null and false.
    View root = inflater.inflate(R.layout.row_sub_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubProjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      RowTextIconBinding binding_row = RowTextIconBinding.bind(row);

      return new RowSubProjectsBinding((ConstraintLayout) rootView, progress, binding_row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
