/*
 * Inflates the dialog_manual_measurement layout and exposes its name and quantity EditTexts under
 * a ConstraintLayout root. Both inflate overloads end in bind. bind finds name, then quantity, and
 * constructs the binding only when both are present; otherwise it throws NullPointerException
 * naming the first missing view.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogManualMeasurementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText quantity;

  private DialogManualMeasurementBinding(@NonNull ConstraintLayout rootView, @NonNull EditText name,
      @NonNull EditText quantity) {
    this.rootView = rootView;
    this.name = name;
    this.quantity = quantity;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manual_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualMeasurementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails here with ClassCastException.
      return new DialogManualMeasurementBinding((ConstraintLayout) rootView, name, quantity);
    }
    // For example, a layout lacking quantity yields a message ending in :id/quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
