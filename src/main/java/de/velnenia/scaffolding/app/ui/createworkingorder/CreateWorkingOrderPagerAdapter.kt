/*
 * Builds the tab pages for CreateWorkingOrderActivity and hands each page fragment back to the
 * activity so it can reach them later. The page order is fixed when pages is first read: an
 * optional customer chooser, then detail, team and resources. setProject can later append a photo
 * page. Both getItem and instantiateItem register fragments with the activity, which covers newly
 * created pages as well as pages restored by the fragment manager.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.ChooseCustomerFragment
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.photos.MemoryPhotoFragment
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor

class CreateWorkingOrderPagerAdapter(val activity: CreateWorkingOrderActivity, fm: FragmentManager, private val projectPreselected: Boolean) : FragmentPagerAdapter(fm) {

    /**
     * Lazy and mutable, so positions from getItemType and getTabPositionOf refer to this list as
     * it currently stands. Without a preselected project it holds ChooseCustomer, Detail, Team and
     * Resources, which is 4 pages. With one it holds 3.
     */
    private val pages by lazy {
        mutableListOf<FragmentType>().apply {
            if (!projectPreselected) {
                add(FragmentType.ChooseCustomer)
            }
            add(FragmentType.Detail)
            add(FragmentType.Team)
            add(FragmentType.Resources)
        }
    }

    override fun getCount() = pages.size

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        return when (pages[position]) {
            FragmentType.ChooseCustomer -> ChooseCustomerFragment()
            FragmentType.Detail -> {
                val pickWorkingOrderFragment = PickWorkingOrderDetailsFragment()

                //Pass planned-date if existent
                activity.preselectedDate?.let {
                    val args = Bundle()
                    // The date is stored under the key "planDate". When preselectedDate is null,
                    // the fragment gets no arguments at all.
                    args.putSerializable("planDate", it)
                    pickWorkingOrderFragment.arguments = args
                }
                activity.loadingWorkingOrders = pickWorkingOrderFragment
                pickWorkingOrderFragment
            }
            FragmentType.Photos -> createPhotoFragment()
            FragmentType.Team -> {
                val teamFragment = TeamPrePlanningFragment.init()
                activity.setTeamFragment(teamFragment)
                teamFragment
            }
            FragmentType.Resources -> {
                ResourcePrePlanningFragment.init().also {
                    activity.setResourceFragment(it)
                }
            }
        }
    }

    /**
     * Pages restored by the fragment manager after a recreation skip getItem, so the activity's
     * handles to them are also set here.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also {
            // This runs for both new and restored fragments, so a freshly created page is
            // registered twice, once in getItem and once here.
            when (it) {
                is PickWorkingOrderDetailsFragment -> activity.loadingWorkingOrders = it
                is TeamPrePlanningFragment -> activity.setTeamFragment(it)
                is ResourcePrePlanningFragment -> activity.setResourceFragment(it)
                is MemoryPhotoFragment -> activity.initializePhotoView(it)
            }
        }

    private fun createPhotoFragment(): Fragment {
        val fragment = MemoryPhotoFragment()
        activity.initializePhotoView(fragment)
        return fragment
    }

    fun getItemType(position: Int) = pages[position]

    override fun getPageTitle(position: Int): CharSequence {
        return when (pages[position]) {
            FragmentType.ChooseCustomer -> stringFor(R.string.customerProject, activity)
            FragmentType.Detail -> stringFor(R.string.title_workorder_detail, activity)
            FragmentType.Photos -> stringFor(R.string.photos, activity)
            FragmentType.Team -> stringFor(R.string.team, activity)
            FragmentType.Resources -> string(R.string.resources)
        }
    }

    /**
     * Returns -1 when the page is absent, for example ChooseCustomer when a project was
     * preselected.
     */
    fun getTabPositionOf(page: FragmentType): Int = pages.indexOf(page)

    /**
     * Returns the live list, so callers see the Photos page once setProject has added it.
     */
    fun getItems() = pages

    fun hasChooseCustomerPage() = pages.contains(FragmentType.ChooseCustomer)

    /**
     * Appends Photos at most once, so repeated calls leave a single photo tab. For example,
     * without preselection the count goes from 4 to 5, with Photos at index 4.
     */
    fun setProject(project: ProjectEntry) {
        if (!pages.contains(FragmentType.Photos)) {
            pages.add(FragmentType.Photos)
        }

        // Makes the pager re-read getCount so the added tab appears.
        notifyDataSetChanged()
    }

}
