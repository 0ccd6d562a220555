/*
 * Wraps dialog_create_pick_old: a LinearLayout root holding a MaterialEditText, a RecyclerView and
 * a TextView. inflate always creates the view detached and attaches it only on request. bind then
 * checks editText, recyclerView_old and textView_staticOld in that order and throws a
 * NullPointerException naming the first id that is absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCreatePickOldBinding {
  private final LinearLayout rootView;

  public final MaterialEditText editText;

  /**
   * Field names are the ids in camel case, so recyclerView_old becomes recyclerViewOld and
   * textView_staticOld becomes textViewStaticOld.
   */
  public final RecyclerView recyclerViewOld;

  public final TextView textViewStaticOld;

  private DialogCreatePickOldBinding(LinearLayout rootView,
      MaterialEditText editText, RecyclerView recyclerViewOld,
      TextView textViewStaticOld) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerViewOld = recyclerViewOld;
    this.textViewStaticOld = textViewStaticOld;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any parent.
   */
  public static DialogCreatePickOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCreatePickOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_pick_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCreatePickOldBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editText;
      MaterialEditText editText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView_old;
      RecyclerView recyclerViewOld = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOld == null) {
        break missingId;
      }

      id = R.id.textView_staticOld;
      TextView textViewStaticOld = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStaticOld == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCreatePickOldBinding((LinearLayout) rootView, editText, recyclerViewOld,
          textViewStaticOld);
    }
    // For example, if recyclerView_old is absent, the message names it and textView_staticOld is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
