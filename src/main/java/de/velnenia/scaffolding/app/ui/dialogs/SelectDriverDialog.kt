/*
 * Lets the user pick which team member drives which vehicle before travel starts, suspending the
 * caller until it gets a map from employee key to resource id, or null. show takes one of three
 * paths: it rejects teams with more vehicles than people, asks a plain confirmation when there are
 * no vehicles, or opens a list dialog. The list dialog loads names from Realm off the UI thread,
 * then updateAdapter swaps between an employee list and a vehicle list on each click. One mutable
 * map is shared by all these steps and is what the positive button returns.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.ui.adapters.list.TwoLinesPictureAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.TwoLinesPictureItem
import de.velnenia.scaffolding.app.utilities.AsyncErrorHandler
import de.velnenia.scaffolding.app.utilities.extensions.getNegativeButton
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.views.MeasureLayoutManager
import de.velnenia.scaffolding.databinding.DialogRecyclerviewBinding

import io.realm.Realm

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

object SelectDriverDialog {
    /**
     * Result is null on rejection or cancel, and an empty map when there is nothing to assign; for
     * example, 3 resources and 2 people show a toast and resume with null.
     */
    suspend fun show(entry: TeamEntry, context: Context): Map<Long, Long>? {
        return suspendCancellableCoroutine { cont ->
            if (entry.resources.size > entry.getLeaderAndMembers().size) {
                // Not more vehicles than employees allowed
                Toast.makeText(context, R.string.tooManyVehicles, Toast.LENGTH_LONG).show()
                cont.resume(null)
            } else if (entry.resources.isEmpty()) {
                displayDriveConfirmationDialog(context, cont)
            } else {
                displayVehicleSelectionDialog(context, cont, entry)
            }
        }

    }

    private fun displayDriveConfirmationDialog(context: Context, cont: CancellableContinuation<Map<Long, Long>?>) {
        MaterialDialog.Builder(context)
            .title(R.string.startStateQuestion.s(R.string.stateTravel.s()))
            .content(R.string.startStateDialogContent.s(R.string.stateTravel.s()))
            .onPositive_(R.string.startStateOkay.s(R.string.stateTravel.s())) {
                cont.resume(mapOf())
            }
            .onNegative_(R.string.cancel) {
                cont.resume(null)
            }.show()
    }

    private fun displayVehicleSelectionDialog(context: Context, cont: CancellableContinuation<Map<Long, Long>?>, entry: TeamEntry) {
        // Keys are owner keys taken from employeeNames and values are resource ids, so an owner
        // holds at most one vehicle; the removal in updateAdapter also keeps each vehicle with at
        // most one owner.
        val resourceByOwner = mutableMapOf<Long, Long>()

        val binding = DialogRecyclerviewBinding.inflate(LayoutInflater.from(context))
        val builder = MaterialDialog.Builder(context)
            .title(R.string.driverSelection)
            .customView(binding.root, false)
            .autoDismiss(false)
            .onPositive_(R.string.startDrive) {
                it.dismiss()
                cont.resume(resourceByOwner)
            }
            .onNegative_(android.R.string.cancel) {
                // In employee mode updateButtons replaces the negative button's listener with one
                // that dismisses the dialog and forwards the click through dialog.onClick.
                cont.resume(null)
            }
        prepareAndShow(builder, entry, binding, resourceByOwner)
    }

    private fun prepareAndShow(builder: MaterialDialog.Builder, entry: TeamEntry, binding: DialogRecyclerviewBinding, resourceByOwner: MutableMap<Long, Long>) : MaterialDialog {
       val dialog = builder.build()
       // The dialog is built but only shown inside uiThread once the names are loaded, so the
       // returned dialog is not yet visible when this method returns.
       dialog.doAsync(AsyncErrorHandler) {
           val (resourceNames, employeeNames) = Realm.getDefaultInstance().use { realm ->
               val resourceIds = arrayListOf<Long>()
               entry.resources.forEach {
                   resourceIds.add(it.resourceId)
               }
               Pair(
                       ResourceEntry.mapNamesToIds(resourceIds, realm),
                       EmployeeEntry.mapNamesToPnrs(entry.getLeaderAndMembers(), realm)
               )
           }

           // Assignments already stored on the team seed the map; the filter is what keeps the !!
           // from throwing.
           entry.resources.filter { it.owner != null }.forEach {
               resourceByOwner[it.owner!!] = it.resourceId
           }

           uiThread {
               binding.members.layoutManager = MeasureLayoutManager(binding.members.context)
               // Starts in employee mode with no selected owner.
               updateAdapter(binding, resourceByOwner, dialog, resourceNames, employeeNames, null, false)
               dialog.show()
           }
       }
        return dialog
    }

    private fun updateAdapter(
            binding: DialogRecyclerviewBinding,
            resourceByOwner: MutableMap<Long, Long>,
            dialog: MaterialDialog,
            resourceNames: Map<Long, String>,
            employeeNames: Map<Long, String>,
            selectedOwner: Long?,
            vehicleMode: Boolean
    ) {
        // Vehicle mode lists each resource with its owner's name as the second line; employee mode
        // lists each employee with the assigned vehicle's name. Either second line is empty when
        // nothing is assigned.
        val items = buildList {
           if (vehicleMode) {
               resourceNames.forEach {
                   // Reverse lookup by value, scanning the whole map for each resource.
                   val owner = resourceByOwner.entries.find { e -> e.value == it.key }?.key
                   add(TwoLinesPictureItem(it.key, it.value, owner?.let { o -> employeeNames[o] } ?: ""))
               }
           } else {
               employeeNames.forEach {
                   add(TwoLinesPictureItem(it.key, it.value, resourceByOwner[it.key]?.let { r -> resourceNames[r] } ?: ""))
               }
           }
        }

        // The callback gets the clicked item's key: an employee key in employee mode, which
        // becomes selectedOwner for the vehicle list, or a resource id in vehicle mode.
        binding.members.adapter = TwoLinesPictureAdapter(items) {
            if (vehicleMode) {
                // Moves the vehicle rather than sharing it: with {7→100}, choosing vehicle 100 for
                // owner 8 removes 7 and stores 8→100; any vehicle 8 held before is overwritten and
                // so becomes free.
                resourceByOwner.remove(resourceByOwner.entries.find { e -> e.value == it }?.key)
                resourceByOwner[selectedOwner!!] = it
            }
            // Each click flips the mode, so choosing a vehicle returns to the employee list.
            updateAdapter(binding, resourceByOwner, dialog, resourceNames, employeeNames, it, !vehicleMode)
        }

        updateButtons(vehicleMode, dialog, resourceByOwner, resourceNames, employeeNames, selectedOwner, binding)
        updateDialogTitle(vehicleMode, employeeNames, selectedOwner, dialog)
    }

    private fun updateDialogTitle(vehicleMode: Boolean,
                                  employeeNames: Map<Long, String>,
                                  selectedOwner: Long?,
                                  dialog: MaterialDialog) {
        if (vehicleMode) {
            val employeeName = selectedOwner?.let { employeeNames[it] }
            // Falls back to an empty name when no owner is selected or the key has no name.
            dialog.setTitle(R.string.selectVehicleFor.s(employeeName ?: ""))
        } else {
            dialog.setTitle(R.string.driverSelection)
        }
    }

    private fun updateButtons(vehicleMode: Boolean,
                              dialog: MaterialDialog,
                              resourceByOwner: MutableMap<Long, Long>,
                              resourceNames: Map<Long, String>,
                              employeeNames: Map<Long, String>,
                              selectedOwner: Long?,
                              binding: DialogRecyclerviewBinding) {
        if (vehicleMode) {
            // In vehicle mode the negative button acts as back, returning to the employee list
            // with the map unchanged.
            dialog.getPositiveButton().hide()
            dialog.getNegativeButton().setOnClickListener {
                updateAdapter(binding, resourceByOwner, dialog, resourceNames, employeeNames, selectedOwner, false)
            }
        } else {
            // Enabled only when the map has as many entries as there are resources, e.g. 2
            // vehicles need 2 assigned owners.
            dialog.getPositiveButton().isEnabled = resourceByOwner.size == resourceNames.size
            dialog.getPositiveButton().show()
            dialog.getNegativeButton().setOnClickListener { dialog.dismiss(); dialog.onClick(it) }
        }
    }
}
