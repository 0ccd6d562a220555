/*
 * Binds the list_header_timeentry_date layout: a RelativeLayout root with a checkbox, a collapse
 * image button, a date text, a top divider and an hour-sum text. inflate builds the tree and
 * passes it to bind. bind resolves the five children by ID in a fixed order and throws naming the
 * first one missing. Callers keep the returned object to update these views without further
 * lookups.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListHeaderTimeentryDateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageButton collapse;

  @NonNull
  public final TextView headerDate;

  /**
   * Typed as plain View, so the view at topDivider is accepted whatever its concrete class.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView txtHourSumDate;

  private ListHeaderTimeentryDateBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageButton collapse,
      @NonNull TextView headerDate, @NonNull View topDivider, @NonNull TextView txtHourSumDate) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.collapse = collapse;
    this.headerDate = headerDate;
    this.topDivider = topDivider;
    this.txtHourSumDate = txtHourSumDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTimeentryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTimeentryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned rather than parent; parent
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_timeentry_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTimeentryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it on the first absent view. The order
      // is checkBox, collapse, headerDate, topDivider, txtHourSumDate.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.collapse;
      // The generic lookup result is cast to AppCompatImageButton on assignment, so a view of
      // another class at this ID throws ClassCastException rather than the missing-view exception.
      AppCompatImageButton collapse = ViewBindings.findChildViewById(rootView, R.id.collapse);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.headerDate;
      TextView headerDate = ViewBindings.findChildViewById(rootView, R.id.headerDate);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txtHourSumDate;
      TextView txtHourSumDate = ViewBindings.findChildViewById(rootView, R.id.txtHourSumDate);
      if (txtHourSumDate == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child lookup succeeds, so a wrong root type
      // surfaces last.
      return new ListHeaderTimeentryDateBinding((RelativeLayout) rootView, checkBox, collapse,
          headerDate, topDivider, txtHourSumDate);
    }
    // getResourceName gives the "package:type/name" text of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
