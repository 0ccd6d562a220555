/*
 * Wraps an inflated fragment_choose_customer view tree in a holder whose public fields point at
 * seven views inside it. Both inflate overloads inflate the layout and pass its root to bind, and
 * a caller with an already inflated view can call bind directly. bind looks each view up by id in
 * a fixed order and either returns a fully populated holder or throws, so no instance has a null
 * view field.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentChooseCustomerBinding {
    /**
     * Root of the bound tree: the same object bind received, cast to RelativeLayout, and reachable
     * only through getRoot.
     */
    private final RelativeLayout rootLayout;

    /**
     * Each view field is assigned once in the constructor and is non-null, because bind throws
     * before construction if any lookup fails.
     */
    public final MaterialAutoCompleteTextView autoCompleteTextViewCustomer;
    public final MaterialEditText editTextFilter;
    public final TextInputLayout editTextFilterProject;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerViewProject;
    public final TextView statusTextView;
    public final TextInputLayout textInputLayout;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check.
     */
    private FragmentChooseCustomerBinding(RelativeLayout rootLayout,
            MaterialAutoCompleteTextView autoCompleteTextViewCustomer,
            MaterialEditText editTextFilter, TextInputLayout editTextFilterProject,
            ProgressBar progressBar, RecyclerView recyclerViewProject, TextView statusTextView,
            TextInputLayout textInputLayout) {
        this.rootLayout = rootLayout;
        this.autoCompleteTextViewCustomer = autoCompleteTextViewCustomer;
        this.editTextFilter = editTextFilter;
        this.editTextFilterProject = editTextFilterProject;
        this.progressBar = progressBar;
        this.recyclerViewProject = recyclerViewProject;
        this.statusTextView = statusTextView;
        this.textInputLayout = textInputLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentChooseCustomerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step stores its id before searching, so a break carries that id past the return to
        // the throw below. Reaching the return means all seven views were found.
        missingId: {
            id = R.id.autoCompleteTextView_customer;
            MaterialAutoCompleteTextView autoCompleteTextViewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextViewCustomer == null) {
                break missingId;
            }

            id = R.id.editText_filter;
            MaterialEditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
            if (editTextFilter == null) {
                break missingId;
            }

            id = R.id.editText_filterProject;
            TextInputLayout editTextFilterProject = ViewBindings.findChildViewById(rootView, id);
            if (editTextFilterProject == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView_project;
            RecyclerView recyclerViewProject = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewProject == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout. Any other root type fails this cast with
            // ClassCastException, even when all seven children exist.
            return new FragmentChooseCustomerBinding((RelativeLayout) rootView,
                    autoCompleteTextViewCustomer, editTextFilter, editTextFilterProject,
                    progressBar, recyclerViewProject, statusTextView, textInputLayout);
        }
        // getResourceName yields the full package:type/entry name rather than the bare integer, so
        // a missing progress bar gives a message ending in :id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChooseCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater uses parent only to build layout
        // parameters and returns the layout's own root rather than parent, which bind needs.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_choose_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
