/*
 * Binds the list_item_edit_hours_event layout, whose ConstraintLayout root holds a comments text,
 * an overflow image button, a members LinearLayout and a summary text. The inflate overloads
 * create that tree and pass its root to bind. bind looks up the four children in a fixed order and
 * returns a binding only when all are present; otherwise it throws. The fields are final and set
 * once, so a binding always points at the same views of one inflated item.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemEditHoursEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final ImageButton eventOverflow;

  @NonNull
  public final LinearLayout members;

  @NonNull
  public final TextView summary;

  /**
   * Only reached from bind after every lookup succeeded, so no argument is null.
   */
  private ListItemEditHoursEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comments, @NonNull ImageButton eventOverflow,
      @NonNull LinearLayout members, @NonNull TextView summary) {
    this.rootView = rootView;
    this.comments = comments;
    this.eventOverflow = eventOverflow;
    this.members = members;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditHoursEventBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order; when several views are missing, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.comments;
      TextView comments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.eventOverflow;
      ImageButton eventOverflow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (eventOverflow == null) {
        break missingId;
      }

      id = R.id.members;
      LinearLayout members = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ListItemEditHoursEventBinding((ConstraintLayout) rootView, comments, eventOverflow,
          members, summary);
    }
    // getResourceName turns the numeric ID kept in id into a readable name such as
    // package:id/eventOverflow for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemEditHoursEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditHoursEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_edit_hours_event, parent, false);
    // Adding the view here, instead of passing true to inflate, keeps root pointing at the item
    // itself; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
