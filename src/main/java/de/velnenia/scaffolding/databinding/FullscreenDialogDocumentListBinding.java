package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

/**
 * Binding for fullscreen_dialog_document_list; six filter entries are included layouts, each
 * wrapped in its own RowBinding.
 */
public final class FullscreenDialogDocumentListBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout container;

    public final SwitchCompat containsAllNonRequiredSignatures;

    public final SwitchCompat containsAllRequiredSignatures;

    public final TextView docViewTypeHeader;

    public final SwitchCompat documentViewMethodSwitch;

    public final RowBinding employeeFilter;

    public final RowBinding fromDateFilter;

    public final SwitchCompat includeAssociatedWos;

    public final RowBinding labelsFilter;

    public final RowBinding schemasFilter;

    public final SwitchCompat showMostRecentOnly;

    public final RowBinding subProjectFilter;

    public final RowBinding toDateFilter;

    private FullscreenDialogDocumentListBinding(ConstraintLayout root, ConstraintLayout container,
            SwitchCompat containsAllNonRequiredSignatures,
            SwitchCompat containsAllRequiredSignatures, TextView docViewTypeHeader,
            SwitchCompat documentViewMethodSwitch, RowBinding employeeFilter,
            RowBinding fromDateFilter, SwitchCompat includeAssociatedWos, RowBinding labelsFilter,
            RowBinding schemasFilter, SwitchCompat showMostRecentOnly, RowBinding subProjectFilter,
            RowBinding toDateFilter) {
        this.root = root;
        this.container = container;
        this.containsAllNonRequiredSignatures = containsAllNonRequiredSignatures;
        this.containsAllRequiredSignatures = containsAllRequiredSignatures;
        this.docViewTypeHeader = docViewTypeHeader;
        this.documentViewMethodSwitch = documentViewMethodSwitch;
        this.employeeFilter = employeeFilter;
        this.fromDateFilter = fromDateFilter;
        this.includeAssociatedWos = includeAssociatedWos;
        this.labelsFilter = labelsFilter;
        this.schemasFilter = schemasFilter;
        this.showMostRecentOnly = showMostRecentOnly;
        this.subProjectFilter = subProjectFilter;
        this.toDateFilter = toDateFilter;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return root;
    }

    public static FullscreenDialogDocumentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullscreenDialogDocumentListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding by hand keeps parent's layout params while the binding
        // still wraps the inflated root.
        View root = inflater.inflate(R.layout.fullscreen_dialog_document_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullscreenDialogDocumentListBinding bind(View rootView) {
        // Set before each lookup; only lookups done here can break out, so only their IDs are ever
        // reported from this method.
        int id;
        missingId: {
            // The root doubles as the container field, so it is cast before any lookup and a
            // non-ConstraintLayout root fails immediately.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.contains_all_non_required_signatures;
            SwitchCompat containsAllNonRequiredSignatures = ViewBindings.findChildViewById(rootView, id);
            if (containsAllNonRequiredSignatures == null) {
                break missingId;
            }

            id = R.id.contains_all_required_signatures;
            SwitchCompat containsAllRequiredSignatures = ViewBindings.findChildViewById(rootView, id);
            if (containsAllRequiredSignatures == null) {
                break missingId;
            }

            id = R.id.doc_view_type_header;
            TextView docViewTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (docViewTypeHeader == null) {
                break missingId;
            }

            id = R.id.document_view_method_switch;
            SwitchCompat documentViewMethodSwitch = ViewBindings.findChildViewById(rootView, id);
            if (documentViewMethodSwitch == null) {
                break missingId;
            }

            id = R.id.employee_filter;
            // Included rows are first found as plain Views, then passed to RowBinding.bind for
            // their own children.
            View viewemployeeFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewemployeeFilter == null) {
                break missingId;
            }
            // A failure inside RowBinding.bind propagates from that call, not through this
            // method's missing-view message.
            RowBinding employeeFilter = RowBinding.bind(viewemployeeFilter);

            id = R.id.from_date_filter;
            // Each included row needs its own ID in this layout; two includes with the same ID
            // would both resolve to the first match.
            View viewfromDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewfromDateFilter == null) {
                break missingId;
            }
            RowBinding fromDateFilter = RowBinding.bind(viewfromDateFilter);

            id = R.id.include_associated_wos;
            SwitchCompat includeAssociatedWos = ViewBindings.findChildViewById(rootView, id);
            if (includeAssociatedWos == null) {
                break missingId;
            }

            id = R.id.labels_filter;
            View viewlabelsFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewlabelsFilter == null) {
                break missingId;
            }
            RowBinding labelsFilter = RowBinding.bind(viewlabelsFilter);

            id = R.id.schemas_filter;
            View viewschemasFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewschemasFilter == null) {
                break missingId;
            }
            RowBinding schemasFilter = RowBinding.bind(viewschemasFilter);

            id = R.id.show_most_recent_only;
            SwitchCompat showMostRecentOnly = ViewBindings.findChildViewById(rootView, id);
            if (showMostRecentOnly == null) {
                break missingId;
            }

            id = R.id.sub_project_filter;
            View viewsubProjectFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewsubProjectFilter == null) {
                break missingId;
            }
            RowBinding subProjectFilter = RowBinding.bind(viewsubProjectFilter);

            id = R.id.to_date_filter;
            View viewtoDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewtoDateFilter == null) {
                break missingId;
            }
            RowBinding toDateFilter = RowBinding.bind(viewtoDateFilter);

            // Argument order must match the constructor, and several neighbouring parameters share
            // a type, so a swap would still compile.
            return new FullscreenDialogDocumentListBinding((ConstraintLayout) rootView, container, containsAllNonRequiredSignatures, containsAllRequiredSignatures, docViewTypeHeader, documentViewMethodSwitch, employeeFilter, fromDateFilter, includeAssociatedWos, labelsFilter, schemasFilter, showMostRecentOnly, subProjectFilter, toDateFilter);
        }
        // Covers only the IDs looked up directly in this layout, not IDs missing inside a row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
