/*
 * Binds the list_item_mutli_co_driver_checkmarks layout, a ConstraintLayout root with a check box
 * and a name text view. Both inflate overloads inflate that layout and pass its root to bind. bind
 * searches for nameCheckBox first and nameTextView second, and throws for the first one absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemMutliCoDriverCheckmarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final reference; the checked state lives in the CheckBox itself, not in this binding.
   */
  @NonNull
  public final CheckBox nameCheckBox;

  @NonNull
  public final TextView nameTextView;

  /**
   * Private; bind supplies both children only after confirming each exists.
   */
  private ListItemMutliCoDriverCheckmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox nameCheckBox, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.nameCheckBox = nameCheckBox;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMutliCoDriverCheckmarksBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return straight to the throw, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.nameCheckBox;
      CheckBox nameCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (nameCheckBox == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemMutliCoDriverCheckmarksBinding((ConstraintLayout) rootView, nameCheckBox,
          nameTextView);
    }
    // Example: if nameCheckBox is found but nameTextView is not, the message reads Missing
    // required view with ID: followed by a name ending in id/nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemMutliCoDriverCheckmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMutliCoDriverCheckmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mutli_co_driver_checkmarks, parent, false);
    // parent must be non-null here; the view is added after inflation so bind gets the item root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
