/*
 * Inflates or wraps the documentation layout, a LinearLayout containing an AppBarLayout, a
 * FrameLayout container, a Toolbar and a nested state bar. bind resolves the ids in order: appbar,
 * container, statebar, then toolbar. The state bar is found as a plain View and handed to
 * StateBarBinding.bind, so its own child views are resolved by that binding. Any missing id stops
 * the process with a NullPointerException naming it.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * statebar is typed as another binding, not as a View, so callers reach the state bar's children
 * through it.
 */
public final class ActivityDocumentationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StateBarBinding statebar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDocumentationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout container,
      @NonNull StateBarBinding statebar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.statebar = statebar;
    this.toolbar = toolbar;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy; the caller must add getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the LinearLayout root comes back and the manual attach below stays the only
    // attachment.
    View root = inflater.inflate(R.layout.activity_documentation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Every lookup failure leaves id on the failed view's id and skips the remaining lookups and
    // the return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.statebar;
      // Typed as a plain View because only its presence is checked here; the nested binding below
      // handles its children.
      View statebar = ViewBindings.findChildViewById(rootView, id);
      if (statebar == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so whatever StateBarBinding.bind throws for the state
      // bar's own children surfaces before a missing toolbar would be reported.
      StateBarBinding binding_statebar = StateBarBinding.bind(statebar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityDocumentationBinding((LinearLayout) rootView, appbar, container,
          binding_statebar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
