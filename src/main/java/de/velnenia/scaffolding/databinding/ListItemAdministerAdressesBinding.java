/*
 * Binds list_item_administer_adresses, a LinearLayout root with title, first subtitle and second
 * subtitle AppCompatTextViews. inflate creates the tree and delegates to bind. bind looks up the
 * three children by ID, casts the root and builds the instance. A missing child causes a
 * NullPointerException naming its ID.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemAdministerAdressesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstSubtitle;

  @NonNull
  public final AppCompatTextView secondSubtitle;

  @NonNull
  public final AppCompatTextView title;

  private ListItemAdministerAdressesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firstSubtitle, @NonNull AppCompatTextView secondSubtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstSubtitle = firstSubtitle;
    this.secondSubtitle = secondSubtitle;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministerAdressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministerAdressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned rather than parent; parent
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_administer_adresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministerAdressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, in the order firstSubtitle, secondSubtitle, title. When only
      // title is missing, both subtitles are found first and the message names title.
      id = R.id.firstSubtitle;
      // The result is cast to AppCompatTextView on assignment, so a view at this ID that is not
      // one throws ClassCastException.
      AppCompatTextView firstSubtitle = ViewBindings.findChildViewById(rootView, R.id.firstSubtitle);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = R.id.secondSubtitle;
      AppCompatTextView secondSubtitle = ViewBindings.findChildViewById(rootView, R.id.secondSubtitle);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a non-LinearLayout root fails only once every
      // child has been found.
      return new ListItemAdministerAdressesBinding((LinearLayout) rootView, firstSubtitle,
          secondSubtitle, title);
    }
    // getResourceName yields the missing ID's "package:type/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
