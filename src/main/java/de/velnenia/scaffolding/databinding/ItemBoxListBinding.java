/*
 * Gives typed access to the display text, headline, last-changed text and status icon of a list
 * row rooted in a ConstraintLayout. Both inflate overloads end in bind. bind fetches the four
 * views in declaration order and either returns a fully filled binding or throws a
 * NullPointerException carrying the resource name of the first lookup that came back null. All
 * fields are final and set once in the private constructor.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBoxListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView lastChanged;

  @NonNull
  public final ImageView statusIcon;

  private ItemBoxListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView displayText,
      @NonNull TextView headline, @NonNull TextView lastChanged,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.displayText = displayText;
    this.headline = headline;
    this.lastChanged = lastChanged;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the row root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.displayText;
      TextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.lastChanged;
      TextView lastChanged = ViewBindings.findChildViewById(rootView, id);
      if (lastChanged == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBoxListBinding((ConstraintLayout) rootView, displayText, headline, lastChanged,
          statusIcon);
    }
    // This line is reached only through a break. For example, with displayText and headline
    // present but no lastChanged, id here is R.id.lastChanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
