/*
 * Dashboard screen. It inflates a view binding into the Anko UI, attaches a DashboardAdapter, and
 * refills the adapter whenever the view model's items change. Tapping a tile runs that tile type's
 * onClickAction with the current activity. The companion's shouldShow decides from permissions
 * alone whether the dashboard should be offered.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import android.os.Bundle
import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ActivityDashboardBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

class DashboardUi : UI() {

    private val viewModel: DashboardViewModel by bindViewModel()

    /**
     * The adapter is created with the UI object, but act is only read inside the lambda, so the
     * activity is resolved at click time.
     */
    private val adapter = DashboardAdapter(onClicked = { item ->
        item.type.onClickAction(act)
    })

    private lateinit var binding: ActivityDashboardBinding

    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(R.string.dashboardTitle)
        // binding is lateinit, so the observer in onViewCreated depends on this assignment having
        // already happened.
        binding = ActivityDashboardBinding.inflate(act.layoutInflater)

        binding.dashboardList.adapter = adapter
        AnkoInternals.addView(ui, binding.root)

        return binding.root
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)

        // Each emission hides the progress bar and replaces the adapter's items. Using act as the
        // lifecycle owner stops updates once the activity is destroyed.
        viewModel.items.observe(act) { items ->
            binding.progressBar.hide()
            adapter.updateItems(items)
        }
    }

    companion object {

        // The dashboard is shown only if it is permitted and at least one item is accessible
        fun shouldShow(): Boolean {
            if (!can(Permission.view_dashboard)) {
                return false
            }

            return DashboardItemType.values().any {
                // Profile has an empty permissions array, so with the current constants this check
                // is always true once view_dashboard is granted.
                it.permissions.isEmpty() || canAny(*it.permissions)
            }
        }
    }
}
