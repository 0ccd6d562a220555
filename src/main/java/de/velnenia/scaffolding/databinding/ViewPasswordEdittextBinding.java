/*
 * Inflates or wraps the view_password_edittext layout, whose only view is a MaterialEditText that
 * is also the root. There are no child lookups, so bind only checks for null and casts.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

public final class ViewPasswordEdittextBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  private ViewPasswordEdittextBinding(@NonNull MaterialEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added after inflation, so bind receives the edit text itself and not parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_password_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordEdittextBinding bind(@NonNull View rootView) {
    // Explicit guard, because @NonNull is not enforced at run time. A root of another type passes
    // this check and fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPasswordEdittextBinding((MaterialEditText) rootView);
  }
}
