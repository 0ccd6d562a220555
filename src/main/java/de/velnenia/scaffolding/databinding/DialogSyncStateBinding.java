package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

/**
 * Holds the views of the dialog_sync_state layout, looked up once so callers need no findViewById.
 * Every field is required: bind throws rather than leave one null.
 */
public final class DialogSyncStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DialogSyncRowBinding customers;

  @NonNull
  public final DialogSyncRowBinding documentUpload;

  @NonNull
  public final DialogSyncRowBinding employees;

  @NonNull
  public final DialogSyncRowBinding filesDownload;

  @NonNull
  public final DialogSyncRowBinding filesUpload;

  @NonNull
  public final DialogSyncRowBinding hours;

  @NonNull
  public final DialogSyncRowBinding projects;

  @NonNull
  public final DialogSyncRowBinding requests;

  @NonNull
  public final DialogSyncRowBinding resources;

  @NonNull
  public final DialogSyncRowBinding statusUpload;

  @NonNull
  public final DialogSyncRowBinding suppliers;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final DialogSyncRowBinding workingOrders;

  private DialogSyncStateBinding(@NonNull ScrollView rootView,
      @NonNull DialogSyncRowBinding customers, @NonNull DialogSyncRowBinding documentUpload,
      @NonNull DialogSyncRowBinding employees, @NonNull DialogSyncRowBinding filesDownload,
      @NonNull DialogSyncRowBinding filesUpload, @NonNull DialogSyncRowBinding hours,
      @NonNull DialogSyncRowBinding projects, @NonNull DialogSyncRowBinding requests,
      @NonNull DialogSyncRowBinding resources, @NonNull DialogSyncRowBinding statusUpload,
      @NonNull DialogSyncRowBinding suppliers, @NonNull RelativeLayout updateLayout,
      @NonNull DialogSyncRowBinding workingOrders) {
    this.rootView = rootView;
    this.customers = customers;
    this.documentUpload = documentUpload;
    this.employees = employees;
    this.filesDownload = filesDownload;
    this.filesUpload = filesUpload;
    this.hours = hours;
    this.projects = projects;
    this.requests = requests;
    this.resources = resources;
    this.statusUpload = statusUpload;
    this.suppliers = suppliers;
    this.updateLayout = updateLayout;
    this.workingOrders = workingOrders;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the root is added
    // below by addView. The parent is still passed so the root's layout params are resolved
    // against it.
    View root = inflater.inflate(R.layout.dialog_sync_state, parent, false);
    // Only reached with a parent when attachToParent is true; passing true with a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Children are checked in a fixed order and id always holds the one being looked up, so the
    // first missing view is the one reported.
    missingId: {
      // Each sync row is an included layout: its root is found by id and then bound with
      // DialogSyncRowBinding.bind, which checks that row's own children.
      id = R.id.customers;
      View _vroot_customers = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_customers;
      if (_vroot_customers != null) {
        _vlocal_customers = DialogSyncRowBinding.bind(_vroot_customers);
      } else {
        break missingId;
      }
      id = R.id.documentUpload;
      View _vroot_documentUpload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_documentUpload;
      if (_vroot_documentUpload != null) {
        _vlocal_documentUpload = DialogSyncRowBinding.bind(_vroot_documentUpload);
      } else {
        break missingId;
      }
      id = R.id.employees;
      View _vroot_employees = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_employees;
      if (_vroot_employees != null) {
        _vlocal_employees = DialogSyncRowBinding.bind(_vroot_employees);
      } else {
        break missingId;
      }
      id = R.id.filesDownload;
      View _vroot_filesDownload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_filesDownload;
      if (_vroot_filesDownload != null) {
        _vlocal_filesDownload = DialogSyncRowBinding.bind(_vroot_filesDownload);
      } else {
        break missingId;
      }
      id = R.id.filesUpload;
      View _vroot_filesUpload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_filesUpload;
      if (_vroot_filesUpload != null) {
        _vlocal_filesUpload = DialogSyncRowBinding.bind(_vroot_filesUpload);
      } else {
        break missingId;
      }
      id = R.id.hours;
      View _vroot_hours = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_hours;
      if (_vroot_hours != null) {
        _vlocal_hours = DialogSyncRowBinding.bind(_vroot_hours);
      } else {
        break missingId;
      }
      id = R.id.projects;
      View _vroot_projects = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_projects;
      if (_vroot_projects != null) {
        _vlocal_projects = DialogSyncRowBinding.bind(_vroot_projects);
      } else {
        break missingId;
      }
      id = R.id.requests;
      View _vroot_requests = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_requests;
      if (_vroot_requests != null) {
        _vlocal_requests = DialogSyncRowBinding.bind(_vroot_requests);
      } else {
        break missingId;
      }
      id = R.id.resources;
      View _vroot_resources = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_resources;
      if (_vroot_resources != null) {
        _vlocal_resources = DialogSyncRowBinding.bind(_vroot_resources);
      } else {
        break missingId;
      }
      id = R.id.statusUpload;
      View _vroot_statusUpload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_statusUpload;
      if (_vroot_statusUpload != null) {
        _vlocal_statusUpload = DialogSyncRowBinding.bind(_vroot_statusUpload);
      } else {
        break missingId;
      }
      id = R.id.suppliers;
      View _vroot_suppliers = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_suppliers;
      if (_vroot_suppliers != null) {
        _vlocal_suppliers = DialogSyncRowBinding.bind(_vroot_suppliers);
      } else {
        break missingId;
      }
      // updateLayout is a plain RelativeLayout, not an included row, so it is taken as found
      // without a nested bind.
      id = R.id.updateLayout;
      RelativeLayout _vlocal_updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (_vlocal_updateLayout == null) {
        break missingId;
      }
      id = R.id.workingOrders;
      View _vroot_workingOrders = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding _vlocal_workingOrders;
      if (_vroot_workingOrders != null) {
        _vlocal_workingOrders = DialogSyncRowBinding.bind(_vroot_workingOrders);
      } else {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new DialogSyncStateBinding((ScrollView) rootView, _vlocal_customers,
          _vlocal_documentUpload, _vlocal_employees, _vlocal_filesDownload, _vlocal_filesUpload,
          _vlocal_hours, _vlocal_projects, _vlocal_requests, _vlocal_resources,
          _vlocal_statusUpload, _vlocal_suppliers, _vlocal_updateLayout, _vlocal_workingOrders);
    }
    // Only reached by a break, so id is the resource id of the missing child and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
