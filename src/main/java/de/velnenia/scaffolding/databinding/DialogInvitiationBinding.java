/*
 * Inflates the dialog_invitiation layout and exposes its two text input layouts, for invitation id
 * and password, and its progress bar. inflate always goes through bind. bind builds an instance
 * only when all three views are found; otherwise it throws NullPointerException with the missing
 * view's resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogInvitiationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout invitationId;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final ProgressBar progressBar;

  private DialogInvitiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout invitationId, @NonNull TextInputLayout password,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.invitationId = invitationId;
    this.password = password;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitiationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it. The inflater itself
    // never attaches, so root is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_invitiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitiationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Checks run invitation_id, password, progress_bar in that order, so the reported id is the
    // first absent one in that order.
    missingId: {
      id = R.id.invitation_id;
      TextInputLayout invitationId = ViewBindings.findChildViewById(rootView, id);
      if (invitationId == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogInvitiationBinding((ConstraintLayout) rootView, invitationId, password,
          progressBar);
    }
    // getResourceName yields a name like package:id/password for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
