/*
 * Collects typed references to the eight child views of fragment_time_tracking_overview: text
 * views, a LinearLayout and two RecyclerViews inside a ScrollView root. inflate creates the tree
 * and passes it to bind, which resolves each child by ID one after another. The first missing
 * child ends the search and produces a NullPointerException naming its ID. The binding is
 * constructed only when all eight children are found, so every child field refers to a view that
 * was actually found.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.velnenia.scaffolding.R;

public final class FragmentTimeTrackingOverviewBinding {
    /**
     * The ScrollView root; getRoot and getRootView both return this object.
     */
    private final ScrollView root;

    public final TextView stateInfo;

    public final TextView task;

    public final TextView taskText;

    public final LinearLayout taskWrapper;

    public final RecyclerView team;

    public final TextView teamText;

    public final RecyclerView vehicles;

    public final TextView vehiclesText;

    private FragmentTimeTrackingOverviewBinding(ScrollView root, TextView stateInfo, TextView task,
            TextView taskText, LinearLayout taskWrapper, RecyclerView team, TextView teamText,
            RecyclerView vehicles, TextView vehiclesText) {
        this.root = root;
        this.stateInfo = stateInfo;
        this.task = task;
        this.taskText = taskText;
        this.taskWrapper = taskWrapper;
        this.team = team;
        this.teamText = teamText;
        this.vehicles = vehicles;
        this.vehiclesText = vehiclesText;
    }

    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return root;
    }

    public static FragmentTimeTrackingOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTimeTrackingOverviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params. Attaching through addView
        // afterwards keeps this layout's ScrollView as the view handed to bind.
        View root = inflater.inflate(R.layout.fragment_time_tracking_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTimeTrackingOverviewBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the first ID that was not found.
        // For example, if stateInfo, task and taskText resolve but taskWrapper does not, id is
        // R.id.taskWrapper.
        int id;
        // Every null check below breaks out to the error path. The order of the lookups therefore
        // decides which ID is reported when several views are missing.
        missingId: {
            id = R.id.stateInfo;
            TextView stateInfo = ViewBindings.findChildViewById(rootView, id);
            if (stateInfo == null) {
                break missingId;
            }

            id = R.id.task;
            TextView task = ViewBindings.findChildViewById(rootView, id);
            if (task == null) {
                break missingId;
            }

            id = R.id.taskText;
            TextView taskText = ViewBindings.findChildViewById(rootView, id);
            if (taskText == null) {
                break missingId;
            }

            id = R.id.taskWrapper;
            // findChildViewById returns a generic type, so if a view with this ID is not a
            // LinearLayout, this assignment throws ClassCastException instead of the missing-ID
            // error.
            LinearLayout taskWrapper = ViewBindings.findChildViewById(rootView, id);
            if (taskWrapper == null) {
                break missingId;
            }

            id = R.id.team;
            RecyclerView team = ViewBindings.findChildViewById(rootView, id);
            if (team == null) {
                break missingId;
            }

            id = R.id.teamText;
            TextView teamText = ViewBindings.findChildViewById(rootView, id);
            if (teamText == null) {
                break missingId;
            }

            id = R.id.vehicles;
            RecyclerView vehicles = ViewBindings.findChildViewById(rootView, id);
            if (vehicles == null) {
                break missingId;
            }

            id = R.id.vehiclesText;
            TextView vehiclesText = ViewBindings.findChildViewById(rootView, id);
            if (vehiclesText == null) {
                break missingId;
            }

            // The ScrollView cast comes last, so a wrong root type surfaces as ClassCastException
            // only after all eight children have resolved.
            return new FragmentTimeTrackingOverviewBinding((ScrollView) rootView, stateInfo, task, taskText, taskWrapper, team, teamText, vehicles, vehiclesText);
        }
        // Converts the integer ID into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
