/*
 * Collects the views of R.layout.dialog_switch_principal under one holder: a LinearLayout root
 * with a TextView currentPrincipal, a PasswordEditTextView, a MaterialEditText named pnr, a
 * MaterialSpinnerEmbedded and a ProgressBar. inflate expands the layout, and bind finds the five
 * children by id in that order, checking each lookup before the next. Success returns a holder
 * with all five children as final fields. The first absent child ends binding with a
 * NullPointerException that names its resource.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.login.views.PasswordEditTextView;
import de.velnenia.scaffolding.app.utilities.views.MaterialSpinnerEmbedded;

import androidx.viewbinding.ViewBindings;

public final class DialogSwitchPrincipalBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPrincipal;

  @NonNull
  public final PasswordEditTextView password;

  @NonNull
  public final MaterialEditText pnr;

  @NonNull
  public final MaterialSpinnerEmbedded principalSelection;

  @NonNull
  public final ProgressBar progressBar;

  private DialogSwitchPrincipalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPrincipal, @NonNull PasswordEditTextView password,
      @NonNull MaterialEditText pnr, @NonNull MaterialSpinnerEmbedded principalSelection,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.currentPrincipal = currentPrincipal;
    this.password = password;
    this.pnr = pnr;
    this.principalSelection = principalSelection;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so parent only supplies layout parameters;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_switch_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentPrincipal;
      // Lookups follow field order, so a missing currentPrincipal is reported even if later views
      // are also absent.
      TextView currentPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (currentPrincipal == null) {
        break missingId;
      }

      id = R.id.password;
      // findChildViewById's return type is inferred from this variable. If a view with this id has
      // another class, the assignment throws ClassCastException instead of the missing-view
      // exception.
      PasswordEditTextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pnr;
      MaterialEditText pnr = ViewBindings.findChildViewById(rootView, id);
      if (pnr == null) {
        break missingId;
      }

      id = R.id.principalSelection;
      MaterialSpinnerEmbedded principalSelection = ViewBindings.findChildViewById(rootView, id);
      if (principalSelection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast also requires a LinearLayout
      // root.
      return new DialogSwitchPrincipalBinding((LinearLayout) rootView, currentPrincipal, password,
          pnr, principalSelection, progressBar);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
