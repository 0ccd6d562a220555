/*
 * Builds a customer detail screen with a toolbar and a tabbed pager for the customer given by knr.
 * createView inflates the binding and sets up the toolbar title and up arrow. onViewCreated then
 * observes the view model's project list. Every change to that list builds a new pager adapter and
 * attaches a new tab mediator, and the adapter is told whether any projects exist. createView must
 * run before any list change arrives, because requireBinding fails while binding is still null.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.CustomerDetailPagerAdapter
import de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.Tabs
import de.velnenia.scaffolding.databinding.ActivityCustomerDetailBinding

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.parameter.parametersOf

class CustomerDetailUi(
    val knr: Int,
    private val toolBarTitle: String
) : UI() {

    /**
     * The customer number is passed to the view model as a Long, so knr 42 becomes 42L.
     */
    val vm: CustomerDetailViewModel by bindViewModel { parametersOf(knr.toLong()) }

    private var binding: ActivityCustomerDetailBinding? = null

    /**
     * This throws if it is called before createView has set binding.
     */
    private fun requireBinding(): ActivityCustomerDetailBinding =
        binding!!


    /**
     * This runs on every change to the list, so the pager and its tabs are rebuilt each time, not
     * updated in place.
     */
    private fun onProjectListChanged(projectList: List<ProjectEntry>) {
        setupPager(projectList.isNotEmpty())
    }

    private fun setupPager(hasProjects: Boolean) {
        val adapter = CustomerDetailPagerAdapter(act, knr.toLong(), hasProjects)
        requireBinding().pager.adapter = adapter
        // The mediator calls the lambda once for each page to set that tab's text, and attach
        // links the tab layout to the pager.
        TabLayoutMediator(
            requireBinding().tabLayout,
            requireBinding().pager
        ) { tab, position ->
            setTabTitle(adapter, tab, position)
        }.attach()
    }

    private fun setTabTitle(
        adapter: CustomerDetailPagerAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position indexes the adapter's tabs list, so the tab titles follow the order the
        // adapter chose.
        tab.text = adapter.tabs[position].toTabTitle()
    }

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        val act = owner
        binding = ActivityCustomerDetailBinding.inflate(act.layoutInflater)
        act.setSupportActionBar(requireBinding().toolbar)
        act.supportActionBar?.run {
            title = toolBarTitle
            setHomeAsUpIndicator(R.drawable.arrow_left)
        }
        // The root view is added to the activity and then returned as the result of createView.
        AnkoInternals.addView(act, requireBinding().root)
        requireBinding().root
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        // The activity is the lifecycle owner, so updates stop when the activity is destroyed.
        vm.customerProjectList.observe(act) { projectList -> onProjectListChanged(projectList) }
    }

}
