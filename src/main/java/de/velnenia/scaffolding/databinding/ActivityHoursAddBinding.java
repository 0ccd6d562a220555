/*
 * Binds the activity_hours_add layout. inflate builds the view tree and passes its root to bind,
 * which resolves the fab, list and placeholder children by id and only then calls the private
 * constructor. Every returned instance therefore holds three non-null views, and a layout missing
 * any of them throws instead.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHoursAddBinding {
  /**
   * The tree root handed to bind and cast to ConstraintLayout; getRoot returns this same view.
   */
  private final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public final RecyclerView list;

  public final TextView placeholder;

  private ActivityHoursAddBinding(ConstraintLayout rootView, FloatingActionButton fab,
      RecyclerView list, TextView placeholder) {
    this.rootView = rootView;
    this.fab = fab;
    this.list = list;
    this.placeholder = placeholder;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHoursAddBinding inflate(LayoutInflater inflater) {
    // With a null parent, no parent supplies layout parameters for the root. Passing false keeps
    // that null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  public static ActivityHoursAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hours_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHoursAddBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ActivityHoursAddBinding((ConstraintLayout) rootView, fab, list, placeholder);
    }
    // Turns the id left behind by the failed lookup into its resource name. For example, if list
    // and placeholder are both absent, the message names list, because list is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
