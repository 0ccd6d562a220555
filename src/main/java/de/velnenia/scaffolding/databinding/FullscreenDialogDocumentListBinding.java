/*
 * Binds fullscreen_dialog_document_list: a ConstraintLayout root holding switches, a header text
 * view and six included rows, each wrapped in its own RowBinding. inflate creates the tree and
 * passes it to bind. bind casts the root, then resolves each child by ID in a fixed order. For
 * each row it finds the row's root view and immediately passes it to RowBinding.bind. The first ID
 * that is not found stops the process and raises a NullPointerException naming that ID. As a
 * result, a returned binding has every switch, the header and every row view found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FullscreenDialogDocumentListBinding {
    private final ConstraintLayout root;

    /**
     * Same instance as root; bind casts rootView once for this field and again for root.
     */
    public final ConstraintLayout container;

    public final SwitchCompat containsAllNonRequiredSignatures;

    public final SwitchCompat containsAllRequiredSignatures;

    public final TextView docViewTypeHeader;

    public final SwitchCompat documentViewMethodSwitch;

    /**
     * Wraps the included row with ID employee_filter. The other five RowBinding fields follow the
     * same pattern, each with its own ID.
     */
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
        // parent is used only for layout params here. Attachment through addView below means bind
        // always starts from this layout's root.
        View root = inflater.inflate(R.layout.fullscreen_dialog_document_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullscreenDialogDocumentListBinding bind(View rootView) {
        // Holds the ID last looked up. The container cast and the RowBinding.bind calls do not
        // change it, so after a break it is the ID whose lookup returned null.
        int id;
        missingId: {
            // This cast runs before any lookup. A root of another type throws ClassCastException
            // rather than the missing-ID error.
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
            // The row is fetched as a plain View because its ID belongs to the row's root. The
            // null check comes before RowBinding.bind so that a missing row is reported under this
            // ID.
            View employeeFilter = ViewBindings.findChildViewById(rootView, id);
            if (employeeFilter == null) {
                break missingId;
            }
            // Delegates to RowBinding.bind, which takes over the row's own views. Any error raised
            // there comes from that method, not from the message at the end of this one.
            RowBinding binding_employeeFilter = RowBinding.bind(employeeFilter);

            id = R.id.from_date_filter;
            View fromDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (fromDateFilter == null) {
                break missingId;
            }
            RowBinding binding_fromDateFilter = RowBinding.bind(fromDateFilter);

            id = R.id.include_associated_wos;
            // Switches are resolved directly by type. A view with this ID that is not a
            // SwitchCompat makes the assignment throw ClassCastException.
            SwitchCompat includeAssociatedWos = ViewBindings.findChildViewById(rootView, id);
            if (includeAssociatedWos == null) {
                break missingId;
            }

            id = R.id.labels_filter;
            View labelsFilter = ViewBindings.findChildViewById(rootView, id);
            if (labelsFilter == null) {
                break missingId;
            }
            RowBinding binding_labelsFilter = RowBinding.bind(labelsFilter);

            id = R.id.schemas_filter;
            View schemasFilter = ViewBindings.findChildViewById(rootView, id);
            if (schemasFilter == null) {
                break missingId;
            }
            RowBinding binding_schemasFilter = RowBinding.bind(schemasFilter);

            id = R.id.show_most_recent_only;
            SwitchCompat showMostRecentOnly = ViewBindings.findChildViewById(rootView, id);
            if (showMostRecentOnly == null) {
                break missingId;
            }

            // For example, if every view before sub_project_filter resolves but this one does not,
            // id is R.id.sub_project_filter and to_date_filter is never looked up.
            id = R.id.sub_project_filter;
            View subProjectFilter = ViewBindings.findChildViewById(rootView, id);
            if (subProjectFilter == null) {
                break missingId;
            }
            RowBinding binding_subProjectFilter = RowBinding.bind(subProjectFilter);

            id = R.id.to_date_filter;
            View toDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (toDateFilter == null) {
                break missingId;
            }
            RowBinding binding_toDateFilter = RowBinding.bind(toDateFilter);

            // Arguments must follow the constructor's parameter order. Several adjacent parameters
            // share a type (SwitchCompat, RowBinding), so swapping two of them would still
            // compile.
            return new FullscreenDialogDocumentListBinding((ConstraintLayout) rootView, container, containsAllNonRequiredSignatures, containsAllRequiredSignatures, docViewTypeHeader, documentViewMethodSwitch, binding_employeeFilter, binding_fromDateFilter, includeAssociatedWos, binding_labelsFilter, binding_schemasFilter, showMostRecentOnly, binding_subProjectFilter, binding_toDateFilter);
        }
        // getResourceName gives the ID in package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
