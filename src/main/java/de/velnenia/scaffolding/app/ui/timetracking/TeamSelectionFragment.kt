/*
 * Lets the user pick team members for time tracking inside FullSizeTimeTrackingActivity. Once the
 * view exists, it observes the shared TimeTrackingViewModel. Each Selecting state builds a fresh
 * TeamComposeAdapter from the team, its project map and the preselected pnrs, installs it in the
 * RecyclerView with a linked scroll bar and sticky headers, and shows an NFC snackbar. Selection
 * changes flow back through onSelectionChanged, which in Travel state drops vehicles whose driver
 * or co-drivers were deselected before publishing the selection to the view model. onQrCodeScan
 * and onQuery act on the current adapter, so they only take effect after a Selecting state has
 * arrived.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.TeamComposeAdapter
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ComposeTeamUi
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import de.velnenia.scaffolding.databinding.FragmentTeamSelectionBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import org.jetbrains.anko.dip
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TeamSelectionFragment : Fragment() {

    private var binding: FragmentTeamSelectionBinding? = null
    /**
     * Non-null access to binding, valid only between onCreateView and onDestroyView; it throws
     * outside that window.
     */
    private val requireBinding get() = binding!!

    /**
     * Replaced on every Selecting state and null until the first one, so onQrCodeScan throws
     * before then while onQuery does nothing.
     */
    var adapter: TeamComposeAdapter? = null

    /**
     * Obtained through sharedViewModel, so this fragment reads and writes the same state as its
     * activity.
     */
    private val viewModel: TimeTrackingViewModel by sharedViewModel()
    /**
     * Set in onAttach and used as the context for the toast about a vehicle losing its driver.
     */
    lateinit var act: FullSizeTimeTrackingActivity

    /**
     * Shows the number of selected items in the supportActionBar
     */
    private fun updateToolbarTitle(selectedItemCount: Int) {
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        supportActionBar?.let {
            // Zero clears the title; a count of 3 gives "3 " followed by the selected string.
            it.setTitle(
                if (selectedItemCount == 0) ""
                else "$selectedItemCount ${R.string.selected.string()}"
            )
        }
    }

    /**
     * Observes the necessary LiveData that is used to update the UI
     */
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the handlers stop running once the view is destroyed and
        // binding is null.
        viewModel.teamSelectionState.observe(viewLifecycleOwner) { state ->
            handleSelectionState(state)
        }
        viewModel.teamToolbarTitle.observe(viewLifecycleOwner) { count ->
            handleToolbarTitle(count)
        }
    }

    /**
     * Handles different states to react accordingly.
     */
    private fun handleSelectionState(state: TeamSelectionState) {
        when (state) {
            is TeamSelectionState.Initial -> { /* No-Op */
            }
            is TeamSelectionState.Selecting -> {
                updateUi(
                    preSelectedTeamMembers = state.preselectedTeamPnrs,
                    team = state.team,
                    pnrProjectMap = state.pnrProjectMap
                )
                // A new snackbar is shown on every Selecting state, not only the first.
                showNfcSnackBar(requireBinding.root)
            }
        }
    }

    /**
     * Updates the toolbar title if a count is given.
     */
    private fun handleToolbarTitle(count: Int?) {
        // A null count leaves the current title unchanged.
        if (count != null) {
            updateToolbarTitle(count)
        }
    }

    /**
     * Shows a Snackbar about the NFC state, if the device has an NFC adapter
     */
    private fun showNfcSnackBar(view: View) {
        //no Snackbar without an NFC adapter
        val nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext())
            ?: return

        // The message reflects the NFC setting at the moment the state arrives and is not updated
        // afterwards.
        val text = if (nfcAdapter.isEnabled) {
            R.string.teamSelectionSnackBarEnabledMessage
        } else {
            R.string.teamSelectionSnackBarDisabledMessage
        }.string()
        val buttonText = R.string.dismiss.string()
        // LENGTH_INDEFINITE gives the snackbar no timeout; the action's click handler calls hide
        // on the clicked view.
        Snackbar.make(view, text, BaseTransientBottomBar.LENGTH_INDEFINITE)
            .setAction(buttonText) { it.hide() }
            .show()
    }

    private fun updateUi(
        preSelectedTeamMembers: List<Long>,
        team: Team,
        pnrProjectMap: Map<Long, ProjectEntry>
    ) {
        // The lambda routes every selection change reported by the adapter to onSelectionChanged.
        val adapter = ComposeTeamUi.teamAdapter(
            team,
            pnrProjectMap,
            preSelectedTeamMembers
        ) { selection ->
            onSelectionChanged(selection)
        }
        requireBinding.rvTeam.adapter = adapter
        // Kept so that onQrCodeScan and onQuery work on the adapter currently shown.
        this.adapter = adapter
        setupRecyclerView(adapter)
    }

    /**
     * Called each time the user changes the team (in)/selection
     */
    private fun onSelectionChanged(selection: List<Long>) {
        // Only Travel state checks vehicle crews; in every other state the selection is published
        // directly.
        if (viewModel.state == FullSizeTimeTrackingActivity.State.Travel) {
            //nothing to check if all drivers and co-drivers are still selected
            val drivers = viewModel.getCurrentDriversCoDrivers().flatMap {
                val navDrivers = it.second.orEmpty()
                navDrivers + it.first
            }
            // An empty driver list never counts as found, so the vehicle loop still runs in that
            // case.
            val foundDrivers = drivers.isNotNullOrEmpty() && drivers.all { it in selection }
            if (foundDrivers) return
            val selectedVehicles = viewModel.currentVehicleSelections
            // The loop walks over a copy of the keys because entries are removed from the map
            // inside it.
            for (entry in selectedVehicles.keys.toList()) {
                val liveData = selectedVehicles[entry]
                val coDrivers = liveData?.coDrivers?.orNullIfEmpty()
                //all co-drivers of the vehicle must still be selected
                val expectedCoDrivers = coDrivers.isNullOrEmpty() || selection.containsAll(coDrivers)
                // The driver check passes if the driver is the device's own Prefs.pnr or is still
                // selected; a null driver always fails it.
                val expectedDrivers = liveData?.driver.let {
                    it != null && (Prefs.pnr == it || selection.contains(it))
                }
                if (!expectedDrivers || !expectedCoDrivers) { //the vehicle lost its driver or a co-driver
                    // The vehicle is removed from the view model and from the local map, the
                    // reduced map is stored as the previous selection, and then a toast names the
                    // vehicle by kurzname.
                    viewModel.removeSelectedVehicle(entry)
                    selectedVehicles.remove(entry)
                    viewModel.setPreviousVehicleSelection(selectedVehicles)
                    Toast.makeText(
                        requireContext(), formattedStringFor(
                            R.string.isNowWithoutADriver, act, entry.kurzname
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Published only after any vehicle removals above have run.
        viewModel.selectedTeamMembers.value = selection
    }

    /**
     * Sets up the RecyclerView adapter, as well as the FakeScrollBar
     */
    private fun setupRecyclerView(
        adapter: TeamComposeAdapter
    ) {
        requireBinding.rvTeam.apply {
            val fakeScrollBar = requireBinding.fakeScrollBar
            //bottom offset for the linked scroll bar
            val scrollBarOffsetBottom = context.dip(64)
            val fakeScrollBarElement = FakeScrollBar(fakeScrollBar, scrollBarOffsetBottom)
            // Each Selecting state sets the list up anew, so the previous state's scroll listener
            // and header decoration are removed first.
            clearOnScrollListeners()
            linkFakeScrollBarWithByScrolled(this, fakeScrollBarElement)
            layoutManager = LinearLayoutManager(requireContext())

            val headerItemDecoration = StickyRecyclerHeadersDecoration(adapter)
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            requireBinding.rvTeam.addItemDecoration(headerItemDecoration)
            // Only full data changes (onChanged) invalidate the cached headers; item-range
            // notifications do not.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    headerItemDecoration.invalidateHeaders()
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any other activity.
        act = context as FullSizeTimeTrackingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to container here; the fragment manager adds the returned
        // root itself.
        binding = FragmentTeamSelectionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not retained; requireBinding throws after this point.
        binding = null
    }

    /**
     * Called by the QR code scanner. Adds a scanned member of the [Team] to the selection, otherwise displays a warning
     */
    fun onQrCodeScan(pnr: Long, initialTeam: Team) {
        // Scanning one's own pnr only shows a toast; if getActivity() is null, the call ends
        // without a message.
        if (pnr == Prefs.pnr) {
            Toast.makeText(getActivity() ?: return, R.string.scannedOwnPnr, Toast.LENGTH_SHORT).show()
        } else {
            // Only pnrs found in initialTeam.combined() are accepted as known members.
            val pnrs = initialTeam.combined().map { it.human.pnr }
            if (pnr !in pnrs) {
                Toast.makeText(
                    getActivity() ?: return,
                    R.string.unknownMemberScanned,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // A pnr that is already selected is ignored, so
                // Prefs.scannedInMembersForAuthentication is only extended on its first accepted
                // scan.
                if (pnr !in adapter!!.selection) {
                    adapter!!.addToSelection(pnr)
                    Prefs.scannedInMembersForAuthentication += pnr
                }
            }
        }
    }

    /**
     * Forwards the query string to the [adapter] to filter its items with
     */
    fun onQuery(query: String) {
        // Does nothing before the first Selecting state, while adapter is still null.
        adapter?.filterItems(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here, after the binding exists, because the state handlers use
        // requireBinding.
        observeViewModel()
    }
}
