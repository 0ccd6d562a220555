/*
 * Customer-and-project page of the working-order flow. When its view is created, it reads the
 * customer list from the hosting CreateWorkingOrderActivity and offers the names in an
 * auto-complete field. When a name is picked, it stores the name in Prefs.cachedCustomer and loads
 * that customer's projects by its knr. The last cached customer and project are restored every
 * time the view is created.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.velnenia.scaffolding.app.activity.createworkingorder.interfaces.ProjectCommunicator
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.createworkingorder.ChooseCustomerAdapter
import de.velnenia.scaffolding.app.ui.createworkingorder.selectCachedCustomer
import de.velnenia.scaffolding.app.ui.createworkingorder.selectCachedProject
import de.velnenia.scaffolding.app.ui.createworkingorder.setProjectsForCustomer
import de.velnenia.scaffolding.app.ui.createworkingorder.setupProjects
import de.velnenia.scaffolding.databinding.FragmentChooseCustomerBinding

/**
 * First page of [CreateWorkingOrderActivity]: picks the customer from the downloaded customers and
 * then one of its projects, which is handed to the [ProjectCommunicator] host.
 */
class ChooseCustomerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after the
     * view is gone.
     */
    private var _binding: FragmentChooseCustomerBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onAttach; the cast there throws ClassCastException when the hosting context does
     * not implement ProjectCommunicator.
     */
    lateinit var projectCommunicator: ProjectCommunicator

    var projects: List<ProjectEntry> = emptyList()

    var displayedProjects: List<ProjectEntry> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        projectCommunicator = context as ProjectCommunicator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChooseCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs CreateWorkingOrderActivity as host, and the list is read only here, so a
        // list assigned to the activity later does not reach this adapter.
        val customers = (requireActivity() as CreateWorkingOrderActivity).customers
        binding.autoCompleteTextViewCustomer.setAdapter(ChooseCustomerAdapter(requireContext(), customers))
        binding.autoCompleteTextViewCustomer.setOnItemClickListener { parent, _, position, _ ->
            val name = parent.getItemAtPosition(position) as String
            customers.firstOrNull { it.displayName == name }?.let {
                Prefs.cachedCustomer = name
                setProjectsForCustomer(it.knr)
            }
        }
        setupProjects(customers)
        selectCachedCustomer()
        selectCachedProject()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
