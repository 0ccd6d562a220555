/*
 * Binds the activity_hours_add_booking layout, whose root must be a LinearLayout, to six
 * IconRowView fields. inflate produces the tree, optionally adds it to a parent and delegates to
 * bind. bind looks up bookable, endTime, pause, startTime, task and team in that order and stops
 * at the first one that is absent. Only a fully resolved set reaches the private constructor, so
 * no field of a returned instance is null.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.IconRowView;

import androidx.viewbinding.ViewBindings;

public final class ActivityHoursAddBookingBinding {
  private final LinearLayout rootView;

  public final IconRowView bookable;

  public final IconRowView endTime;

  public final IconRowView pause;

  public final IconRowView startTime;

  public final IconRowView task;

  public final IconRowView team;

  /**
   * Private so that bind, after its null checks, is the only way to obtain an instance.
   */
  private ActivityHoursAddBookingBinding(LinearLayout rootView, IconRowView bookable,
      IconRowView endTime, IconRowView pause, IconRowView startTime, IconRowView task,
      IconRowView team) {
    this.rootView = rootView;
    this.bookable = bookable;
    this.endTime = endTime;
    this.pause = pause;
    this.startTime = startTime;
    this.task = task;
    this.team = team;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHoursAddBookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHoursAddBookingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the addView below adds the root at most once, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hours_add_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHoursAddBookingBinding bind(View rootView) {
    int id;
    // Example: if task and team are both absent, the break happens at task with id equal to
    // R.id.task, team is never looked up, and the exception names task.
    missingId: {
      id = R.id.bookable;
      IconRowView bookable = ViewBindings.findChildViewById(rootView, id);
      if (bookable == null) {
        break missingId;
      }

      id = R.id.endTime;
      IconRowView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.pause;
      IconRowView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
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

      return new ActivityHoursAddBookingBinding((LinearLayout) rootView, bookable, endTime, pause,
          startTime, task, team);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
