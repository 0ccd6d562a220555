/*
 * Wraps the secondary dynamic-lines list item, a layout consisting only of a TextView. textView
 * and getRoot() return that same view. inflate builds it from
 * R.layout.list_item_dynamic_lines_secondary and passes it to bind, which checks it for null and
 * casts it without searching for any ids.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ListItemDynamicLinesSecondaryBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListItemDynamicLinesSecondaryBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDynamicLinesSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDynamicLinesSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and requesting it with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.list_item_dynamic_lines_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDynamicLinesSecondaryBinding bind(@NonNull View rootView) {
    // bind rejects a null root here with the message "rootView", since there is no id lookup that
    // could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only validation, and a non-TextView root throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ListItemDynamicLinesSecondaryBinding((TextView) rootView, textView);
  }
}
