/*
 * Binds list_item_2lines_morepadding_56dp, a layout whose root is a single TextView. textView and
 * getRoot() return that same view, and bind does no child lookups: it checks for null and casts.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ListItem2linesMorepadding56dpBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListItem2linesMorepadding56dpBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem2linesMorepadding56dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2linesMorepadding56dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView root is returned rather than parent; parent supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_2lines_morepadding_56dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2linesMorepadding56dpBinding bind(@NonNull View rootView) {
    // A null rootView would pass through the cast as null, so this check stops both fields from
    // silently holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ListItem2linesMorepadding56dpBinding((TextView) rootView, textView);
  }
}
