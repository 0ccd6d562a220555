/*
 * Inflates or wraps the view_icon_row layout, a ConstraintLayout root holding a body text, a
 * divider, an icon and a subject text. The inflate overloads pass the inflated root to bind. bind
 * resolves the four children by id and also exposes the root a second time as viewIconRowRoot. A
 * missing child stops binding with an exception that names its resource.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewIconRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed only as View, so bind does not cast it and the layout may use any view class here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subject;

  /**
   * Same instance as rootView. It is taken from a cast of the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout viewIconRowRoot;

  private ViewIconRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull TextView subject,
      @NonNull ConstraintLayout viewIconRowRoot) {
    this.rootView = rootView;
    this.body = body;
    this.divider = divider;
    this.icon = icon;
    this.subject = subject;
    this.viewIconRowRoot = viewIconRowRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not parent. The root is added afterwards only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconRowBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Four lookups run in the order body, divider, icon, subject. id keeps the id of the first one
    // that returns null, for use in the exception message.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root is never searched for by id. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout viewIconRowRoot = (ConstraintLayout) rootView;

      return new ViewIconRowBinding((ConstraintLayout) rootView, body, divider, icon, subject,
          viewIconRowRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
