/*
 * Holds references to the six required children of the time_event_row layout, beneath a
 * RelativeLayout root: a CheckBox, a RelativeLayout, three TextViews and a LinearLayout. Both
 * inflate overloads produce the view and delegate to bind. bind looks each child up in a fixed
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * No field aliases the root.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class TimeEventRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTimeSpan;

  @NonNull
  public final LinearLayout events;

  private TimeEventRowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout checkedLayout, @NonNull TextView eventStatus,
      @NonNull TextView eventTime, @NonNull TextView eventTimeSpan, @NonNull LinearLayout events) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkedLayout = checkedLayout;
    this.eventStatus = eventStatus;
    this.eventTime = eventTime;
    this.eventTimeSpan = eventTimeSpan;
    this.events = events;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeEventRowBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so at the point of a break it holds the id of the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById searches beneath rootView only; a view with this id elsewhere in the
      // window is not considered.
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.eventStatus;
      TextView eventStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventTimeSpan;
      TextView eventTimeSpan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTimeSpan == null) {
        break missingId;
      }

      id = R.id.events;
      LinearLayout events = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast to RelativeLayout happens last,
      // so a wrong root type surfaces only after the children were found.
      return new TimeEventRowBinding((RelativeLayout) rootView, checkBox, checkedLayout,
          eventStatus, eventTime, eventTimeSpan, events);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
