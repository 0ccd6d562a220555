/*
 * Inflates the dialog_measurement_dimensions layout and exposes its height, length, quantity and
 * width EditTexts plus a name TextView, all under a ConstraintLayout root. inflate produces the
 * root view and passes it to bind. bind looks up the five views in a fixed order and constructs
 * the binding only if all are found. Unlike in DialogManualMeasurementBinding, name here is typed
 * as a TextView, not an EditText.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMeasurementDimensionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText height;

  @NonNull
  public final EditText length;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final EditText width;

  private DialogMeasurementDimensionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText height, @NonNull EditText length, @NonNull TextView name,
      @NonNull EditText quantity, @NonNull EditText width) {
    this.rootView = rootView;
    this.height = height;
    this.length = length;
    this.name = name;
    this.quantity = quantity;
    this.width = width;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasurementDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasurementDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true it must be non-null, because
    // the root is then added by addView.
    View root = inflater.inflate(R.layout.dialog_measurement_dimensions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasurementDimensionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Order is height, length, name, quantity, width; for example, if length and width are both
    // missing, the message names length.
    missingId: {
      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.length;
      EditText length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.name;
      // A view with this id that is not a TextView fails the implicit cast on assignment with
      // ClassCastException.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.width;
      EditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogMeasurementDimensionsBinding((ConstraintLayout) rootView, height, length,
          name, quantity, width);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
