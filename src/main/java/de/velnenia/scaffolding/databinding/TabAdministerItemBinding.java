/*
 * Binds the tab_administer_item layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * and a placeholder TextView. bind looks up the two children and reuses the root as swipeLayout.
 * It throws a NullPointerException naming the first child it cannot find. inflate creates the
 * layout and hands its root to bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class TabAdministerItemBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView customersRv;

  @NonNull
  public final TextView noItemsPlaceholder;

  /**
   * Same object as the private root, exposed under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private TabAdministerItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView customersRv, @NonNull TextView noItemsPlaceholder,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.customersRv = customersRv;
    this.noItemsPlaceholder = noItemsPlaceholder;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAdministerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAdministerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the SwipeRefreshLayout itself; when
    // attachToParent is set, the view is added to parent here instead.
    View root = inflater.inflate(R.layout.tab_administer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAdministerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customersRv;
      RecyclerView customersRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (customersRv == null) {
        break missingId;
      }

      id = R.id.noItemsPlaceholder;
      TextView noItemsPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noItemsPlaceholder == null) {
        break missingId;
      }

      // No lookup happens here, so the cast is the only check. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after both children were found.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new TabAdministerItemBinding((SwipeRefreshLayout) rootView, customersRv,
          noItemsPlaceholder, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
