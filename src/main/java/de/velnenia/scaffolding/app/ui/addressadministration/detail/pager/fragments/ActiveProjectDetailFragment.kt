/*
 * Lists the active projects of the customer held in the CustomerDetailViewModel, which is shared
 * with the hosting activity and the other pager fragments. Each emission of activeProjectsTab
 * replaces the list's adapter with a fresh ActiveProjectAdapter and toggles the empty hint. A tap
 * opens the project detail by the tapped entry's ktr.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.addressadministration.detail.ActiveProjectAdapter
import de.velnenia.scaffolding.app.ui.addressadministration.detail.CustomerDetailViewModel
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.startProjectDetail
import de.velnenia.scaffolding.databinding.FragmentActiveProjectsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The customer's projects in the address detail pager; a tap opens the project.
 */
class ActiveProjectDetailFragment : Fragment() {

    companion object {
        fun init() = ActiveProjectDetailFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view tree after
     * its view is gone.
     */
    private var _binding: FragmentActiveProjectsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: CustomerDetailViewModel by sharedViewModel()

    private val hoursRepository: AddEditHoursRepository by inject()

    /**
     * requireActivity throws when the fragment is not attached, and the cast throws if the host is
     * not an AppCompatActivity.
     */
    val act: AppCompatActivity get() = requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentActiveProjectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewProjects.layoutManager = LinearLayoutManager(act)
        // Observed with viewLifecycleOwner, so emissions stop with the view and bindProjects never
        // reaches a cleared binding.
        viewModel.activeProjectsTab.observe(viewLifecycleOwner) { bindProjects(it) }
    }

    private fun bindProjects(projects: List<ProjectEntry>) {
        // A new adapter per emission replaces the old one whole; the hours repository is only
        // passed through to it.
        binding.recyclerViewProjects.adapter = ActiveProjectAdapter(projects, act, hoursRepository) {
            act.startProjectDetail(it.ktr)
        }
        // The empty hint shows exactly when the emitted list has no projects.
        binding.emptyList.showIf(projects.isEmpty())
    }
}
