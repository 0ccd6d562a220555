/*
 * Inflates or wraps the viewgroup_project_headline layout, a RelativeLayout root holding three
 * TextViews named projectDate, projectKtr and projectName. The inflate overloads pass the root to
 * bind. bind finds the three children in that order and throws at the first one missing, naming it
 * by resource name. On success, every field is non-null.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewgroupProjectHeadlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView projectDate;

  /**
   * Found by the id R.id.projectKtr in bind, and it must be a TextView or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final TextView projectKtr;

  @NonNull
  public final TextView projectName;

  private ViewgroupProjectHeadlineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView projectDate, @NonNull TextView projectKtr, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.projectDate = projectDate;
    this.projectKtr = projectKtr;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupProjectHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupProjectHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than parent. Attaching on request
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_project_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupProjectHeadlineBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Lookups run projectDate, projectKtr, projectName. A missing projectKtr leaves id at
    // R.id.projectKtr, and projectName is never searched for.
    missingId: {
      id = R.id.projectDate;
      TextView projectDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.projectKtr;
      TextView projectKtr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectKtr == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here after all three children were found.
      return new ViewgroupProjectHeadlineBinding((RelativeLayout) rootView, projectDate, projectKtr,
          projectName);
    }
    // getResourceName yields the package-qualified name, and it throws Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
