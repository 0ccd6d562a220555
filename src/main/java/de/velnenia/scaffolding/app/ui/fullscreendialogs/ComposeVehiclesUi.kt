/*
 * Shows a full-screen picker of resource entries from Realm, where the user ticks entries,
 * searches them and can add entries by scanning QR codes. createView builds the layout, reads
 * entries off the UI thread and passes them to showResources, which installs a VehicleAdapter
 * whose callback refreshes the subtitle count. The done item compares the adapter's selection with
 * initialSelection: if they are unchanged it closes the activity, and otherwise it returns both as
 * ComposeTeamData. The view fields are lateinit and assigned in createLayout, so createLayout must
 * run before showResources or the placeholder helpers touch them.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarFlag
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.adapters.list.VehicleAdapter
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

class ComposeVehiclesUi(state: DialogState.ComposeVehicles) : UI() {

    private lateinit var vehicleList: RecyclerView
    private lateinit var preload: View
    private lateinit var placeholder: View

    private val initialSelection = state.initialSelection
    /**
     * This stays null until showResources receives a non-empty list, so done, search and scanning
     * do nothing while it is null, and the count reads 0.
     */
    var adapter: VehicleAdapter? = null

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        val view = createLayout(ui)

        ui.setToolbarTitle(R.string.composeVehicles)

        // Entries are read inside the asyn block, and views are only touched inside uiThread.
        ui.asyn {
            val vehicles = loadResources()

            uiThread {
                // refresh the title after the list has been set
                Handler().post {
                    updateTitle()
                }
                showResources(vehicles)
            }
        }
        return view
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return mutableListOf<ToolbarItem>().apply {
            add(SearchToolbarItem())
            // The scanner button is added only when can grants hours_members_qrscan.
            if (can(Permission.hours_members_qrscan)) {
                add(createQrCodeScannerItem(act, this@ComposeVehiclesUi))
            }
            add(createDoneItem(this@ComposeVehiclesUi, act))
        }
    }

    override fun onBack(act: FullscreenDialogActivity): BackAction {
        // A null searchView also fails this check and falls through to default back handling. An
        // expanded search is cleared and collapsed instead of closing the dialog.
        if (act.searchView?.isIconified == false) {
            act.searchView!!.setQuery("", false)
            act.searchView!!.clearFocus()
            act.searchView!!.isIconified = true
            return BackAction.Own
        }
        return BackAction.SuperOnBackPressed
    }

    override fun onSearched(query: String) {
        adapter?.filter(query)
    }

    @SuppressLint("ResourceType")
    private fun createLayout(context: AnkoContext<FullscreenDialogActivity>) =
            with(context) {
                relativeLayout {
                    backgroundResource = R.color.white

                    placeholder = createPlaceholder(textRes = R.string.noResourcesFound)

                    preload = createPreload(R.string.downloadingResources)

                    verticalLayout {
                        vehicleList = createScrollbarRecyclerView(context.ctx)
                    }.lparams(matchParent, matchParent)
                }
            }

    private fun loadResources(): List<ResourceEntry> {
        // The results are copied with copyFromRealm before use closes the instance, sorted by
        // kurzname.
        return Realm.getDefaultInstance().use {
            it.copyFromRealm(it.where(ResourceEntry::class.java).sort("kurzname").findAll())
        }
    }

    private fun countSelected(): Int {
        // A missing adapter or selection counts as 0.
        return adapter?.selectedItems?.countOrZero() ?: 0
    }

    fun updateTitle() {
        // For example, three selected entries give "3" followed by the selected text, and zero
        // selected shows no count.
        act.supportActionBar!!.setSubtitle(
                if (countSelected() == 0) {
                    ""
                } else {
                    "${countSelected()} ${string(R.string.selected)}"
                })
    }

    fun showResources(list: List<ResourceEntry>) {

        // An empty list shows the placeholder, and both branches hide the preload view.
        if (list.isEmpty()) {
            showEmptyState(this@ComposeVehiclesUi)
        } else {
            preload.hide()
            // The trailing lambda calls updateTitle, so the subtitle follows the adapter's
            // selection changes.
            adapter = VehicleAdapter(list, initialSelection, false) {updateTitle()}
            vehicleList.adapter = adapter
            vehicleList.show()
        }
    }

    private fun showEmptyState(ui: ComposeVehiclesUi) {
        // The change is posted to the activity's UI thread, so view visibility changes happen
        // there whatever the calling thread.
        ui.act.runOnUiThread { showPlaceholder(ui) }
    }

    private fun showPlaceholder(ui: ComposeVehiclesUi) {
        ui.preload.hide()
        ui.vehicleList.hide()
        ui.placeholder.show()
    }

    private fun createDoneItem(ui: ComposeVehiclesUi, activity: FullscreenDialogActivity) = RegularToolbarItem(
            textResId = R.string.done,
            flag = ToolbarFlag.ShowAsActionAlways,
            iconResId = R.drawable.check) {
        ui.adapter?.selectedItems?.apply {
            // When == reports the selection equal to initialSelection, the activity finishes
            // without returning data.
            if (this == ui.initialSelection) {
                activity.finish()
            } else {
                activity.done(ComposeTeamData(ui.initialSelection, this))
            }
        }
    }

    private fun createQrCodeScannerItem(activity: FullscreenDialogActivity, ui: ComposeVehiclesUi) = RegularToolbarItem(
            textResId = R.string.scanQrCode,
            flag = ToolbarFlag.ShowAsActionAlways,
            iconResId = R.drawable.qrcode) {
        // The scanned string is parsed by QrCodeHelper, and a null result is ignored.
        QrCodeScannerDialog(activity) { data, _ ->
            QrCodeHelper.extractFromString(data, activity)?.let {
                activity.runOnUiThread {
                    ui.adapter?.apply {
                        // The toast names the scanned entry only when it is not yet selected. The
                        // name is looked up in a separate Realm instance and is empty if the id
                        // has no entry.
                        if (!selectedItems.contains(it.id)) {
                            Toast.makeText(
                                    activity,
                                    formattedString(
                                            R.string.scannedPnr,
                                            Realm.getDefaultInstance().use { realm ->
                                                ResourceEntry.fetchById(it.id, realm)?.kurzname.orEmpty()
                                            }),
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // This call happens for every parsed scan, whether or not the entry was
                    // already selected.
                    ui.adapter?.addToSelectedItems(it.id)
                }
            }
        }
    }
}
