/*
 * Adds fuel logging to the detail screen: tapping the punch clock work area opens a numeric input
 * dialog, and a valid amount is saved as a new vehicle state entry for the fragment's bookable.
 * Saving runs in the view lifecycle scope and looks up the latest parent state for the bookable's
 * ktr and aanr. It then writes a new entry that copies that state's vehicles, calls
 * syncVehicleStates and shows a success toast. If no parent state exists, nothing is written and
 * an error toast is shown instead.
 */
package de.velnenia.scaffolding.app.ui.standalonetravel

import kotlinx.coroutines.launch
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.database.vehicles.getLastParentStateForWo
import de.velnenia.scaffolding.app.database.vehicles.getUidForNewEntry
import de.velnenia.scaffolding.app.network.syncVehicleStates
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.toUtc
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class StandaloneTravelFragment : DetailFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWorkLayoutClick()
    }

    companion object {
        /**
         * Packs both ids and the StandaloneTravel type into the arguments bundle under the keys
         * project, wo and fragmentType.
         */
        fun newInstance(project: Long, woId: Long) = StandaloneTravelFragment().apply {
            val args = Bundle()
            args.putLong("project", project)
            args.putLong("wo", woId)
            args.putSerializable("fragmentType", DetailFragmentType.StandaloneTravel)
            arguments = args
        }
    }

    private fun bindWorkLayoutClick() {
        detailViews.punchClock.workLayout.setOnClickListener {
            showFuelDialog(this)
        }
    }

    private fun showFuelDialog(fragment: StandaloneTravelFragment) {
        val builder = MaterialDialog.Builder(fragment.context!!)
                .title(R.string.fuel)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER)
        builder.input(string(R.string.enterFuelAmount), null) { _: MaterialDialog, input: CharSequence ->
            onFuelAmountEntered(fragment, input)
        }.show()
    }

    private fun onFuelAmountEntered(fragment: StandaloneTravelFragment, input: CharSequence) {
        // Empty text, or a value beyond the Long range, yields null and nothing is saved; typing
        // "25" gives 25.
        val fuel = input.toString().toLongOrNull()

        if (fuel != null) {
            // If the fragment has no drive project yet, nothing is saved.
            fragment.bookable?.apply {
                saveFuelEntryAsync(fragment, fuel, this)
            }
        }
    }

    private fun saveFuelEntryAsync(fragment: StandaloneTravelFragment, fuel: Long, wo: BookableEntity) {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the fragment's view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Uses a short-lived Realm instance on the main thread
            withContext(Dispatchers.Main) {
                // use closes the Realm when the block ends, and this also covers the early return
                // below.
                Realm.getDefaultInstance().use { db ->
                    val vehicleStateParent = db.getLastParentStateForWo(wo.ktr.toInt(), wo.aanr.toInt())
                    if (vehicleStateParent == null) {
                        Timber.tag(CoroutineScope::class.java.simpleName).d("No parent state for new fuel entry")
                        fragment.activity?.apply { Toast.makeText(this, R.string.databaseError, Toast.LENGTH_SHORT).show() }
                        // return@use leaves only the use block, which skips the write, the sync
                        // and the success toast.
                        return@use
                    }

                    db.executeAsync { realm ->
                        createFuelStateEntry(realm, wo, fuel, vehicleStateParent)
                    }

                    // The sync is called after the write has been handed to executeAsync, and the
                    // success toast is shown once syncVehicleStates returns.
                    syncVehicleStates()

                    fragment.activity?.apply { Toast.makeText(this, R.string.successUploadingFuelEvent, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    private fun createFuelStateEntry(realm: Realm, wo: BookableEntity, fuel: Long, parentState: VehicleStateEntry) {
        val lastLocation = VeroApp.lastLocation
        realm.insertOrUpdate(VehicleStateEntry().apply {
            uid = realm.getUidForNewEntry()
            // The new entry inherits the vehicle set of the parent state it was looked up from.
            vehicles = parentState.vehicles
            project = wo.ktr.toInt()
            workingOrder = wo.aanr.toInt()
            // Without a last known location, the entry is stored at 0.0, 0.0.
            latitude = lastLocation?.latitude ?: 0.0
            longitude = lastLocation?.longitude ?: 0.0
            eventTime = DateTime().toUtc()
            this.fuel = fuel
            this.isParentState = true
        })
    }
}
