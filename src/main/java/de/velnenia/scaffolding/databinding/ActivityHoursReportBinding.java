/*
 * Binds the activity_hours_report layout: an app bar, a toolbar, a month-sum text, a view pager
 * and a nested state bar. inflate builds the tree and passes its root to bind, which resolves each
 * child by id. The statebar child is wrapped in its own StateBarBinding instead of being exposed
 * as a raw view. Any absent id aborts with a NullPointerException naming it, so a returned
 * instance has all five fields set.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHoursReportBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final TextView monthSum;

  /**
   * Holds the nested binding produced from the statebar child, not the child view itself.
   */
  public final StateBarBinding statebar;

  public final Toolbar toolbar;

  public final ViewPager viewpager;

  private ActivityHoursReportBinding(LinearLayout rootView, AppBarLayout appbar, TextView monthSum,
      StateBarBinding statebar, Toolbar toolbar, ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.monthSum = monthSum;
    this.statebar = statebar;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHoursReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHoursReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hours_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHoursReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.monthSum;
      TextView monthSum = ViewBindings.findChildViewById(rootView, id);
      if (monthSum == null) {
        break missingId;
      }

      id = R.id.statebar;
      // Looked up as a plain View and handed to StateBarBinding.bind. That call runs before
      // toolbar and viewpager are checked, so its outcome comes before any report that those two
      // are missing.
      View statebar = ViewBindings.findChildViewById(rootView, id);
      if (statebar == null) {
        break missingId;
      }
      StateBarBinding binding_statebar = StateBarBinding.bind(statebar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHoursReportBinding((LinearLayout) rootView, appbar, monthSum,
          binding_statebar, toolbar, viewpager);
    }
    // Reached only through a break. id then holds the first id found absent, in the order appbar,
    // monthSum, statebar, toolbar, viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
