/*
 * Builds the customer detail tab pager by fixing an ordered tab list at construction and creating
 * each page's fragment from that list. Customer and Contacts tabs are always present, while the
 * others depend on permissions or the showProjects flag. The customer number is only passed on to
 * the dynamic documentation page.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments.ActiveProjectDetailFragment
import de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments.ContactDetailFragment
import de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments.CustomerDetailFragment
import de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments.FilesDetailFragment
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFragment
import de.velnenia.scaffolding.app.utilities.extensions.addIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.addIfPermission

class CustomerDetailPagerAdapter(
    val act: AppCompatActivity,
    val customerNo: Long,
    private val showProjects: Boolean
) : FragmentStateAdapter(act) {

    /**
     * The list is built once, so tabs are not added or removed if permissions change while this
     * adapter exists.
     */
    val tabs: List<Tabs> = mutableListOf<Tabs>().apply {
        add(Tabs.Customer)
        add(Tabs.Contacts)
        // createFragment reads by position, so a tab's page index depends on which optional
        // entries were added before it.
        addIfPermission(Tabs.DynamicDocumentation, Permission.documentation_dynamic)
        addIfCondition(Tabs.Projects, showProjects)
        addIfPermission(Tabs.Files, Permission.adm_cust_files)
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return when (tabs[position]) {
            Tabs.Customer -> CustomerDetailFragment.init()
            Tabs.Contacts -> ContactDetailFragment.init()
            // This is the only page that gets the customer number, through its relation key and
            // params; the other fragments are created without arguments.
            Tabs.DynamicDocumentation -> {
                val fragmentParams = DocumentListFragment.Companion.Params.ForCustomerDetail(
                    RelKeys.forCustomer(customerNo),
                    customerNo
                )
                DocumentListFragment.init(fragmentParams)
            }
            Tabs.Projects -> ActiveProjectDetailFragment.init()
            Tabs.Files -> FilesDetailFragment.init()
        }
    }
}
