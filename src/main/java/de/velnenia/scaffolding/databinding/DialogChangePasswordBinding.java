/*
 * Wraps dialog_change_password: a RelativeLayout root holding a button, a progress bar and three
 * MaterialEditText fields. bind resolves them in field order (changePassword, newPassword,
 * oldPassword, progressBar, verifyNewPassword). It throws at the first missing one, so that order
 * decides which id is reported when several are absent.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChangePasswordBinding {
  private final RelativeLayout rootView;

  public final Button changePassword;

  /**
   * Typed as MaterialEditText. The view with this id must be that class or a subclass, or the cast
   * in bind fails.
   */
  public final MaterialEditText newPassword;

  public final MaterialEditText oldPassword;

  public final ProgressBar progressBar;

  public final MaterialEditText verifyNewPassword;

  private DialogChangePasswordBinding(RelativeLayout rootView,
      Button changePassword, MaterialEditText newPassword,
      MaterialEditText oldPassword, ProgressBar progressBar,
      MaterialEditText verifyNewPassword) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.progressBar = progressBar;
    this.verifyNewPassword = verifyNewPassword;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching happens only in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChangePasswordBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.changePassword;
      Button changePassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      MaterialEditText newPassword = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      MaterialEditText oldPassword = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // If oldPassword and progressBar were both absent, only oldPassword would be reported,
      // because the break at its check comes first.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.verifyNewPassword;
      MaterialEditText verifyNewPassword = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (verifyNewPassword == null) {
        break missingId;
      }

      return new DialogChangePasswordBinding((RelativeLayout) rootView, changePassword, newPassword,
          oldPassword, progressBar, verifyNewPassword);
    }
    // getResourceName gives the full package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
