/*
 * Wraps the recyclerview_with_scrollbars layout, whose root is itself the RecyclerView, so the
 * binding holds one view under two names: getRoot and rvWithScrollbars. inflate builds the layout
 * and hands it to bind, which only casts the root and needs no child lookups.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

public final class RecyclerviewWithScrollbarsBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvWithScrollbars;

  private RecyclerviewWithScrollbarsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvWithScrollbars) {
    this.rootView = rootView;
    this.rvWithScrollbars = rvWithScrollbars;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewWithScrollbarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewWithScrollbarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching goes through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_with_scrollbars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewWithScrollbarsBinding bind(@NonNull View rootView) {
    // Explicit check, since bind does no lookups that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvWithScrollbars = (RecyclerView) rootView;

    return new RecyclerviewWithScrollbarsBinding((RecyclerView) rootView, rvWithScrollbars);
  }
}
