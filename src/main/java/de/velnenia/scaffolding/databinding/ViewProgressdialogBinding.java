/*
 * Inflates or wraps view_progressdialog, whose root is a LinearLayout. No child views are exposed,
 * so the binding gives access only to that root.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

public final class ViewProgressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewProgressdialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the LinearLayout rather than parent, which is what bind
    // casts. Attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressdialogBinding bind(@NonNull View rootView) {
    // Guard for a null root, since the annotation is not checked at run time. A root that is not a
    // LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProgressdialogBinding((LinearLayout) rootView);
  }
}
