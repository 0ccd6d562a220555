/*
 * Wraps the time_event_row_child layout, a RelativeLayout root with three TextViews. inflate
 * creates the layout and passes its root to bind. bind looks up the three views in order and
 * throws a NullPointerException naming the first one not found. The resulting object only holds
 * these references and keeps no other state.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class TimeEventRowChildBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hourSum;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView timeSpan;

  private TimeEventRowChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView hourSum,
      @NonNull TextView state, @NonNull TextView timeSpan) {
    this.rootView = rootView;
    this.hourSum = hourSum;
    this.state = state;
    this.timeSpan = timeSpan;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeEventRowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeEventRowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root equal to the layout's own top view. With
    // attachToRoot true, the inflater would return the parent and bind would wrap that instead.
    View root = inflater.inflate(R.layout.time_event_row_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeEventRowChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hourSum;
      TextView hourSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourSum == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.timeSpan;
      TextView timeSpan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeSpan == null) {
        break missingId;
      }

      return new TimeEventRowChildBinding((RelativeLayout) rootView, hourSum, state, timeSpan);
    }
    // If only timeSpan is absent, the hourSum and state views already found are discarded, and the
    // message ends with the name of the timeSpan id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
