/*
 * Inflates the dialog_pick_times layout and exposes its from and to TextViews under a
 * RelativeLayout root. inflate hands the inflated root to bind. bind finds textView_from, then
 * textView_to, and builds the binding only if both exist; otherwise it throws NullPointerException
 * with the missing view's resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPickTimesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewFrom;

  @NonNull
  public final TextView textViewTo;

  private DialogPickTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewFrom, @NonNull TextView textViewTo) {
    this.rootView = rootView;
    this.textViewFrom = textViewFrom;
    this.textViewTo = textViewTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done by addView afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickTimesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // If textView_from is missing, textView_to is never checked, so the message names
    // textView_from.
    missingId: {
      id = R.id.textView_from;
      TextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textView_to;
      TextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException here.
      return new DialogPickTimesBinding((RelativeLayout) rootView, textViewFrom, textViewTo);
    }
    // The message ends in a name like :id/textView_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
