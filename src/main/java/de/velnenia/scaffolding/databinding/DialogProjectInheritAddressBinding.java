/*
 * Inflates the dialog_project_inherit_address layout under a ScrollView root. It exposes a header
 * TextView, a RecyclerView, and three TextViews named for current location, customer and manual.
 * Both inflate overloads end in bind, which looks up the five views in a fixed order and
 * constructs the binding only if every one is found. A missing view stops the lookups and raises
 * NullPointerException with that view's resource name, so an instance never holds null.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class DialogProjectInheritAddressBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView oldAdressesHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCurrentLocation;

  @NonNull
  public final TextView textViewCustomer;

  @NonNull
  public final TextView textViewManually;

  private DialogProjectInheritAddressBinding(@NonNull ScrollView rootView,
      @NonNull TextView oldAdressesHeader, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCurrentLocation, @NonNull TextView textViewCustomer,
      @NonNull TextView textViewManually) {
    this.rootView = rootView;
    this.oldAdressesHeader = oldAdressesHeader;
    this.recyclerView = recyclerView;
    this.textViewCurrentLocation = textViewCurrentLocation;
    this.textViewCustomer = textViewCustomer;
    this.textViewManually = textViewManually;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectInheritAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectInheritAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so root is the layout's own root. attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_project_inherit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectInheritAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Order is oldAdressesHeader, recyclerView, textView_currentLocation, textView_customer,
    // textView_manually; for example, with the last two missing, the message names
    // textView_customer.
    missingId: {
      id = R.id.oldAdressesHeader;
      TextView oldAdressesHeader = ViewBindings.findChildViewById(rootView, id);
      if (oldAdressesHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_currentLocation;
      TextView textViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.textView_customer;
      TextView textViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer == null) {
        break missingId;
      }

      id = R.id.textView_manually;
      TextView textViewManually = ViewBindings.findChildViewById(rootView, id);
      if (textViewManually == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new DialogProjectInheritAddressBinding((ScrollView) rootView, oldAdressesHeader,
          recyclerView, textViewCurrentLocation, textViewCustomer, textViewManually);
    }
    // getResourceName turns the failed id into a name like package:id/recyclerView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
