/*
 * Inflates or wraps the view_edittext_regular layout, whose root is a TextInputLayout holding a
 * MaterialEditText, and exposes both views. The inflate overloads pass the inflated root to bind.
 * bind finds the edit text by id and reuses the root itself as textInputLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewEdittextRegularBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialEditText editText;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewEdittextRegularBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialEditText editText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEdittextRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout root, which bind
    // expects. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_edittext_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextRegularBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Only editText is searched for, so an early exit can only leave id at R.id.editText.
    missingId: {
      id = R.id.editText;
      MaterialEditText editText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is never looked up by id. A root of another type fails here with
      // ClassCastException, not with the missing-id exception.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new ViewEdittextRegularBinding((TextInputLayout) rootView, editText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
