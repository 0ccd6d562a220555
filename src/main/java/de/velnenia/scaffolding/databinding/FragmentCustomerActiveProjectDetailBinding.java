/*
 * Binds the fragment_customer_active_project_detail layout, whose root must be a FrameLayout, to
 * typed references for its floating action button and RecyclerView. bind looks up both views by id
 * and throws an error naming the first one missing. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerActiveProjectDetailBinding {
  private final FrameLayout root;

  public final FloatingActionButton fab;

  public final RecyclerView rv;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private FragmentCustomerActiveProjectDetailBinding(FrameLayout root,
      FloatingActionButton fab, RecyclerView rv) {
    this.root = root;
    this.fab = fab;
    this.rv = rv;
  }

  public static FragmentCustomerActiveProjectDetailBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout. fab is
      // searched first, so when both views are absent the error names R.id.fab.
      return new FragmentCustomerActiveProjectDetailBinding((FrameLayout) rootView, fab, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentCustomerActiveProjectDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCustomerActiveProjectDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_active_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FrameLayout getRoot() {
    return root;
  }
}
