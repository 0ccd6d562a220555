/*
 * Inflates or wraps the dashboard layout, a ConstraintLayout holding a RecyclerView list and a
 * ProgressBar. Callers either inflate it, optionally attaching it to a parent, or bind an existing
 * root. Both paths go through bind, which checks the list first and then the progress bar. A
 * missing view causes a NullPointerException naming its id.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * Both child fields are guaranteed non-null after construction because bind only constructs when
 * both lookups succeed.
 */
public final class ActivityDashboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dashboardList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.progressBar = progressBar;
  }

  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself comes back; parent only influences its layout
    // params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Lookup order is dashboardList then progressBar; if both are absent, the exception names
    // dashboardList because the block exits on the first failure.
    missingId: {
      id = R.id.dashboardList;
      RecyclerView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, dashboardList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
