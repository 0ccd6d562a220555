/*
 * Binds the list_item_project_chat layout: a RelativeLayout root holding a DashedView, two text
 * views, a LinearLayout and a timestamp text. bind looks up all five children in a fixed order,
 * casts each to its declared type and builds the binding only when every one exists. The first
 * missing one ends in a NullPointerException naming its resource. The inflate overloads produce
 * the view tree and delegate to bind, so both entry points share the same checks.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.DashedView;

import androidx.viewbinding.ViewBindings;

public final class ListItemProjectChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as DashedView, so the layout must use that class under R.id.colorIndicator.
   */
  @NonNull
  public final DashedView colorIndicator;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView timestamp;

  /**
   * Private; instances come only from bind with every argument already non-null.
   */
  private ListItemProjectChatBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedView colorIndicator, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayout textLayout, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.colorIndicator = colorIndicator;
    this.text1 = text1;
    this.text2 = text2;
    this.textLayout = textLayout;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProjectChatBinding bind(@NonNull View rootView) {
    int id;
    // Searches run colorIndicator, text1, text2, textLayout, timestamp; if text1 is missing, id
    // holds R.id.text1 at the break and the later lookups are skipped.
    missingId: {
      id = R.id.colorIndicator;
      // A view of another class under this ID makes the cast throw ClassCastException.
      DashedView colorIndicator = (DashedView) ViewBindings.findChildViewById(rootView, id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ListItemProjectChatBinding((RelativeLayout) rootView, colorIndicator, text1, text2,
          textLayout, timestamp);
    }
    // getResourceName gives the full name, in the form package:id/entry, of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemProjectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProjectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the item root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.list_item_project_chat, parent, false);
    // parent must be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
