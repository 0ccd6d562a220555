/*
 * Binds the activity_image_select layout: an image grid, a progress bar and an error text inside a
 * RelativeLayout root. inflate builds and optionally attaches the tree, then bind resolves the
 * three children by id and builds the instance only when all three are present. The
 * layoutImageSelect field is not looked up; it is the root itself, so it and getRoot return the
 * same object.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageSelectBinding {
  private final RelativeLayout rootView;

  public final GridView gridViewImageSelect;

  /**
   * Same view as rootView; bind assigns the cast root here instead of searching for it by id.
   */
  public final RelativeLayout layoutImageSelect;

  public final ProgressBar progressBarImageSelect;

  public final TextView textViewError;

  private ActivityImageSelectBinding(RelativeLayout rootView, GridView gridViewImageSelect,
      RelativeLayout layoutImageSelect, ProgressBar progressBarImageSelect, TextView textViewError) {
    this.rootView = rootView;
    this.gridViewImageSelect = gridViewImageSelect;
    this.layoutImageSelect = layoutImageSelect;
    this.progressBarImageSelect = progressBarImageSelect;
    this.textViewError = textViewError;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityImageSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.grid_view_image_select;
      GridView gridViewImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (gridViewImageSelect == null) {
        break missingId;
      }

      // Takes the root directly instead of a child lookup, so this step never breaks out of the
      // block. A root of another type fails here with ClassCastException.
      RelativeLayout layoutImageSelect = (RelativeLayout) rootView;

      id = R.id.progress_bar_image_select;
      ProgressBar progressBarImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImageSelect == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      return new ActivityImageSelectBinding((RelativeLayout) rootView, gridViewImageSelect,
          layoutImageSelect, progressBarImageSelect, textViewError);
    }
    // For example, with the progress bar absent, id still holds R.id.progress_bar_image_select
    // from the failed step, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
