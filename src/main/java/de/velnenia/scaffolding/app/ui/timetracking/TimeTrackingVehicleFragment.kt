/*
 * Lets the user pick vehicles for a travel time entry and give each one a driver, keeping all
 * selection state in a TimeTrackingViewModel shared with the activity. onViewCreated subscribes to
 * the view model's LiveData. A Selecting state builds the list adapter and restores the team's
 * existing vehicles, and later selection changes are pushed into that adapter. Taps, QR scans and
 * searches all go through handleSelection or the adapter. Driver choice goes through
 * ConfirmVehicleDialog, whose result is written back to the view model.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.ConfirmVehicleDialog
import de.velnenia.scaffolding.app.ui.dialogs.VehicleTripType
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.databinding.FragmentResourceSelectionBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TimeTrackingVehicleFragment : Fragment() {

    /**
     * Activity-scoped, so the other pages of the same screen see the same team and vehicle
     * selections.
     */
    private val viewModel by sharedViewModel<TimeTrackingViewModel>()
    private var _binding: FragmentResourceSelectionBinding? = null
    /**
     * Throws when read outside the view lifecycle, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Null until the first Selecting state arrives; every use goes through a safe call, so updates
     * that come earlier are dropped.
     */
    private var adapter: TimeTrackingVehicleAdapter? = null

    /**
     * Candidate drivers for the dialog are selected team members who neither drive nor co-drive
     * any selected vehicle, with the logged-in employee (Prefs.pnr) put first when they hold
     * neither role. Example: team A, B, C, one selected vehicle driven by A with co-driver B, and
     * user U outside the team in no role, gives [U, C].
     */
    private val availableDrivers: List<Long>
        get() {
            // Only selected vehicles that have a stored entry in currentVehicleSelections count,
            // so a selected vehicle without one takes no one out of the list.
            val selections = viewModel
                .currentSelectedVehicles
                .mapNotNull { viewModel.currentVehicleSelections[it] }

            // team members that are neither driver nor codriver of a selected vehicle
            val drivers = viewModel.selectedTeamMembers.value.orEmpty()
                .filter { member -> !selections.mapNotNull { it.driver }.contains(member) }
                .filter { member -> selections.none { it.coDrivers.contains(member) } }

            // if currently employee not selected yet as driver or codriver we add to the list as 1st element
            val isDriver = selections
                .map { it.driver }
                .contains(Prefs.pnr)
            val isCoDriver = selections
                .any { it.coDrivers.contains(Prefs.pnr) }

            // The result is empty only when the employee already holds a role and every team
            // member is taken; showDriverSelection relies on that to refuse.
            return if (!isDriver && !isCoDriver) listOf(Prefs.pnr) + drivers else drivers
        }

    private fun onSelectedVehiclesChanged(selectedVehicles: Set<ResourceEntry>) {
        adapter?.setSelected(selectedVehicles)
    }

    private fun onPreviousSelectionsChanged(previousVehicleSelections: Map<ResourceEntry, TimeTrackingVehicleAdapter.VehicleSelection>) {
        adapter?.setLastSelected(previousVehicleSelections)
    }

    /**
     * Initial does nothing; each Selecting state rebuilds the list, replacing any earlier adapter
     * together with its query and selection marks.
     */
    private fun applySelectionState(state: VehicleSelectionState) {
        when (state) {

            VehicleSelectionState.Initial -> Unit

            is VehicleSelectionState.Selecting -> {

                // set selected entries of the team
                val teamEntries =  state.teamEntry.resources

                // set vehicle resources
                val vehicles = state.resources
                    .sortedBy { it.kurzname }

                // The adapter is created before the team's vehicles are re-added, so
                // onSelectedVehiclesChanged has an adapter to mark.
                binding.rvResources.layoutManager = LinearLayoutManager(requireContext())
                adapter = TimeTrackingVehicleAdapter(vehicles, onClick = ::handleSelection)
                binding.rvResources.adapter = adapter

                // Each vehicle already booked on the team entry is restored as a business trip
                // driven by its owner, with no mileage and no co-drivers; every team resourceId is
                // expected among state.resources, as first throws NoSuchElementException
                // otherwise.
                teamEntries.forEach { teamResourceEntry ->

                    val entry = vehicles.first { it.id == teamResourceEntry.resourceId }

                    viewModel.setPreviousVehicleSelectionsPos(
                        key = entry,
                        value = TimeTrackingVehicleAdapter.VehicleSelection(
                            VehicleTripType.Business,
                            null,
                            teamResourceEntry.owner,
                            emptyList()
                        )
                    )
                    viewModel.addSelectedVehicles(entry)
                }
            }
        }
    }

    /**
     * A tap removes only a vehicle that is selected and already has a driver; an unselected
     * vehicle, or a selected one without a driver, opens the driver dialog, which also serves to
     * edit an existing selection.
     */
    private fun handleSelection(entry: ResourceEntry) {

        val wasSelected = viewModel.currentSelectedVehicles.contains(entry)
        val driverWasSelected = viewModel.currentVehicleSelections[entry]?.driver != null

        when {

            // already selected, driver selected & we remove as selected - no driver selection necessary
            wasSelected && driverWasSelected -> {
                viewModel.removeSelectedVehicle(entry)
            }
            // in all other cases we need to select / reselect the driver
            else -> showDriverSelection(entry)
        }
    }

    private fun showDriverSelection(entry: ResourceEntry) {

        // Read once, so the dialog gets a fixed snapshot of the candidates.
        val drivers = availableDrivers

        // disable select if not enough users selected
        if (drivers.isEmpty()) {
            Toast.makeText(requireContext(), R.string.memberNeededForVehicle, Toast.LENGTH_LONG).show()
            return
        }

        // The dialog is prefilled with the vehicle's current selection, if any; its callback marks
        // the vehicle selected and stores the chosen trip type, mileage, driver and co-drivers.
        ConfirmVehicleDialog(
            entry,
            drivers.toList(),
            viewModel.currentVehicleSelections[entry],
            requireActivity()
        ) {
            viewModel.addSelectedVehicles(entry)
            viewModel.setPreviousVehicleSelectionsPos(entry, TimeTrackingVehicleAdapter.VehicleSelection(it.type, it.mileage, it.driver, it.coDrivers))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateActionBarTitle(selected: Int) {
        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            // Example: selected = 3 gives "3 " followed by the localized R.string.selected text,
            // and 0 clears the title; null counts are filtered out by the observer in
            // onViewCreated.
            setTitle(if (selected == 0) "" else "$selected ${string(R.string.selected)}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResourceSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resolves the scanned id from the database inside lifecycleScope; a vehicle in the list that
     * is not yet selected takes the same path as a tap, and every other outcome ends in a short
     * toast.
     */
    fun onQrCodeScan(resourceId: Long) {

        lifecycleScope.launch {

            // get entry from db
            val entry = viewModel.fetchResourceById(resourceId)

            // A null entry never matches, so a missing resource ends in the unknown-vehicle
            // branch, as does one that exists but is not in this list.
            val adapterContains = (adapter?.vehicles.orEmpty()).contains(entry)
            val selectedContains = viewModel.currentSelectedVehicles.contains(entry)

            val messageId = when {
                // entry exists & is item of adapter
                entry != null && adapterContains -> {

                    when {

                        selectedContains -> R.string.vehicleAlreadyScannedIn
                        else -> {
                            handleSelection(entry)
                            // Returns early so no toast follows a scan that started a selection.
                            return@launch
                        }
                    }
                }
                // entry missing or not in this strain
                else -> R.string.unknownVehicleScanned
            }

            // When nothing was found the toast goes through activity and is skipped if the
            // fragment is detached; otherwise requireContext is used.
            if (entry == null) {
                activity?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
            } else {
                Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Forwarded to the adapter's filter; ignored until the adapter exists.
     */
    fun onQuery(query: String) {
        adapter?.setQuery(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // matching the binding's lifetime.
        viewModel.selectedVehicles.observe(viewLifecycleOwner, ::onSelectedVehiclesChanged)
        viewModel.previousVehicleSelections.observe(viewLifecycleOwner, ::onPreviousSelectionsChanged)
        viewModel.vehicleSelectionState.observe(viewLifecycleOwner, ::applySelectionState)
        viewModel.vehicleToolbarTitle.observe(viewLifecycleOwner) { it?.let(::updateActionBarTitle) }
    }
}
