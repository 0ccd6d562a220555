/*
 * Wraps the item_permission_checkable layout so callers reach its single SwitchCompat, permSwitch,
 * without a view lookup of their own. Both inflate overloads end in bind, which requires
 * permSwitch to exist under the root and the root to be a ConstraintLayout. The constructor is
 * private, so bind is the only way to get an instance.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_permission_checkable} layout file.
 */
public final class ItemPermissionCheckableBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat permSwitch;

  private ItemPermissionCheckableBinding(@NonNull ConstraintLayout root,
                                         @NonNull SwitchCompat permSwitch) {
    this.root = root;
    this.permSwitch = permSwitch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPermissionCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionCheckableBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // The parent, if given, only shapes the layout params here. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_permission_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionCheckableBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // With only one lookup, the break path always reports permSwitch's name.
    missingId: {
      id = R.id.permSwitch;
      SwitchCompat permSwitch = ViewBindings.findChildViewById(rootView, id);
      if (permSwitch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is a different view type.
      return new ItemPermissionCheckableBinding((ConstraintLayout) rootView, permSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
