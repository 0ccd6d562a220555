/*
 * Wraps the chip_choice layout, whose root is itself a Chip, so bind has no children to find and
 * only checks for null and casts.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import de.velnenia.scaffolding.R;

public final class ChipChoiceBinding {
  private final Chip rootView;

  private ChipChoiceBinding(Chip rootView) {
    this.rootView = rootView;
  }

  public Chip getRoot() {
    return rootView;
  }

  public static ChipChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChipChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChipChoiceBinding bind(View rootView) {
    // Unlike the lookups in the other bindings, a null root is rejected before the cast, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipChoiceBinding((Chip) rootView);
  }
}
