/*
 * Binds the item_preplanned_date layout, giving typed access to its text view and its removeIcon
 * image. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * removeIcon first, then text, and casts the root to RelativeLayout. Instances come only from
 * bind, so any returned binding has both children and the root present.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_preplanned_date} layout file.
 */
public final class ItemPreplannedDateBinding {
  /**
   * Typed as RelativeLayout, because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView text;

  private ItemPreplannedDateBinding(@NonNull RelativeLayout root, @NonNull ImageView removeIcon,
                                    @NonNull TextView text) {
    this.root = root;
    this.removeIcon = removeIcon;
    this.text = text;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPreplannedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreplannedDateBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preplanned_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreplannedDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If both children are missing, only removeIcon is named, since it is looked up first.
    missingId: {
      id = R.id.removeIcon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A ClassCastException results here if the layout's root is not a RelativeLayout.
      return new ItemPreplannedDateBinding((RelativeLayout) rootView, removeIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
