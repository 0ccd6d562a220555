/*
 * Inflates or wraps view_white_password_edittext, whose root is a TextInputLayout. bind does no
 * child lookups: it checks the root for null and casts it, and getRoot is the only way to reach
 * the views.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.velnenia.scaffolding.R;

public final class ViewWhitePasswordEdittextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  private ViewWhitePasswordEdittextBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhitePasswordEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhitePasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the TextInputLayout root. A requested
    // attach then goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_white_password_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhitePasswordEdittextBinding bind(@NonNull View rootView) {
    // Explicit null check because @NonNull is only an annotation. A root that is not a
    // TextInputLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWhitePasswordEdittextBinding((TextInputLayout) rootView);
  }
}
