/*
 * Binds the dialog_sync_state layout into typed fields so callers reach each view without their
 * own lookups. That layout is a ScrollView holding twelve sync rows and one RelativeLayout. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up each required
 * child by id in a fixed order, wraps each row view in a DialogSyncRowBinding and then calls the
 * private constructor. A missing child ends bind with a NullPointerException naming the first
 * absent id, so an instance exists only when every field is set. All fields are final and set
 * once.
 */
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

public final class DialogSyncStateBinding implements ViewBinding {
  /**
   * The ScrollView that bind received; it is reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each DialogSyncRowBinding field wraps the child view found under the matching id, so every
   * sync row is reached through the same row type.
   */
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

  /**
   * The only child kept as a plain view rather than a row binding; bind requires the view under
   * this id to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final DialogSyncRowBinding workingOrders;

  /**
   * Private, so instances come only from bind after every child has been found; it stores the
   * references without further checks.
   */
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

  /**
   * Returns the same ScrollView that bind received, typed as ScrollView by the narrowed return
   * type of this override.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add getRoot() somewhere to show it.
   */
  @NonNull
  public static DialogSyncStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static DialogSyncStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated view itself, because
    // LayoutInflater returns the parent when asked to attach; parent still supplies layout params
    // for root.
    View root = inflater.inflate(R.layout.dialog_sync_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout lacking a required id fails only after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView at the top of dialog_sync_state; the cast comes last, so a
   * wrong root type fails with ClassCastException only after all children were found.
   */
  @NonNull
  public static DialogSyncStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      // Lookups run in the order of the constructor parameters; if customers and documentUpload
      // exist but employees does not, the error names employees and nothing after it is checked.
      id = R.id.customers;
      View customers = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_customers;
      if (customers != null) {
        binding_customers = DialogSyncRowBinding.bind(customers);
      } else {
        break missingId;
      }
      id = R.id.documentUpload;
      View documentUpload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_documentUpload;
      if (documentUpload != null) {
        binding_documentUpload = DialogSyncRowBinding.bind(documentUpload);
      } else {
        break missingId;
      }
      id = R.id.employees;
      View employees = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_employees;
      if (employees != null) {
        binding_employees = DialogSyncRowBinding.bind(employees);
      } else {
        break missingId;
      }
      id = R.id.filesDownload;
      View filesDownload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_filesDownload;
      if (filesDownload != null) {
        binding_filesDownload = DialogSyncRowBinding.bind(filesDownload);
      } else {
        break missingId;
      }
      id = R.id.filesUpload;
      View filesUpload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_filesUpload;
      if (filesUpload != null) {
        binding_filesUpload = DialogSyncRowBinding.bind(filesUpload);
      } else {
        break missingId;
      }
      id = R.id.hours;
      View hours = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_hours;
      if (hours != null) {
        binding_hours = DialogSyncRowBinding.bind(hours);
      } else {
        break missingId;
      }
      id = R.id.projects;
      View projects = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_projects;
      if (projects != null) {
        binding_projects = DialogSyncRowBinding.bind(projects);
      } else {
        break missingId;
      }
      id = R.id.requests;
      View requests = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_requests;
      if (requests != null) {
        binding_requests = DialogSyncRowBinding.bind(requests);
      } else {
        break missingId;
      }
      id = R.id.resources;
      View resources = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_resources;
      if (resources != null) {
        binding_resources = DialogSyncRowBinding.bind(resources);
      } else {
        break missingId;
      }
      id = R.id.statusUpload;
      View statusUpload = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_statusUpload;
      if (statusUpload != null) {
        binding_statusUpload = DialogSyncRowBinding.bind(statusUpload);
      } else {
        break missingId;
      }
      id = R.id.suppliers;
      View suppliers = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_suppliers;
      if (suppliers != null) {
        binding_suppliers = DialogSyncRowBinding.bind(suppliers);
      } else {
        break missingId;
      }
      id = R.id.updateLayout;
      // Unlike the rows, this child is used as found; the generic result of findChildViewById is
      // inferred as RelativeLayout, so a view of another class under this id throws
      // ClassCastException at this assignment.
      RelativeLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }
      id = R.id.workingOrders;
      View workingOrders = ViewBindings.findChildViewById(rootView, id);
      DialogSyncRowBinding binding_workingOrders;
      if (workingOrders != null) {
        binding_workingOrders = DialogSyncRowBinding.bind(workingOrders);
      } else {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the constructor arguments is null.
      return new DialogSyncStateBinding((ScrollView) rootView, binding_customers,
          binding_documentUpload, binding_employees, binding_filesDownload, binding_filesUpload,
          binding_hours, binding_projects, binding_requests, binding_resources,
          binding_statusUpload, binding_suppliers, updateLayout, binding_workingOrders);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message;
    // an id unknown to these Resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
