/*
 * Wraps the dynamic-lines list item, whose whole layout is a single TextView, so both the root and
 * textView refer to that one view. inflate creates it and bind wraps it, performing no id lookups
 * at all.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ListItemDynamicLinesBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListItemDynamicLinesBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDynamicLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDynamicLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dynamic_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDynamicLinesBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException labeled "rootView", despite
    // the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is the text view, so nothing can be missing, but a
    // root of another class throws ClassCastException here.
    TextView textView = (TextView) rootView;

    // Both fields receive the same object.
    return new ListItemDynamicLinesBinding((TextView) rootView, textView);
  }
}
