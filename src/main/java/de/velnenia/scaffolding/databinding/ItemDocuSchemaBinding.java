/*
 * Binds a row showing a header, a description and an edit-time text, all under a ConstraintLayout
 * root. Callers inflate it, optionally into a parent, or hand an existing root to bind. bind
 * checks description, editedAt and header in that order and throws a NullPointerException naming
 * the first one absent, so every field of a returned binding is non-null.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDocuSchemaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView editedAt;

  @NonNull
  public final TextView header;

  private ItemDocuSchemaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView editedAt, @NonNull TextView header) {
    this.rootView = rootView;
    this.description = description;
    this.editedAt = editedAt;
    this.header = header;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocuSchemaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocuSchemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the row root. addView is used only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_docu_schema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocuSchemaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, with description present but editedAt absent, the second lookup breaks out and
    // the message ends in id/editedAt, whether or not header exists.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editedAt;
      TextView editedAt = ViewBindings.findChildViewById(rootView, id);
      if (editedAt == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDocuSchemaBinding((ConstraintLayout) rootView, description, editedAt, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
