/*
 * Binds fragment_active_projects to typed fields. Its RelativeLayout root holds a RecyclerView for
 * projects and two TextViews, emptyList and noMatches. The inflate overloads create the tree and
 * hand the root to bind, which requires all three children in the order emptyList, noMatches,
 * recyclerViewProjects. The first missing one ends bind with a NullPointerException whose message
 * carries that id's resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentActiveProjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final RecyclerView recyclerViewProjects;

  /**
   * Private; bind calls it only with non-null views.
   */
  private FragmentActiveProjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyList, @NonNull TextView noMatches,
      @NonNull RecyclerView recyclerViewProjects) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.noMatches = noMatches;
    this.recyclerViewProjects = recyclerViewProjects;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root remains the RelativeLayout; parent, if given, only supplies
    // layout params unless attachToParent adds root to it.
    View root = inflater.inflate(R.layout.fragment_active_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveProjectsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // If emptyList is present but noMatches is missing, the break leaves id at noMatches, and
    // recyclerViewProjects is never looked up.
    missingId: {
      id = R.id.emptyList;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.noMatches;
      TextView noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      id = R.id.recyclerViewProjects;
      RecyclerView recyclerViewProjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProjects == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException at this cast.
      return new FragmentActiveProjectsBinding((RelativeLayout) rootView, emptyList, noMatches,
          recyclerViewProjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
