/*
 * Binds the fragment_customer_files_detail layout, rooted in a FrameLayout, to its
 * FloatingActionsMenu, a TextView and a RecyclerView. bind looks up the three views by id in the
 * order fabMenu, noFiles, rv and throws for the first one that is absent. inflate supplies bind
 * with a freshly inflated root.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerFilesDetailBinding {
  private final FrameLayout root;

  public final FloatingActionsMenu fabMenu;

  public final TextView noFiles;

  public final RecyclerView rv;

  /**
   * Stores the three views as given; it is reached only through bind, which has already rejected
   * nulls.
   */
  private FragmentCustomerFilesDetailBinding(FrameLayout root, FloatingActionsMenu fabMenu,
      TextView noFiles, RecyclerView rv) {
    this.root = root;
    this.fabMenu = fabMenu;
    this.noFiles = noFiles;
    this.rv = rv;
  }

  public static FragmentCustomerFilesDetailBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fabMenu;
      FloatingActionsMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.noFiles;
      TextView noFiles = ViewBindings.findChildViewById(rootView, id);
      if (noFiles == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // If noFiles were missing, id would be R.id.noFiles at the break and rv would never be
      // searched. Only after all three lookups succeed is the root cast to FrameLayout.
      return new FragmentCustomerFilesDetailBinding((FrameLayout) rootView, fabMenu, noFiles, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentCustomerFilesDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCustomerFilesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_files_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FrameLayout getRoot() {
    return root;
  }
}
