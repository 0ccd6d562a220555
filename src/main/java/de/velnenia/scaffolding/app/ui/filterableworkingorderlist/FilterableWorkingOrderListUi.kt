/*
 * Shows working orders in an open tab and a finished tab, both fed by one EntityListViewModel. The
 * view model's open and finished lists each go to their own tab adapter. The toolbar filter dialog
 * passes its result back to the view model, which then updates both lists. A shared
 * MultiSelectController handles multi selection; its action mode asks the pager adapter to redraw
 * its colour indicators. A progress bar follows the download flag, and a FAB creates a new working
 * order.
 */
package de.velnenia.scaffolding.app.ui.filterableworkingorderlist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FilterableWorkingOrderFilterData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.EntityListViewModel
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoFilterSortPrefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderListActionMode
import de.velnenia.scaffolding.app.utilities.extensions.TapTargetContent
import de.velnenia.scaffolding.app.utilities.extensions.displayTapTarget
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.databinding.ActivityFilterableWorkingorderListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Working orders in two tabs, open and finished, with multi selection over the shown tab. The open
 * and finished lists of [EntityListViewModel] fill the tabs; the toolbar's filter narrows both.
 */
class FilterableWorkingOrderListUi : AppCompatActivity() {

    /**
     * Set in onCreate before anything reads it; the pager, tabs, FAB and progress bar are all
     * reached through it.
     */
    lateinit var binding: ActivityFilterableWorkingorderListBinding
    private val hoursRepository: AddEditHoursRepository by inject()
    /**
     * The action-mode callback reads pagerAdapter only when it runs, which is after onCreate has
     * assigned it.
     */
    private val multiSelectController by lazy {
        MultiSelectController<BookableEntity>(WorkingOrderListActionMode(this) { pagerAdapter.invalidateColorIndicators() })
    }
    private lateinit var pagerAdapter: FilterableWorkingOrderListPagerAdapter
    /**
     * Koin builds the view model with a fresh WoFilterSortPrefs as its constructor parameter.
     */
    private val viewModel: EntityListViewModel by viewModel { parametersOf(WoFilterSortPrefs()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterableWorkingorderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The adapter gets the controller and the repository, so both tabs share one selection and
        // one hours source.
        pagerAdapter = FilterableWorkingOrderListPagerAdapter(this, multiSelectController, hoursRepository)
        binding.pager.adapter = pagerAdapter
        // Tabs are bound after the adapter is set, so their titles come from the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.fab.setOnClickListener { startActivity(Intent(this, CreateWorkingOrderActivity::class.java)) }
        // The FAB is visible only when can returns true for the create-order permission.
        binding.fab.showIf(can(Permission.adm_wo_create))
        // Each emission is handed to the tab's adapter; the two lists are observed separately, so
        // either tab can update alone.
        viewModel.openWos.observe(this) { pagerAdapter.openAdapter.addWorkingOrderList(it) }
        viewModel.finishedWos.observe(this) { pagerAdapter.finishedAdapter.addWorkingOrderList(it) }
        viewModel.isDownloadingWos.observe(this) { binding.progressBarWOSync.showIf(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.filter, Menu.NONE, R.string.filter)
            .setIcon(R.drawable.filter_outline)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item falls through to the default handling, for example the home button.
        if (item.itemId != R.id.filter) return super.onOptionsItemSelected(item)
        // The dialog result is cast to FilterableWorkingOrderFilterData and given to
        // viewModel.filter, which narrows both tabs.
        launchFullscreenDialog(this, DialogState.FilterableWorkingOrderFilter(true)) { viewModel.filter(it as FilterableWorkingOrderFilterData) }
        return true
    }

    /**
     * Selects every working order of the tab that is shown.
     */
    fun selectAllWosForPosition() {
        (if (binding.pager.currentItem == 0) pagerAdapter.openAdapter else pagerAdapter.finishedAdapter).selectAll()
    }

    /**
     * Explains the state colour of a working order once, on the first row of the open tab.
     */
    fun displayWoIndicatorTapTarget(colorIndicator: View, textLayout: View) {
        // It shows only if the hint was never seen and the row is on screen; the flag is set in
        // the callback, so it is shown once.
        if (Prefs.hasSeenWoStateIndicatorTapTarget || !textLayout.isShown) return
        displayTapTarget(this, colorIndicator, TapTargetContent(R.string.projectStatus, R.string.projectStatus), useRectangle = true) {
            Prefs.hasSeenWoStateIndicatorTapTarget = true
        }
    }
}
