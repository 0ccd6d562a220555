/*
 * Binds the item_update_note_html layout, a ScrollView root with one required TextView kept in a
 * final field; both inflate methods end in bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUpdateNoteHtmlBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView htmlView;

  private ItemUpdateNoteHtmlBinding(@NonNull ScrollView rootView, @NonNull TextView htmlView) {
    this.rootView = rootView;
    this.htmlView = htmlView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateNoteHtmlBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup is checked directly, and its id is
    // resolved to a name only on failure.
    TextView htmlView = (TextView) ViewBindings.findChildViewById(rootView, R.id.htmlView);
    if (htmlView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.htmlView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs after the lookup, so a root that is not a ScrollView fails here with a
    // ClassCastException.
    return new ItemUpdateNoteHtmlBinding((ScrollView) rootView, htmlView);
  }

  @NonNull
  public static ItemUpdateNoteHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateNoteHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, because the root is added by
    // addView after detached inflation.
    View root = inflater.inflate(R.layout.item_update_note_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
