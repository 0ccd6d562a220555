/*
 * Wraps the spinner_layout layout, whose root is a single TextView, and exposes that view both as
 * the root and as spinnerTarget.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class SpinnerLayoutBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView object as rootView. No child lookup is done, so this layout has no
   * missing-view failure.
   */
  @NonNull
  public final TextView spinnerTarget;

  private SpinnerLayoutBinding(@NonNull TextView rootView, @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    this.spinnerTarget = spinnerTarget;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // A null view would otherwise pass both casts and be stored, so it is rejected here with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerTarget = (TextView) rootView;

    return new SpinnerLayoutBinding((TextView) rootView, spinnerTarget);
  }
}
