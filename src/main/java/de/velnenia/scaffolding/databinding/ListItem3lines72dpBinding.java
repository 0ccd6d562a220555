/*
 * Binds list_item_3lines_72dp, whose root is one TextView. bind checks for null and casts the
 * root, with no child lookups. textView and getRoot() return the same view.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class ListItem3lines72dpBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListItem3lines72dpBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem3lines72dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem3lines72dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the TextView itself; parent supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_3lines_72dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem3lines72dpBinding bind(@NonNull View rootView) {
    // Casting null yields null without error, so this check turns a null root into an immediate
    // failure instead of a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ListItem3lines72dpBinding((TextView) rootView, textView);
  }
}
