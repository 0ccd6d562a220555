/*
 * Binds list_item_attendance_report: a ConstraintLayout root with a DashedView colour indicator
 * and header and subheader AppCompatTextViews. inflate builds the tree and passes it to bind. bind
 * resolves colorIndicator, header and subheader in that order and throws naming the first one not
 * found. The returned object keeps these references for callers that fill in each item.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.DashedView;

import androidx.viewbinding.ViewBindings;

public final class ListItemAttendanceReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the DashedView class from the app.views package; the lookup casts to it, so a view of
   * another class at this ID throws ClassCastException.
   */
  @NonNull
  public final DashedView colorIndicator;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView subheader;

  private ListItemAttendanceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashedView colorIndicator, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView subheader) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.header = header;
    this.subheader = subheader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned rather than parent; parent
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_attendance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttendanceReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first view not found,
      // checked in the order colorIndicator, header, subheader.
      id = R.id.colorIndicator;
      DashedView colorIndicator = ViewBindings.findChildViewById(rootView, R.id.colorIndicator);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.subheader;
      AppCompatTextView subheader = ViewBindings.findChildViewById(rootView, R.id.subheader);
      if (subheader == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces
      // last.
      return new ListItemAttendanceReportBinding((ConstraintLayout) rootView, colorIndicator,
          header, subheader);
    }
    // getResourceName converts the numeric ID into its "package:type/name" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
