/*
 * Shows contact persons grouped under customer headers, lets the user pick some, and hands the
 * picked partner relations back to the hosting activity. createView builds the layout, then starts
 * updateUi. updateUi reads the contacts from Realm on a background thread, builds the header and
 * person rows, and installs a PartnerAdapter on the UI thread. Search and the done button both
 * work through that adapter, so they do nothing until loading has finished. A contact created from
 * the floating button returns through onActivityResult and is added to the live adapter.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.adapters.list.PartnerAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.PartnerWrappedItem
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread

class SelectPartnersUI(state: DialogState.SelectPartners) : UI() {

    /**
     * These are the relations chosen before the dialog opened; they mark the matching person rows
     * and seed the adapter's selection.
     */
    private val initialSelection = state.initialSelection

    /**
     * Stays null until updateUi has finished, and stays null for good when no rows were built.
     */
    private var partnerAdapter: PartnerAdapter? = null
    /**
     * Assigned in buildLayout, which runs from createView before anything reads it.
     */
    private lateinit var partnerRV: RecyclerView

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View = ui.buildLayout(this).also {
        ui.setToolbarTitle(R.string.selectContacts)
        this.updateUi()
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        // On done, selected rows with no partner relation are dropped by mapNotNull, so only
        // relation-backed selections are returned.
        return listOf(SearchToolbarItem(), RegularToolbarItem(
                textResId = R.string.done,
                iconResId = R.drawable.check,
                flag = ToolbarFlag.ShowAsActionAlways,
                click = {
                    partnerAdapter?.let { adapter ->
                        adapter.selection
                                .mapNotNull { it.partnerRelation }
                                .let { act.done(SelectPartnersData(it)) }
                    }
                }))
    }

    override fun onSearched(query: String) {
        // A query typed before loading finishes is ignored, because the adapter is still null.
        partnerAdapter?.filterItems(query)
    }

    @Suppress("NestedLambdaShadowedImplicitParameter")
    private fun AnkoContext<FullscreenDialogActivity>.buildLayout(ui: SelectPartnersUI) = relativeLayout {
        backgroundResource = R.color.white
        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

        // The RecyclerView is inflated from a layout resource rather than built in code; 0 is the
        // theme argument to ankoView.
        ui.partnerRV = ankoView({ it.layoutInflater.inflate(R.layout.recyclerview_with_scrollbars, this, false) as RecyclerView }, 0) {
            layoutManager = LinearLayoutManager(this@buildLayout.ctx)
        }

        // The button appears only with create permission; the new contact comes back through
        // onActivityResult.
        if (can(Permission.adm_partners_create)) {
            createFloatingActionButton {
                ui.act startAs ActivityState.CreateContactPersonState()
            }
        }
    }

    private fun updateUi() {
        asyn {
            // Contacts arrive sorted by combinedName and groupBy keeps first-seen key order; e.g.
            // Anna(5), Bert(3), Carl(5) gives header 5, Anna, Carl, header 3, Bert.
            val items = loadContactPersons()
                    .groupBy { it.customerId }
                    .let { persons ->
                        val items: MutableList<PartnerWrappedItem> = arrayListOf()
                        persons.forEach { (customerId, persons) ->
                            val sortedPersons = persons
                                    .sortedBy { it.firstName }

                            // A group whose persons all have blank names gets neither a header nor
                            // rows.
                            if (persons.all { it.combinedName.isBlank() }) {
                                return@forEach
                            }

                            // persons is in combinedName order, so the header uses the
                            // organization of the first contact by that order.
                            var customerName: String? = persons[0].organization
                            var nameMissing = false
                            if (customerName.isNullOrBlank()) {
                                // fall back to the customer's search name when the organization is missing
                                customerName = Realm.getDefaultInstance().use { realm ->
                                    CustomerEntry.fetchByKnr(customerId, realm)
                                }?.searchName
                                // This flag makes the loop below overwrite each person's
                                // organization with the fetched name, or with an empty string when
                                // no customer was found.
                                nameMissing = true
                            }

                            // The header lists the names sorted by firstName, while the person
                            // rows below keep combinedName order.
                            PartnerWrappedItem(customerHeader = customerName, partnerNames = sortedPersons.map { it.combinedName }).let {
                                items.add(it)
                            }

                            persons.forEach {
                                if (nameMissing) {
                                    it.organization = customerName ?: ""
                                }
                                // The relation is matched on partnerId and is null when this
                                // person was not preselected.
                                val relation = initialSelection.find { relation -> relation.partnerId == it.id }
                                items.add(PartnerWrappedItem(partner = it, partnerRelation = relation))
                            }
                        }

                        items
                    }

            // This runs on the background thread, like the loading above, so no Realm work happens
            // on the UI thread.
            val selectedItems = buildWrappedItems(initialSelection)

            uiThread {
                // This drops headers without a name and persons with a blank combinedName.
                val visibleItems = items.filter {
                    it.hasCustomerHeader() || it.hasPartnerName()
                }
                // This tests the unfiltered list, so an adapter is still created when every row
                // was filtered out.
                if (items.isNotEmpty()) {
                    partnerAdapter = PartnerAdapter(
                            items = visibleItems,
                            initialSelection = selectedItems,
                            act = act).also {
                        this@SelectPartnersUI.partnerRV.adapter = it
                    }
                }
            }
        }
    }

    private fun PartnerWrappedItem.hasCustomerHeader(): Boolean {
        return isHeader() && customerHeader.isNotNullOrBlank()
    }

    private fun PartnerWrappedItem.hasPartnerName(): Boolean {
        return !isHeader() && partner?.combinedName.isNotNullOrBlank()
    }

    private fun loadContactPersons(): List<ContactPersonEntry> {
        return Realm.getDefaultInstance().use { realm ->
            realm.where<ContactPersonEntry>().findAll().copyFromRealm()
                    .sortedBy { it.combinedName }
        }
    }

    /**
     * Returns one item per relation in the same order; partner is null when no contact has that
     * id.
     */
    private fun buildWrappedItems(relations: List<PartnerRelationEntry>): List<PartnerWrappedItem> {
        val persons = Realm.getDefaultInstance().use { realm ->
            realm.where<ContactPersonEntry>().oneOf("id", relations.map { it.partnerId }.toTypedArray()).findAll().copyFromRealm().associateBy { it.id }
        }

        return relations.map {
            PartnerWrappedItem(partner = persons[it.partnerId], partnerRelation = it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this request code that carries data is handled; otherwise nothing
        // changes.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK && data != null) {
            val partnerId = data.getStringExtra("partnerId") ?: return
            val newItem = Realm.getDefaultInstance().use { realm ->
                ContactPersonEntry.fetchById(partnerId, realm)
            }?.let {
                PartnerWrappedItem(partner = it)
            } ?: return
            // The index falls back to 0 when no adapter exists, and the click and scroll still use
            // it.
            val idx = partnerAdapter?.addItem(newItem) ?: 0
            partnerAdapter?.onItemClicked(newItem, idx)
            partnerRV.layoutManager?.scrollToPosition(idx)
        }
    }

}
