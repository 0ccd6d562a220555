/*
 * Binds the activity_full_size_time_tracking layout into typed view references. inflate creates
 * the view tree and hands its root to bind, which looks up each required child by resource id
 * before building an instance. The constructor is private and is called only from bind after every
 * lookup has succeeded, so each public view field of a returned instance is non-null. A layout
 * lacking any of the five ids makes bind throw instead of returning a partial binding.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFullSizeTimeTrackingBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final RelativeLayout preload;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  private ActivityFullSizeTimeTrackingBinding(LinearLayout rootView, AppBarLayout appbar,
      RelativeLayout preload, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.preload = preload;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFullSizeTimeTrackingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFullSizeTimeTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the explicit
    // addView below does the attaching. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_full_size_time_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFullSizeTimeTrackingBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view.
    // Lookups run in the fixed order below, so if preload and toolbar are both absent, only
    // preload is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.preload;
      RelativeLayout preload = ViewBindings.findChildViewById(rootView, id);
      if (preload == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFullSizeTimeTrackingBinding((LinearLayout) rootView, appbar, preload,
          tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
