/*
 * Binds floating_action_menu, whose root is itself a FloatingActionsMenu, with no child lookups.
 * inflate builds the view and bind wraps it, storing the same view as both root and fabMenu.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import de.velnenia.scaffolding.R;

public final class FloatingActionMenuBinding implements ViewBinding {
  @NonNull
  private final FloatingActionsMenu rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and fabMenu are interchangeable.
   */
  @NonNull
  public final FloatingActionsMenu fabMenu;

  private FloatingActionMenuBinding(@NonNull FloatingActionsMenu rootView,
      @NonNull FloatingActionsMenu fabMenu) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
  }

  @Override
  @NonNull
  public FloatingActionsMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingActionMenuBinding bind(@NonNull View rootView) {
    // Checked at runtime because no lookup follows that would fail on null; the @NonNull
    // annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    FloatingActionsMenu fabMenu = (FloatingActionsMenu) rootView;

    return new FloatingActionMenuBinding((FloatingActionsMenu) rootView, fabMenu);
  }
}
