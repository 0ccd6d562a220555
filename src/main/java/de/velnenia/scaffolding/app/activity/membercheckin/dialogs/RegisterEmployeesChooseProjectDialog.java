/*
 * Lets the user pick a project from a list that can be filtered by name, and reports the choice
 * through Control. show fills a RecyclerView with all project names, and each text change starts a
 * thread that builds a new adapter, either the full list or a case-insensitive substring match.
 * Only a result whose query still equals the field text replaces the adapter. Clicking a row
 * reports that row's project, and cancelling calls abortedProjectPicking; the dialog cannot be
 * dismissed any other way.
 */
package de.velnenia.scaffolding.app.activity.membercheckin.dialogs;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextAdapter;
import de.velnenia.scaffolding.app.activity.membercheckin.interfaces.Control;
import de.velnenia.scaffolding.app.database.ProjectEntry;

import java.util.ArrayList;
import java.util.List;

public class RegisterEmployeesChooseProjectDialog {

    private final Control control;
    private final List<ProjectEntry> projects;
    private final Activity activity;
    private List<ProjectEntry> filteredProjects;

    public RegisterEmployeesChooseProjectDialog(Control control, List<ProjectEntry> projects) {
        this.control = control;
        this.projects = projects;
        activity = (Activity) control;
        // Starts as the full list, so filteredProjects and projects refer to the same list until a
        // setter changes it.
        filteredProjects = projects;
    }

    public void show() {
        var materialDialog = new MaterialDialog.Builder(activity)
                .title(R.string.chooseProject)
                .customView(R.layout.dialog_filter_recyclerview, false)
                .cancelable(false)
                .negativeText(R.string.mdtp_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        control.abortedProjectPicking();
                    }
                })
                .build();

        var view = materialDialog.getCustomView();
        if (view == null) {
            throw new RuntimeException("Custom MaterialDialog layout can not be null!");
        }

        var positiveButton = materialDialog.getActionButton(DialogAction.POSITIVE);
        // No positive text is set for this dialog, and the button is kept disabled; only a row
        // click or cancel ends it.
        positiveButton.setEnabled(false);

        var editText = (EditText) view.findViewById(R.id.editText_filter);
        var recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // names are added in the same order as projects, so a row position in this adapter is also
        // an index into projects.
        var size = projects.size();
        var list = new ArrayList<String>(size);
        for (var project : projects) {
            var name = project.getName();
            list.add(name);
        }

        var listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                var position = recyclerView.getChildAdapterPosition(view);
                // Used only by the first adapter, whose rows are the full project list, so the
                // position maps directly onto getProjects.
                var project = getProjects().get(position);
                control.selectedProject(project);
                materialDialog.dismiss();
            }
        };
        var adapter = new TextAdapter(list, R.layout.list_item_2lines_morepadding_56dp, listener);
        var layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on a worker thread; the new adapter is set on the UI thread.
                var runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The query is captured once; the later comparison with the field uses
                        // this value to tell whether the result is stale.
                        var query = editText.getText().toString();
                        var lowercaseQuery = query.toLowerCase();
                        // An empty query restores the full list instead of matching every name, so
                        // it skips the loop.
                        var newAdapter = query.isEmpty()
                                ? getUnfilteredTextAdapter()
                                : getFilteredTextAdapter(lowercaseQuery);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If "a" and then "ab" are typed fast and the "a" thread finishes
                                // last, the field reads "ab", which is not "a", so that late
                                // adapter is dropped.
                                if (editText.getText().toString().equals(query)) {
                                    recyclerView.setAdapter(newAdapter);
                                }
                            }
                        });
                    }

                    private TextAdapter getFilteredTextAdapter(String lowercaseQuery) {
                        // Builds a list of its own, so the full project list is never changed.
                        var matches = new ArrayList<ProjectEntry>(size);
                        var filteredList = new ArrayList<String>(size);
                        for (var project : getProjects()) {
                            var name = project.getName();
                            var lowercaseName = name.toLowerCase();
                            // Both sides are lowercased, so the query "ha" matches a name such as
                            // "Hall" anywhere in the string.
                            if (lowercaseName.contains(lowercaseQuery)) {
                                matches.add(project);
                                filteredList.add(name);
                            }
                        }
                        return new TextAdapter(filteredList, R.layout
                                .list_item_2lines_morepadding_56dp, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                var position = recyclerView.getChildAdapterPosition(view);
                                // Reads the list built with this adapter, so positions match it.
                                var project = matches.get(position);
                                control.selectedProject(project);
                                materialDialog.dismiss();
                            }
                        });
                    }

                    private TextAdapter getUnfilteredTextAdapter() {
                        // Sets filteredProjects back to the full list, since the click listener
                        // below indexes into it and its rows come from list.
                        setFilteredProjects(getProjects());
                        return new TextAdapter(list, R.layout.list_item_2lines_morepadding_56dp,
                                new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                var position = recyclerView.getChildAdapterPosition(view);
                                var project = getFilteredProjects().get(position);
                                control.selectedProject(project);
                                materialDialog.dismiss();
                            }
                        });
                    }
                };
                // Each keystroke starts its own thread; a result whose query no longer matches
                // the text is not shown.
                new Thread(runnable).start();
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        materialDialog.show();
    }

    /**
     * These accessors are how the anonymous listeners and runnables reach the dialog's fields.
     */
    private Activity getActivity() {
        return activity;
    }

    private List<ProjectEntry> getFilteredProjects() {
        return filteredProjects;
    }

    /**
     * In this class it is only ever called with the full list from getProjects.
     */
    private void setFilteredProjects(List<ProjectEntry> filteredProjects) {
        this.filteredProjects = filteredProjects;
    }

    private List<ProjectEntry> getProjects() {
        return projects;
    }
}
