/*
 * Edits an existing working order in three stages. onCreate reads the keys from the intent and
 * starts loading the stored order. setupViews then downloads the server's copy behind a dialog,
 * and setupAdapter builds the pages once the download is in. The pager adapter writes the page
 * fragments back into this activity's fields, which the menu handlers and the PrePlanningControl
 * getters then use. Search and filter act on the FragmentType of the current page.
 */
package de.velnenia.scaffolding.app.activity.editworkingorders;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.DetailsCommunicator;
import de.velnenia.scaffolding.app.activity.editworkingorders.interfaces.WorkingOrderDetails;
import de.velnenia.scaffolding.app.activity.photos.PlainPhotoActivity;
import de.velnenia.scaffolding.app.controller.createworkingorder.CreateWorkingOrderControlKt;
import de.velnenia.scaffolding.app.controller.createworkingorder.PrePlanningControl;
import de.velnenia.scaffolding.app.database.WorkingOrderEntry;
import de.velnenia.scaffolding.app.network.WorkingOrderFromSelect;
import de.velnenia.scaffolding.app.ui.createworkingorder.ResourcePrePlanningFragment;
import de.velnenia.scaffolding.app.ui.createworkingorder.TeamPrePlanningFragment;
import de.velnenia.scaffolding.app.ui.editworkingorders.EditWorkingOrdersKt;
import de.velnenia.scaffolding.databinding.ActivityEditWorkingOrdersBinding;

import java.util.Collections;
import java.util.List;

/**
 * Edits the working order of the extras "ktr" and "aanr": its details, team, resources and photos.
 * The order is downloaded first; the edit menu item appears once it has arrived.
 */
public class EditWorkingOrdersActivity extends PlainPhotoActivity implements PrePlanningControl, DetailsCommunicator {

    /**
     * Both default to -1 when their extra is missing.
     */
    public long ktr;
    public long aanr;
    /**
     * Null until the stored order is loaded. setupViews does nothing while it is null, and the
     * team and resource pages read their preplanned staff and resources from it.
     */
    public WorkingOrderEntry workingOrder;
    /**
     * Null until the download arrives; the edit item is shown only once it is set, and the details
     * page reads its arguments from it.
     */
    public WorkingOrderFromSelect downloadedWo;
    public boolean canceledRequest = false;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Null until setupAdapter runs, which is why the search and filter handlers check it.
     */
    public EditWorkingOrdersPagerAdapter adapter;
    public WorkingOrderDetails workingOrderDetails;
    public MenuItem editMenuItem;
    public MenuItem searchMenuItem;
    public MenuItem menuItemFilter;
    public SearchView searchView;
    /**
     * Set by the pager adapter through the setters, for both new and restored pages; until then
     * the getters give null.
     */
    private TeamPrePlanningFragment teamFragment;
    private ResourcePrePlanningFragment resourceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditWorkingOrdersBinding binding = ActivityEditWorkingOrdersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        // The action bar may be absent, for example under a theme that has none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ktr = getIntent().getLongExtra("ktr", -1L);
        aanr = getIntent().getLongExtra("aanr", -1L);
        // Loads the stored order, then calls setupViews.
        EditWorkingOrdersKt.init(this);
    }

    /**
     * Called once the stored working order is loaded: downloads the current order from the server,
     * which then fills the pages.
     */
    public void setupViews() {
        // Without a stored order, no dialog is shown and nothing is downloaded.
        if (workingOrder == null) return;
        MaterialDialog dialog = EditWorkingOrdersKt.showDownloadDialog(this);
        dialog.show();
        EditWorkingOrdersKt.downloadWorkingOrder(this, dialog);
    }

    /** Called once the order is downloaded: the pages, then the pager's caching and page listener. */
    public void setupAdapter() {
        // The adapter's pages read downloadedWo and workingOrder, so both must be set before this
        // runs.
        adapter = new EditWorkingOrdersPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        EditWorkingOrdersKt.setupViewPager(this);
        // The tabs take their titles from the adapter's getPageTitle, one per entry of its page
        // list.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action; filtering
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text typed before the pages exist is dropped. After that, the query goes to the
                // current page's type; for example, position 1 gives FragmentType.Team.
                if (adapter != null) {
                    CreateWorkingOrderControlKt.onQuery(EditWorkingOrdersActivity.this, newText, adapter.getItemType(viewPager.getCurrentItem()));
                }
                return true;
            }
        });
        menuItemFilter = menu.add(Menu.NONE, R.id.filter, Menu.NONE, R.string.filter)
                .setIcon(R.drawable.filter_outline)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        editMenuItem = menu.add(Menu.NONE, R.id.edit, Menu.NONE, R.string.save)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Search and filter belong to the team and resource pages; editing waits for the download.
        searchMenuItem.setVisible(false);
        menuItemFilter.setVisible(false);
        // Evaluated only when the menu is built, so the menu must be rebuilt after the download
        // for the item to show.
        editMenuItem.setVisible(downloadedWo != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up leaves without saving.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.edit) {
            EditWorkingOrdersKt.postWorkingOrderEdit(this);
            return true;
        } else if (itemId == R.id.filter && adapter != null) {
            CreateWorkingOrderControlKt.onFilterSelected(this, adapter.getItemType(viewPager.getCurrentItem()));
            // Runs after onFilterSelected, so the icon is updated from the state that call left.
            CreateWorkingOrderControlKt.updateFilterIcon(this, adapter.getItemType(viewPager.getCurrentItem()), item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @NonNull
    @Override
    public TeamPrePlanningFragment getTeamFragment() {
        return teamFragment;
    }

    @Override
    public void setTeamFragment(@NonNull TeamPrePlanningFragment teamFragment) {
        this.teamFragment = teamFragment;
    }

    @NonNull
    @Override
    public ResourcePrePlanningFragment getResourceFragment() {
        return resourceFragment;
    }

    @Override
    public void setResourceFragment(@NonNull ResourcePrePlanningFragment resourceFragment) {
        this.resourceFragment = resourceFragment;
    }

    @Override
    public List<String> oldShortTexts() {
        // Editing offers no earlier texts, so both lists are always empty here.
        return Collections.emptyList();
    }

    @Override
    public List<String> oldLongTexts() {
        return Collections.emptyList();
    }
}
