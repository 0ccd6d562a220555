/*
 * Binds the row_icon_with_state_button layout, an included row_icon row plus an outer action menu,
 * an outer divider and a checkbox used as a state button. bind first finds the include and binds
 * it through RowIconBinding.bind, then looks up the three outer views in order. A missing outer
 * view breaks out and throws with its resource name, while a missing view inside the include
 * throws from the nested bind.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowIconWithStateButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included row, built by RowIconBinding.bind while this class's bind
   * runs.
   */
  @NonNull
  public final RowIconBinding include3;

  @NonNull
  public final AppCompatImageButton outerActionMenu;

  @NonNull
  public final View outerDivider;

  @NonNull
  public final AppCompatCheckBox stateButton;

  private RowIconWithStateButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowIconBinding include3, @NonNull AppCompatImageButton outerActionMenu,
      @NonNull View outerDivider, @NonNull AppCompatCheckBox stateButton) {
    this.rootView = rootView;
    this.include3 = include3;
    this.outerActionMenu = outerActionMenu;
    this.outerDivider = outerDivider;
    this.stateButton = stateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconWithStateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconWithStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_icon_with_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconWithStateButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include3;
      // The include is checked first, so a layout missing both it and stateButton reports
      // include3.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Any failure inside the included row throws here, before outerActionMenu, outerDivider and
      // stateButton are checked.
      RowIconBinding binding_include3 = RowIconBinding.bind(include3);

      id = R.id.outerActionMenu;
      AppCompatImageButton outerActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (outerActionMenu == null) {
        break missingId;
      }

      id = R.id.outerDivider;
      View outerDivider = ViewBindings.findChildViewById(rootView, id);
      if (outerDivider == null) {
        break missingId;
      }

      id = R.id.stateButton;
      AppCompatCheckBox stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      // Reached only when the include and all three outer views exist; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new RowIconWithStateButtonBinding((ConstraintLayout) rootView, binding_include3,
          outerActionMenu, outerDivider, stateButton);
    }
    // id names the first absent outer view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
