/*
 * Inflates or wraps the update_notes_ui layout and keeps typed references to its app bar, pager,
 * tab layout and toolbar. Both inflate overloads lead to bind. bind looks up each child by id and
 * stops at the first one it cannot find. The caller therefore gets either an object with every
 * field set or an exception that gives the missing view's resource name. The fields are final, so
 * a binding never changes after it is built.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class UpdateNotesUiBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private UpdateNotesUiBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNotesUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container. Use the
    // three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNotesUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. The call then returns the layout's own root, not parent, and that root
    // is what bind needs. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.update_notes_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNotesUiBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the first view
    // not found. For example, a missing pager leaves id equal to R.id.pager, and the tabLayout and
    // toolbar lookups never run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UpdateNotesUiBinding((ConstraintLayout) rootView, appBar, pager, tabLayout,
          toolbar);
    }
    // Turns the numeric id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
