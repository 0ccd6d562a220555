/*
 * Binds the activity_hours_edit_add_booking layout, rooted in a ScrollView, to seventeen
 * IconRowView fields. The fields cover booking, travel and driver rows and three numbered pause
 * start/end pairs. inflate builds the tree and hands its root to bind, which resolves every field
 * by id in alphabetical field order. The instance is built only after all seventeen lookups
 * succeed. The first absent id aborts binding with a NullPointerException naming it, so callers
 * get either every row or no binding at all.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.IconRowView;

import androidx.viewbinding.ViewBindings;

public final class ActivityHoursEditAddBookingBinding {
  /**
   * Root view, cast from the view passed to bind; a root that is not a ScrollView throws
   * ClassCastException at that cast.
   */
  private final ScrollView rootView;

  public final IconRowView bookable;

  public final IconRowView coDrivers;

  public final IconRowView comment;

  public final IconRowView driver;

  public final IconRowView endTime;

  public final IconRowView membersTimeAdjust;

  public final IconRowView pauseEndTime1;

  public final IconRowView pauseEndTime2;

  public final IconRowView pauseEndTime3;

  public final IconRowView pauseStartTime1;

  public final IconRowView pauseStartTime2;

  public final IconRowView pauseStartTime3;

  public final IconRowView startTime;

  public final IconRowView task;

  public final IconRowView team;

  public final IconRowView travelBackTime;

  public final IconRowView travelStart;

  /**
   * Every parameter has the type IconRowView, so the compiler cannot catch two swapped arguments.
   * The call in bind must list them in exactly this order, or views land silently in the wrong
   * fields.
   */
  private ActivityHoursEditAddBookingBinding(ScrollView rootView, IconRowView bookable,
      IconRowView coDrivers, IconRowView comment, IconRowView driver, IconRowView endTime,
      IconRowView membersTimeAdjust, IconRowView pauseEndTime1, IconRowView pauseEndTime2,
      IconRowView pauseEndTime3, IconRowView pauseStartTime1, IconRowView pauseStartTime2,
      IconRowView pauseStartTime3, IconRowView startTime, IconRowView task, IconRowView team,
      IconRowView travelBackTime, IconRowView travelStart) {
    this.rootView = rootView;
    this.bookable = bookable;
    this.coDrivers = coDrivers;
    this.comment = comment;
    this.driver = driver;
    this.endTime = endTime;
    this.membersTimeAdjust = membersTimeAdjust;
    this.pauseEndTime1 = pauseEndTime1;
    this.pauseEndTime2 = pauseEndTime2;
    this.pauseEndTime3 = pauseEndTime3;
    this.pauseStartTime1 = pauseStartTime1;
    this.pauseStartTime2 = pauseStartTime2;
    this.pauseStartTime3 = pauseStartTime3;
    this.startTime = startTime;
    this.task = task;
    this.team = team;
    this.travelBackTime = travelBackTime;
    this.travelStart = travelStart;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityHoursEditAddBookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHoursEditAddBookingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent may be null here. It only supplies layout parameters for the root, because
    // attachment is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_hours_edit_add_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHoursEditAddBookingBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup so that, on a break, id names the missing view.
    // For example, with only travelStart absent, sixteen lookups succeed, the seventeenth breaks,
    // and the message names travelStart.
    missingId: {
      id = R.id.bookable;
      IconRowView bookable = ViewBindings.findChildViewById(rootView, id);
      if (bookable == null) {
        break missingId;
      }

      id = R.id.coDrivers;
      IconRowView coDrivers = ViewBindings.findChildViewById(rootView, id);
      if (coDrivers == null) {
        break missingId;
      }

      id = R.id.comment;
      IconRowView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.driver;
      IconRowView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.endTime;
      IconRowView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.membersTimeAdjust;
      IconRowView membersTimeAdjust = ViewBindings.findChildViewById(rootView, id);
      if (membersTimeAdjust == null) {
        break missingId;
      }

      // The three pause end-time lookups come before the start-time ones. So if pauseEndTime2 and
      // pauseStartTime1 are both absent, pauseEndTime2 is the one reported.
      id = R.id.pauseEndTime1;
      IconRowView pauseEndTime1 = ViewBindings.findChildViewById(rootView, id);
      if (pauseEndTime1 == null) {
        break missingId;
      }

      id = R.id.pauseEndTime2;
      IconRowView pauseEndTime2 = ViewBindings.findChildViewById(rootView, id);
      if (pauseEndTime2 == null) {
        break missingId;
      }

      id = R.id.pauseEndTime3;
      IconRowView pauseEndTime3 = ViewBindings.findChildViewById(rootView, id);
      if (pauseEndTime3 == null) {
        break missingId;
      }

      id = R.id.pauseStartTime1;
      IconRowView pauseStartTime1 = ViewBindings.findChildViewById(rootView, id);
      if (pauseStartTime1 == null) {
        break missingId;
      }

      id = R.id.pauseStartTime2;
      IconRowView pauseStartTime2 = ViewBindings.findChildViewById(rootView, id);
      if (pauseStartTime2 == null) {
        break missingId;
      }

      id = R.id.pauseStartTime3;
      IconRowView pauseStartTime3 = ViewBindings.findChildViewById(rootView, id);
      if (pauseStartTime3 == null) {
        break missingId;
      }

      id = R.id.startTime;
      IconRowView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.task;
      IconRowView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.team;
      IconRowView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.travelBackTime;
      IconRowView travelBackTime = ViewBindings.findChildViewById(rootView, id);
      if (travelBackTime == null) {
        break missingId;
      }

      id = R.id.travelStart;
      IconRowView travelStart = ViewBindings.findChildViewById(rootView, id);
      if (travelStart == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null, so the instance never holds
      // a null row.
      return new ActivityHoursEditAddBookingBinding((ScrollView) rootView, bookable, coDrivers,
          comment, driver, endTime, membersTimeAdjust, pauseEndTime1, pauseEndTime2, pauseEndTime3,
          pauseStartTime1, pauseStartTime2, pauseStartTime3, startTime, task, team, travelBackTime,
          travelStart);
    }
    // Runs only on the failure path, resolving the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
