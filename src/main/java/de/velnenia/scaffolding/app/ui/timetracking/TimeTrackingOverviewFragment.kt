/*
 * Shows a read-only summary of the current time tracking by rendering each TrackingOverviewState
 * that the activity-shared view model publishes. Once the view exists, two LiveData observers are
 * tied to the view lifecycle. One redraws the task or vehicle section, the state line and the team
 * list. The other clears the action-bar title when a one-shot flag arrives. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.ui.adapters.list.OverviewTeamAdapter
import de.velnenia.scaffolding.app.utilities.extensions.bold
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.views.NoVerticalScrollLayoutManager
import de.velnenia.scaffolding.databinding.FragmentTimeTrackingOverviewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TimeTrackingOverviewFragment : Fragment() {

    private var _binding: FragmentTimeTrackingOverviewBinding? = null
    /**
     * Throws if read outside that window; observers stop before _binding is nulled because they
     * use viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    // using injection based on Koin
    private val viewModel: TimeTrackingViewModel by sharedViewModel()

    private fun observeTrackingState() {
        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view never gets duplicate observers.
        viewModel.trackingOverviewState.observe(viewLifecycleOwner) {
            renderOverviewState(it)
        }
    }

    private fun renderOverviewState(state: TrackingOverviewState) {
        when (state) {
            is TrackingOverviewState.Overview -> {
                // Each branch re-anchors the team list below whichever section this mode shows,
                // because the other section is hidden.
                when (state) {
                    is TrackingOverviewState.Overview.Work -> {
                        binding.team.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToBottom = binding.taskWrapper.id
                        }

                        binding.taskWrapper.show()
                        binding.vehiclesText.hide()

                        val task: TaskEntry? = state.selectedTask
                        // A missing task shows a bold placeholder, and a picked task switches back
                        // to normal weight.
                        if (task == null) {
                            binding.task.text = s(R.string.noTaskPicked)
                            binding.task.bold()
                        } else {
                            binding.task.text = task.getNameTitlePerPreferences()
                            binding.task.normal()
                        }
                    }

                    is TrackingOverviewState.Overview.Travel -> {
                        binding.team.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToBottom = binding.vehiclesText.id
                        }

                        binding.taskWrapper.hide()

                        val vehicles = state.selectedVehicles
                        // A null or empty list hides the header and drops the adapter, so rows
                        // from an earlier state do not linger.
                        if (vehicles.isNullOrEmpty()) {
                            binding.vehiclesText.hide()
                            binding.vehicles.adapter = null
                        } else {
                            binding.vehiclesText.show()
                            // A fresh adapter is built on each emission, with every listed vehicle
                            // marked selected and previousSelection passed on as the last one.
                            val vehicleAdapter = TimeTrackingVehicleAdapter(vehicles.toList())
                            binding.vehicles.adapter = vehicleAdapter
                            vehicleAdapter.setSelected(vehicles.toSet())
                            vehicleAdapter.setLastSelected(state.previousSelection)
                        }
                    }
                }

                // Joins the state text, the localized "on" word and the bookable name with single
                // spaces.
                binding.stateInfo.text = state.state.prettyString() + " " + s(R.string.on) + " " + state.bookableName

                val team = state.team
                // An empty team hides both the header and the list instead of showing an empty
                // list.
                if (team.isEmpty()) {
                    binding.teamText.hide()
                    binding.team.hide()
                } else {
                    binding.teamText.show()

                    binding.team.show()
                    binding.team.adapter = OverviewTeamAdapter(team)
                }
            }

            // Nothing is drawn for Initial, so the views keep their inflated defaults.
            TrackingOverviewState.Initial -> Unit
        }
    }

    private fun observeToolbarTitle() {
        viewModel.updateOverviewToolbarTitle.observe(viewLifecycleOwner) {
            onToolbarTitleUpdate(it)
        }
    }

    private fun onToolbarTitleUpdate(updateToolbarTitle: Boolean?) {
        // Only true acts. Writing null back makes the flag one-shot: the null re-emission is
        // ignored here, and a re-attached observer does not clear the title again.
        if (updateToolbarTitle == true) {
            clearToolbarTitle()
            // reset the trigger
            viewModel.updateOverviewToolbarTitle.value = null
        }
    }

    /**
     * The host must be an AppCompatActivity or the cast throws, while a missing action bar is
     * simply skipped.
     */
    private fun clearToolbarTitle() {
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentTimeTrackingOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views while it stays
        // alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers are set before observing, so adapters assigned during rendering always
        // have one.
        binding.vehicles.layoutManager = NoVerticalScrollLayoutManager(requireContext())
        binding.team.layoutManager = NoVerticalScrollLayoutManager(requireContext())

        observeTrackingState()
        observeToolbarTitle()
    }
}
