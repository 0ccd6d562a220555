/*
 * Binds the fragment_customer_detail layout, rooted in a LinearLayout, to seven IconRowView
 * references found beneath that root. bind checks each id in field order, throws on the first one
 * missing, and names it in the error. The two inflate overloads inflate the layout, optionally add
 * the root to a parent, and then hand it to bind; getRoot returns the LinearLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.IconRowView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerDetailBinding {
  private final LinearLayout root;

  /**
   * All seven row fields share the IconRowView type, so bind assigns each found view to that type.
   * A view under one of these ids that is not an IconRowView fails there with ClassCastException.
   */
  public final IconRowView customerAddress;

  public final IconRowView name;

  public final IconRowView notes;

  public final IconRowView phone;

  public final IconRowView salutation;

  public final IconRowView searchname;

  public final IconRowView toContact;

  private FragmentCustomerDetailBinding(LinearLayout root, IconRowView customerAddress,
      IconRowView name, IconRowView notes, IconRowView phone, IconRowView salutation,
      IconRowView searchname, IconRowView toContact) {
    this.root = root;
    this.customerAddress = customerAddress;
    this.name = name;
    this.notes = notes;
    this.phone = phone;
    this.salutation = salutation;
    this.searchname = searchname;
    this.toContact = toContact;
  }

  public static FragmentCustomerDetailBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.customerAddress;
      IconRowView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.name;
      IconRowView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notes;
      IconRowView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.phone;
      IconRowView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.salutation;
      IconRowView salutation = ViewBindings.findChildViewById(rootView, id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.searchname;
      IconRowView searchname = ViewBindings.findChildViewById(rootView, id);
      if (searchname == null) {
        break missingId;
      }

      id = R.id.toContact;
      IconRowView toContact = ViewBindings.findChildViewById(rootView, id);
      if (toContact == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; rootView is cast to LinearLayout,
      // which fails if the layout root has another type.
      return new FragmentCustomerDetailBinding((LinearLayout) rootView, customerAddress, name,
          notes, phone, salutation, searchname, toContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentCustomerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCustomerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's root rather than parent,
    // which bind needs. parent, if given, only supplies layout params. Attaching is done
    // afterwards by addView, where a null parent would throw.
    View root = inflater.inflate(R.layout.fragment_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return root;
  }
}
