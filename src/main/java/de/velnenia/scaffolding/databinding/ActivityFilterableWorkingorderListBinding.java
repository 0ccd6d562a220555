/*
 * Inflates or wraps the filterable working-order list layout, a CoordinatorLayout with an app bar,
 * floating action button, ViewPager, sync ProgressBar, TabLayout and Toolbar. bind looks up the
 * six children by id in a fixed order. In the middle of that sequence it casts the root itself to
 * fill a second field, root. The first missing child stops the process with a NullPointerException
 * naming its id.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView and root always hold the same CoordinatorLayout, so getRootView() and the root field
 * are interchangeable.
 */
public final class ActivityFilterableWorkingorderListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBarWOSync;

  /**
   * Not looked up by id; it is the layout root, cast directly in bind.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterableWorkingorderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBarWOSync, @NonNull CoordinatorLayout root,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.pager = pager;
    this.progressBarWOSync = progressBarWOSync;
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterableWorkingorderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterableWorkingorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the CoordinatorLayout root, which bind then also stores as root.
    View root = inflater.inflate(R.layout.activity_filterable_workingorder_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterableWorkingorderListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Lookup order is appbar, fab, pager, progressBarWOSync, then tabLayout and toolbar. The first
    // null exits with id set to that view's id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBarWOSync;
      ProgressBar progressBarWOSync = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWOSync == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed. A root of the wrong type
      // therefore throws ClassCastException here only when appbar, fab, pager and
      // progressBarWOSync all exist; otherwise a missing-view exception comes first.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, filling both rootView and root.
      return new ActivityFilterableWorkingorderListBinding(root, appbar, fab, pager,
          progressBarWOSync, root, tabLayout, toolbar);
    }
    // The failed id is resolved to its resource name so the message identifies which of the six
    // children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
