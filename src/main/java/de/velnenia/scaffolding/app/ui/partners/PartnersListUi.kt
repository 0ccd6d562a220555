/*
 * Shows the contact persons in a scrolling list behind a loading view, with a toolbar search that
 * forwards queries to the list's adapter. createView builds the layout and starts updateUi, which
 * runs in the activity's lifecycle scope. updateUi syncs, loads and sorts the entries, then
 * installs a new ContactPersonAdapter and reveals the search item. Users with the partner-create
 * permission get a floating menu to create a contact person, or to import one from the device
 * contacts once READ_CONTACTS is granted. A successful create or edit result runs the same reload.
 */
package de.velnenia.scaffolding.app.ui.partners

import android.Manifest
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.getbase.floatingactionbutton.FloatingActionsMenu

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.syncContactPersons
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.permissions.PermissionsResultAction
import de.velnenia.scaffolding.app.ui.addressadministration.list.ContactPersonAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ImportContactData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.toast
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko._RelativeLayout

class PartnersListUi : UI() {

    /**
     * Assigned in createdMenu, and it must be set before updateUi's coroutine reaches show().
     */
    lateinit var searchItem: MenuItem
    /**
     * Replaced on every reload; onSearched needs it to be assigned first.
     */
    lateinit var adapter: ContactPersonAdapter
    private lateinit var preload: View
    private lateinit var list: RecyclerView

    /**
     * Only one search item is created, and createdMenu reads it back at index 0.
     */
    override fun createMenu(activity: MainActivity): List<SearchToolbarItem> {
        return listOf(SearchToolbarItem(true))
    }

    override fun createView(ui: AnkoContext<MainActivity>): RelativeLayout = with(ui) {
        setToolbarTitle(R.string.contactPersons)

        relativeLayout {
            backgroundResource = R.color.white

            preload = createPreload(R.string.downloadingContactPersons)

            verticalLayout {
                list = createScrollbarRecyclerView(act)
                // Starts the first load as soon as the list exists.
                updateUi(preload, list)
            }.lparams(matchParent, matchParent)

            // The floating menu is added only for users who hold the partner-create permission.
            if (can(Permission.adm_partners_create)) {
                createFab(this, ui, ui, this@PartnersListUi) // contact person
            }
        }
    }

    /**
     * Only a finished create or edit that returns RESULT_OK reloads the list; any other result
     * leaves it as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCodes.CreateEditContactPersonFinished) {
            if (resultCode == Activity.RESULT_OK) {
                updateUi(preload, list)
            }
        }
    }

    /**
     * context and ui receive the same AnkoContext from createView, and the !! asserts that the
     * menu was actually built.
     */
    private fun createFab(layout: _RelativeLayout, context: AnkoContext<MainActivity>, ui: AnkoContext<MainActivity>, partnerListUi: PartnersListUi): FloatingActionsMenu {
        return layout.createFloatingActionMenu(arrayOf(
                createImportFab(context, ui, partnerListUi),
                createContactFab(partnerListUi)
        ))!!
    }

    private fun createImportFab(context: AnkoContext<MainActivity>, ui: AnkoContext<MainActivity>, partnerListUi: PartnersListUi): FloatingMenuItem {
        return FloatingMenuItem(R.drawable.import_white, R.string.importFromContacts) {
            val permissionsManager = PermissionsManager.getInstance()
            // If READ_CONTACTS is already held, the import opens at once. Otherwise it waits for
            // the grant, and a denial only shows a toast.
            if (permissionsManager.hasPermission(context.owner, Manifest.permission.READ_CONTACTS)) {
                launchContactsImport(ui, partnerListUi)
            } else {
                val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
                permissionsManager.requestPermissionsIfNecessaryForResult(context.owner, permissions, object : PermissionsResultAction() {

                    override fun onGranted() {
                        launchContactsImport(ui, partnerListUi)
                    }

                    override fun onDenied(permission: String?) {
                        ui.toast(R.string.pleaseEnableContactsPermissionForImport)
                    }
                })
            }
        }
    }

    private fun launchContactsImport(ui: AnkoContext<MainActivity>, partnerListUi: PartnersListUi) {
        launchFullscreenDialog(ui.owner, DialogState.ImportContactsState) { importData ->
            val contact = (importData as ImportContactData).contact
            // Missing names become empty strings, and only the first phone number is kept.
            val importedContact = ImportContact(contact.givenName ?: "", contact.familyName ?: "", contact.phoneNumbers.first().number)
            // The imported values prefill the create-contact-person screen.
            partnerListUi.act.startAs(ActivityState.CreateContactPersonState(importContact = importedContact))
        }
    }

    private fun createContactFab(partnerListUi: PartnersListUi): FloatingMenuItem {
        return FloatingMenuItem(R.drawable.contacts, R.string.createContact) {
            partnerListUi.act.startAs(ActivityState.CreateContactPersonState())
        }
    }

    /**
     * Syncing comes before the fetch so that the list shows the synced entries, and the loading
     * view stays visible until the sorted list is ready.
     */
    private fun updateUi(preload: View, list: RecyclerView) {
        act.lifecycleScope.launch {
            syncContactPersons()
            val updatedContactPersons = ContactPersonEntry.fetchAll().sorted()
            preload.hide()
            // A fresh adapter is built on each load, replacing the one that onSearched talks to.
            adapter = ContactPersonAdapter(updatedContactPersons, act)
            list.adapter = adapter
            searchItem.show()
        }
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // Index 0 matches the single item returned by createMenu.
        searchItem = items[0]
    }

    /**
     * Forwards the query to whichever adapter the last load installed.
     */
    override fun onSearched(query: String) {
        adapter.onSearched(query)
    }

}
