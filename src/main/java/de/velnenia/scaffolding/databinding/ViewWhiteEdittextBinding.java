/*
 * Inflates or wraps view_white_edittext, whose root is a TextInputLayout. No children are bound by
 * id, so the binding gives access only to that root through getRoot.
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

public final class ViewWhiteEdittextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  private ViewWhiteEdittextBinding(@NonNull TextInputLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhiteEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhiteEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextInputLayout itself because attaching is off during inflation. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_white_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhiteEdittextBinding bind(@NonNull View rootView) {
    // Guard for a null root, as the annotation is not enforced. A root of another type throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWhiteEdittextBinding((TextInputLayout) rootView);
  }
}
