/*
 * Wraps dialog_check_in_members: a RelativeLayout root with a password MaterialEditText and a
 * TextView. bind checks editText_password first, then textView, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCheckInMembersBinding {
  private final RelativeLayout rootView;

  /**
   * The field name drops the underscore of the resource id editText_password that bind looks up.
   */
  public final MaterialEditText editTextPassword;

  public final TextView textView;

  private DialogCheckInMembersBinding(RelativeLayout rootView,
      MaterialEditText editTextPassword, TextView textView) {
    this.rootView = rootView;
    this.editTextPassword = editTextPassword;
    this.textView = textView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogCheckInMembersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCheckInMembersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_in_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups run against rootView. A null root fails at the first lookup or at the cast, not
   * with the missing-view message.
   */
  public static DialogCheckInMembersBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editText_password;
      MaterialEditText editTextPassword = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogCheckInMembersBinding((RelativeLayout) rootView, editTextPassword, textView);
    }
    // If textView alone is absent, the first lookup has already succeeded and the message names
    // textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
