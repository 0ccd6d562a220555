/*
 * Supplies the three pages of FullSizeTimeTrackingActivity's view pager and routes scan results
 * and search queries to the page fragments that the fragment manager currently holds. The middle
 * page depends on the activity state: Travel shows the vehicle page and every other state the task
 * page, and getPageTitle mirrors the same choice. Pages are looked up by type in fm.fragments
 * rather than kept as fields, so a page that has not been created yet receives no call.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.extensions.string

/**
 *  Adapter for viewPager in [FullSizeTimeTrackingActivity]
 */
class TimeTrackingViewPagerAdapter(
    val state: FullSizeTimeTrackingActivity.State,
    val fm: FragmentManager,
    val ctx: Context
) : FragmentPagerAdapter(fm) {

    /**
     * Valid positions are 0 to 2; getItem and getPageTitle throw IllegalStateException for any
     * other value.
     */
    override fun getCount() = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TeamSelectionFragment()
        // Example: position 1 with state Travel yields TimeTrackingVehicleFragment titled with
        // R.string.vehicles; with any other state it yields TaskSelectionFragment titled with
        // R.string.task.
        1 -> {
            when (state) {
                FullSizeTimeTrackingActivity.State.Travel -> TimeTrackingVehicleFragment()
                else                                      -> TaskSelectionFragment()
            }
        }
        2 -> TimeTrackingOverviewFragment()
        else -> { throw IllegalStateException("$position is unsupported!") }
    }

    override fun getPageTitle(position: Int): CharSequence {

        val title = when (position) {
            0 -> R.string.team
            1 -> when (state) {
                FullSizeTimeTrackingActivity.State.Travel -> R.string.vehicles
                else                                      -> R.string.task
            }
            2 -> R.string.overview
            else -> {
                throw IllegalStateException("$position is unsupported!")
            }
        }
        return string(title)
    }

    /**
     *  Call when a QR Code has been scanned
     */
    fun onQrCodeScan(id: Long, initialTeam: Team, type: QrCodeHelper.Type) {

        // Employee scans go to the team page together with the initial team. Resource scans reach
        // the vehicle page only in Travel, and otherwise a toast says they cannot be scanned. Any
        // other type is ignored.
        when (type) {
            QrCodeHelper.Type.Employees -> teamFragment?.onQrCodeScan(id, initialTeam)
            QrCodeHelper.Type.Resources -> {

                when (state) {
                    FullSizeTimeTrackingActivity.State.Travel -> vehicleFragment?.onQrCodeScan(id)
                    else -> Toast.makeText(ctx, R.string.cantScanResourcesOnWork, Toast.LENGTH_SHORT).show()
                }
            } else -> Unit
        }
    }

    /**
     *  Passes the query to the team fragment and, depending on the state, to the vehicle or task fragment
     */
    fun onQuery(query: String) {
        teamFragment?.onQuery(query)

        // The team page always gets the query; Travel also forwards it to the vehicle page and
        // Work to the task page, while other states forward it nowhere else.
        when (state) {
            FullSizeTimeTrackingActivity.State.Travel -> vehicleFragment?.onQuery(query)
            FullSizeTimeTrackingActivity.State.Work -> taskFragment?.onQuery(query)
            else -> Unit
        }
    }

    /**
     * These look fragments up by their type in the manager's list. A fragment that is not
     * currently in the list gives null.
     */
    val teamFragment get() = fm.fragments.filterIsInstance<TeamSelectionFragment>().firstOrNull()
    val vehicleFragment get() = fm.fragments.filterIsInstance<TimeTrackingVehicleFragment>().firstOrNull()
    val taskFragment get() = fm.fragments.filterIsInstance<TaskSelectionFragment>().firstOrNull()
    val overviewFragment get() = fm.fragments.filterIsInstance<TimeTrackingOverviewFragment>().firstOrNull()
}
