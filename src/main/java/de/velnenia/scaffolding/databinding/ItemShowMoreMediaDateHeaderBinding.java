/*
 * Binds the item_show_more_media_date_header layout, whose LinearLayout root holds two text views
 * kept in final fields. inflate creates the tree and hands it to bind, which finds both children
 * and throws if either is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShowMoreMediaDateHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSubheader;

  private ItemShowMoreMediaDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDate, @NonNull TextView textViewSubheader) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewSubheader = textViewSubheader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMoreMediaDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup of textView_date runs first, so if both children are missing the message names
    // textView_date and textViewSubheader is never searched.
    missingId: {
      id = R.id.textView_date;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_date);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewSubheader;
      TextView textViewSubheader = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSubheader);
      if (textViewSubheader == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrongly
      // typed root could be detected.
      return new ItemShowMoreMediaDateHeaderBinding((LinearLayout) rootView, textViewDate,
          textViewSubheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemShowMoreMediaDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowMoreMediaDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by an explicit addView after inflating detached, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_show_more_media_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
