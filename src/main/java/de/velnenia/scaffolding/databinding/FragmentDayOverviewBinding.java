/*
 * Binds the fragment_day_overview layout, rooted in a RelativeLayout, to four views: a plain View,
 * a TextView and two RecyclerViews. bind looks them up by id in field order, throws an error
 * naming the first missing one, and otherwise builds the binding. Both inflate overloads end in
 * bind, and getRoot returns the RelativeLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDayOverviewBinding {
  private final RelativeLayout root;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  public final View fakeScrollBar;

  public final TextView noWorkingOrders;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewDistance;

  private FragmentDayOverviewBinding(RelativeLayout root, View fakeScrollBar,
      TextView noWorkingOrders, RecyclerView recyclerView, RecyclerView recyclerViewDistance) {
    this.root = root;
    this.fakeScrollBar = fakeScrollBar;
    this.noWorkingOrders = noWorkingOrders;
    this.recyclerView = recyclerView;
    this.recyclerViewDistance = recyclerViewDistance;
  }

  public static FragmentDayOverviewBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fakeScrollBar;
      View fakeScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeScrollBar == null) {
        break missingId;
      }

      id = R.id.noWorkingOrders;
      TextView noWorkingOrders = ViewBindings.findChildViewById(rootView, id);
      if (noWorkingOrders == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id is recyclerView_distance while the field is recyclerViewDistance, so the lookup
      // must keep the id's underscore spelling.
      id = R.id.recyclerView_distance;
      RecyclerView recyclerViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDistance == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout root is not a
      // RelativeLayout.
      return new FragmentDayOverviewBinding((RelativeLayout) rootView, fakeScrollBar, noWorkingOrders,
          recyclerView, recyclerViewDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDayOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDayOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_day_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return root;
  }
}
