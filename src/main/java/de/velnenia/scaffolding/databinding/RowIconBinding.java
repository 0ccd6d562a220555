/*
 * Binds the row_icon layout, a ConstraintLayout row with an action button, star checkbox, three
 * text views, a divider and a guideline. Besides direct use, its bind method is called by the
 * three RowIconWith bindings in this package on their included row, so a missing child here also
 * makes their bind fail. Lookups run in a fixed order and stop at the first absent id, which is
 * reported by resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowIconBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton actionMenu;

  @NonNull
  public final TextView body;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView extra;

  /**
   * A ConstraintLayout Guideline; it is looked up and required like every other child, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final AppCompatCheckBox starCheckBox;

  @NonNull
  public final TextView subject;

  private RowIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton actionMenu, @NonNull TextView body, @NonNull View divider,
      @NonNull TextView extra, @NonNull Guideline guideline4, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rowLayout, @NonNull AppCompatCheckBox starCheckBox,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.body = body;
    this.divider = divider;
    this.extra = extra;
    this.guideline4 = guideline4;
    this.root = root;
    this.rowLayout = rowLayout;
    this.starCheckBox = starCheckBox;
    this.subject = subject;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the current lookup, so the first null child in the order actionMenu, body,
    // divider, extra, guideline4, rowLayout, starCheckBox, subject is the one named in the
    // exception.
    missingId: {
      id = R.id.actionMenu;
      AppCompatImageButton actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // No lookup: root is the root view itself, so it cannot be missing, but a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rowLayout;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.starCheckBox;
      AppCompatCheckBox starCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (starCheckBox == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as root.
      return new RowIconBinding((ConstraintLayout) rootView, actionMenu, body, divider, extra,
          guideline4, root, rowLayout, starCheckBox, subject);
    }
    // When bind is called from an enclosing binding, this exception passes out of that caller's
    // bind as well, naming an id of this layout rather than one of the outer layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
