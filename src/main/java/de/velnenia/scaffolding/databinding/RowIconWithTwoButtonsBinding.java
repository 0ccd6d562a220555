/*
 * Binds the row_icon_with_two_buttons layout, an included row_icon row with minus and plus image
 * buttons and an outer action menu and divider. bind finds the include first and binds it through
 * RowIconBinding.bind, then looks up the four outer views. The first missing outer view in check
 * order breaks out and is named in a NullPointerException; a missing view inside the include
 * throws from the nested bind instead.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class RowIconWithTwoButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included row; its views are reached through this object's fields, not
   * through direct lookups in this class.
   */
  @NonNull
  public final RowIconBinding include;

  @NonNull
  public final AppCompatImageButton minusButton;

  @NonNull
  public final AppCompatImageButton outerActionMenu;

  @NonNull
  public final View outerDivider;

  @NonNull
  public final AppCompatImageButton plusButton;

  private RowIconWithTwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowIconBinding include, @NonNull AppCompatImageButton minusButton,
      @NonNull AppCompatImageButton outerActionMenu, @NonNull View outerDivider,
      @NonNull AppCompatImageButton plusButton) {
    this.rootView = rootView;
    this.include = include;
    this.minusButton = minusButton;
    this.outerActionMenu = outerActionMenu;
    this.outerDivider = outerDivider;
    this.plusButton = plusButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIconWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIconWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.row_icon_with_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIconWithTwoButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View; RowIconBinding.bind checks the included root's type and its
      // children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include before the outer buttons means an error inside the row is reported
      // first, even if minusButton or plusButton is also absent.
      RowIconBinding binding_include = RowIconBinding.bind(include);

      // Remaining checks run in the order minusButton, outerActionMenu, outerDivider, plusButton.
      id = R.id.minusButton;
      AppCompatImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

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

      id = R.id.plusButton;
      AppCompatImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new RowIconWithTwoButtonsBinding((ConstraintLayout) rootView, binding_include,
          minusButton, outerActionMenu, outerDivider, plusButton);
    }
    // Only ids of this layout's own lookups reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
