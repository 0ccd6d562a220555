/*
 * Wraps the R.layout.dialog_report_crash view tree. inflate expands the layout and passes the root
 * to bind, which finds the MaterialEditText and TextInputLayout children and returns a holder with
 * final references. The field layout is not looked up: it is the root view itself, so layout and
 * getRoot() return the same LinearLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogReportCrashBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputLayout textInputLayout;

  private DialogReportCrashBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText editText, @NonNull LinearLayout layout,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.layout = layout;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters during inflation. With
    // attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_report_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportCrashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, which leaves id set to that child's
    // id so the message after the block can name it.
    missingId: {
      id = R.id.editText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This line does no lookup and needs no null check, because the root doubles as layout. The
      // cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException before textInputLayout is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new DialogReportCrashBinding((LinearLayout) rootView, editText, layout,
          textInputLayout);
    }
    // The message names the first absent view by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
