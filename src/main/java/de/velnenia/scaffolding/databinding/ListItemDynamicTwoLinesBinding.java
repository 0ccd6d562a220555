/*
 * Binds the two-line dynamic list item, a LinearLayout root holding text1 and text2, to typed
 * fields. inflate creates the tree from R.layout.list_item_dynamic_two_lines and passes the root
 * to bind. bind finds text1 and then text2 by id and builds the holder, or throws naming the first
 * one that is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemDynamicTwoLinesBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, while text2 is a plain TextView, so the layout must use that class
   * under the text1 id for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TextView text2;

  private ListItemDynamicTwoLinesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDynamicTwoLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDynamicTwoLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; otherwise the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_dynamic_two_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDynamicTwoLinesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // text1 is looked up before text2, so a layout missing both reports text1.
    missingId: {
      id = R.id.text1;
      // A view under this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment, not a missing-view error.
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListItemDynamicTwoLinesBinding((LinearLayout) rootView, text1, text2);
    }
    // Only a break reaches this line, and id still holds the value set before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
