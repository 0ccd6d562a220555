/*
 * Binds the item_project layout, exposing its three text views (address, customerName,
 * projectName) and its LinearLayout root. Inflation passes through bind, which finds each text
 * view below the root and fails on the first one that is absent. The root is stored twice, as root
 * and as linearLayout, so both fields always hold the same object.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.item_project} layout file.
 */
public final class ItemProjectBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView customerName;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView projectName;

  private ItemProjectBinding(@NonNull LinearLayout root, @NonNull TextView address,
                             @NonNull TextView customerName, @NonNull LinearLayout linearLayout,
                             @NonNull TextView projectName) {
    this.root = root;
    this.address = address;
    this.customerName = customerName;
    this.linearLayout = linearLayout;
    this.projectName = projectName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is address, customerName, projectName. The root cast between them does not change
    // id, so a missing projectName is still reported under projectName's name.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // The root also serves as the linearLayout field. This cast needs no null check, but it
      // throws ClassCastException if the root is not a LinearLayout, before projectName is even
      // looked up.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      return new ItemProjectBinding((LinearLayout) rootView, address, customerName, linearLayout,
          projectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
