/*
 * Inflates or wraps the viewgroup_project_customer layout, a RelativeLayout root holding one
 * TextView for the customer name. bind finds that TextView by id and exposes the root a second
 * time as vgCustomer. If the TextView is missing, bind throws with its resource name.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ViewgroupProjectCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerName;

  /**
   * Same object as rootView. bind gets it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout vgCustomer;

  private ViewgroupProjectCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerName, @NonNull RelativeLayout vgCustomer) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.vgCustomer = vgCustomer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupProjectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupProjectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the RelativeLayout root because attaching is off. Attaching is done
    // afterwards only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.viewgroup_project_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupProjectCustomerBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // The only lookup is customerName, so leaving the block early always means R.id.customerName
    // was not found.
    missingId: {
      id = R.id.customerName;
      TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout vgCustomer = (RelativeLayout) rootView;

      return new ViewgroupProjectCustomerBinding((RelativeLayout) rootView, customerName, vgCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
