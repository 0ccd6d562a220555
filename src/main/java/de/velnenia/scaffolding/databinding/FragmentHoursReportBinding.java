/*
 * Wraps the fragment_hours_report layout, whose root is itself an ExpandableListView, so no child
 * lookups are needed. inflate builds the tree and bind casts the root, storing that one object as
 * both the root and list.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class FragmentHoursReportBinding {
  @NonNull
  private final ExpandableListView rootView;

  @NonNull
  public final ExpandableListView list;

  private FragmentHoursReportBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hours_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursReportBinding bind(@NonNull View rootView) {
    // The explicit check fails with the message rootView instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. Afterwards list and getRoot()
    // return the very same view.
    ExpandableListView list = (ExpandableListView) rootView;

    return new FragmentHoursReportBinding((ExpandableListView) rootView, list);
  }
}
