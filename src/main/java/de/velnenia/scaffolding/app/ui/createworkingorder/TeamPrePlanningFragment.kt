/*
 * Lists active employees so the user can pick a team, with the IDs passed in arguments
 * preselected. onViewCreated loads them inside an asyn block through
 * EmployeeEntry.fetchActiveEmployees and hands them to the UI thread. The adapter is built there,
 * and its two callbacks keep the header count and the leader line current. toggleSelectionFilter
 * depends on that adapter and must not run before the load completes.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.adapters.list.TeamPrePlanningAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.isNotFinishing
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.databinding.FragmentPrePlanningBinding
import io.realm.Realm

class TeamPrePlanningFragment : Fragment() {

    private var _binding: FragmentPrePlanningBinding? = null
    private val binding: FragmentPrePlanningBinding
        get() = _binding!!

    /**
     * Replaced from arguments in onViewCreated; its size seeds the header count.
     */
    var initialTeam: List<Long> = listOf()

    /**
     * lateinit: any access before setupRecyclerView throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TeamPrePlanningAdapter

    private fun setupRecyclerView(employees: List<EmployeeEntry>) {
        // The adapter calls updateTeamCount and updateLeader back as the selection or leader
        // changes.
        adapter = TeamPrePlanningAdapter(initialTeam, employees,
                ::updateTeamCount,
                ::updateLeader
        )

        binding.recyclerView.apply {
            adapter = this@TeamPrePlanningFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Shows the preselected count at once, without waiting for an adapter callback.
        updateTeamCount(initialTeam.size)
    }

    private fun updateLeader(leader: EmployeeEntry?) {
        // A null leader shows the prompt to choose one instead of a name.
        binding.leader.text = leader?.let {
            formattedStringFor(R.string.teamLeader, requireContext(), it.name)
        } ?: stringFor(R.string.prePlanningChooseLeader, requireContext())
    }

    private fun updateTeamCount(teamSize: Int) {
        binding.header.apply {
            // Rebuilt on every call: a team of 4 gives "<preparation> (4)", and 0 shows the plain
            // title.
            text = stringFor(R.string.preparation, requireContext())

            if (teamSize > 0)
                append(" ($teamSize)")
        }
    }

    var filterSelected: Boolean = false

    fun toggleSelectionFilter() {
        filterSelected = !filterSelected

        adapter.filterSelected(filterSelected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrePlanningBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        asyn {
            // Throws if the fragment was created without arguments; init always sets them.
            initialTeam = arguments!!.getLongArray(KEY_INITIAL_TEAM)?.toList() ?: listOf()

            Realm.getDefaultInstance().use { EmployeeEntry.fetchActiveEmployees(it) }.also { employees ->
                if (!isAdded || activity.isNotFinishing().not()) return@asyn

                activity?.runOnUiThread {
                    // Skips setup if the view was destroyed before this block ran.
                    if (_binding != null)
                        setupRecyclerView(employees)
                }
            }
        }
    }

    companion object {
        private const val KEY_INITIAL_TEAM: String = "initialTeam"

        fun init(initialTeam: List<Long> = listOf()): TeamPrePlanningFragment {
            val args = Bundle().apply {
                putLongArray(KEY_INITIAL_TEAM, initialTeam.toLongArray())
            }

            return TeamPrePlanningFragment().apply { arguments = args }
        }
    }
}
