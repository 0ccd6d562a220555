/*
 * Binds R.layout.dialog_sync_row: a ConstraintLayout whose children are a FrameLayout
 * statusContainer, the TextViews statusCount and statusText, a ProgressBar statusSync and an
 * AppCompatImageView statusSyncDone. inflate expands the layout, and bind finds the five children
 * by id, then returns a holder or throws for the first missing one. statusRow is not a child but
 * the root itself, so the holder has seven references to six distinct views.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSyncRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final TextView statusCount;

  @NonNull
  public final ConstraintLayout statusRow;

  @NonNull
  public final ProgressBar statusSync;

  @NonNull
  public final AppCompatImageView statusSyncDone;

  @NonNull
  public final TextView statusText;

  private DialogSyncRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout statusContainer, @NonNull TextView statusCount,
      @NonNull ConstraintLayout statusRow, @NonNull ProgressBar statusSync,
      @NonNull AppCompatImageView statusSyncDone, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusContainer = statusContainer;
    this.statusCount = statusCount;
    this.statusRow = statusRow;
    this.statusSync = statusSync;
    this.statusSyncDone = statusSyncDone;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sync_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, with id set before each one. A null breaks out at once; for
      // example, a missing statusCount leaves id as R.id.statusCount, and statusSync is never
      // searched.
      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusCount;
      TextView statusCount = ViewBindings.findChildViewById(rootView, id);
      if (statusCount == null) {
        break missingId;
      }

      // statusRow sits between the lookups without a check because it is the root. A root that is
      // not a ConstraintLayout throws ClassCastException here, before statusSync is searched.
      ConstraintLayout statusRow = (ConstraintLayout) rootView;

      id = R.id.statusSync;
      ProgressBar statusSync = ViewBindings.findChildViewById(rootView, id);
      if (statusSync == null) {
        break missingId;
      }

      id = R.id.statusSyncDone;
      AppCompatImageView statusSyncDone = ViewBindings.findChildViewById(rootView, id);
      if (statusSyncDone == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; rootView and statusRow end up as the
      // same object.
      return new DialogSyncRowBinding((ConstraintLayout) rootView, statusContainer, statusCount,
          statusRow, statusSync, statusSyncDone, statusText);
    }
    // getResourceName converts the failed id so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
