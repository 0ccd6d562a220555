/*
 * Shows every ResourceEntry stored in Realm as a selectable list, with the entries whose IDs were
 * passed in arguments preselected. onViewCreated reads those IDs and loads the rows inside an asyn
 * block. It then posts to the UI thread, which either shows a placeholder for an empty table or
 * builds a VehicleAdapter. The header shows how many items are selected. The host calls filter,
 * toggleSelectionFilter, getSelectionIds and haveResourcesChanged at any time. Each of these copes
 * with the adapter not existing yet.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.ui.adapters.list.VehicleAdapter
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNotFinishing
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.databinding.FragmentPrePlanningBinding
import io.realm.Realm
import io.realm.kotlin.where

class ResourcePrePlanningFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentPrePlanningBinding? = null
    private val binding: FragmentPrePlanningBinding
        get() = _binding!!

    /**
     * Filled from arguments in onViewCreated and kept unchanged afterwards, so it serves as the
     * baseline for haveResourcesChanged.
     */
    private var initialResources: List<Long> = listOf()

    /**
     * Stays null until the load finishes with at least one row, so callers use null to mean "not
     * ready".
     */
    private var adapter: VehicleAdapter? = null

    private fun setupRecyclerView(resources: List<ResourceEntry>) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())

            // The trailing lambda reads the fragment's adapter field, so that field must be
            // assigned in also before the adapter invokes it.
            VehicleAdapter(resources, initialResources, false) {
                updateHeader(this@ResourcePrePlanningFragment.adapter!!.selectedItems.size)
            }.also {
                this@ResourcePrePlanningFragment.adapter = it

                updateHeader(it.selectedItems.size)
            }.run {
                this@apply.adapter = this
                updateHeader(this@ResourcePrePlanningFragment.adapter!!.selectedItems.size)
            }
        }
    }

    /**
     * The text is reset from the string resource on every call, so suffixes never pile up: 3
     * selected gives "<resources> (3)", and 0 gives no suffix.
     */
    private fun updateHeader(resourceCount: Int) {
        binding.header.text = stringFor(R.string.resources, requireContext())

        if (resourceCount > 0)
            binding.header.append(" ($resourceCount)")
    }

    private fun showPlaceholder() {
        binding.header.hide()
        binding.recyclerView.hide()
        binding.placeholder.show()
    }

    var filterSelected: Boolean = false

    fun toggleSelectionFilter() {
        filterSelected = !filterSelected
        adapter?.filterSelected(filterSelected)
    }

    fun filter(query: String) {
        adapter?.filter(query)
    }

    /**
     * Before the list exists, this returns the IDs from the arguments, or initialResources if
     * there are none. After that, it returns the adapter's live selection.
     */
    fun getSelectionIds(): List<Long> {
        return when (val adapter = this.adapter) {
            null -> arguments?.getLongArray(KEY_INITIAL_RESOURCES)?.toList() ?: initialResources
            else -> adapter.selectedItems
        }
    }

    /**
     * Returns false until the adapter exists. List equality is order-sensitive, so [1, 2] against
     * [2, 1] counts as a change.
     */
    fun haveResourcesChanged(): Boolean {
        val adapter = this.adapter ?: return false

        return initialResources != adapter.selectedItems
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrePlanningBinding.inflate(inflater, container, false)

        // The layout is also used by the team screen; its leader line has no role here.
        binding.leader.hide()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The posted UI block checks this null to avoid touching a destroyed view.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        asyn {
            // A missing array becomes an empty list, so nothing is preselected.
            initialResources = requireArguments().getLongArray(KEY_INITIAL_RESOURCES)?.toList() ?: listOf()

            Realm.getDefaultInstance().use {
                // The rows are copied inside use, before the Realm instance closes, because they
                // are read later on the UI thread.
                it.where<ResourceEntry>().findAll().copyFromRealm()
            }.also { resources ->
                if (!isAdded || activity.isNotFinishing().not()) return@asyn

                activity?.runOnUiThread {
                    // The view may have been destroyed between posting and running.
                    if (_binding == null) return@runOnUiThread
                    if (resources.isEmpty()) showPlaceholder()
                    else setupRecyclerView(resources)
                }
            }
        }
    }

    companion object {
        private const val KEY_INITIAL_RESOURCES: String = "initialResources"

        fun init(initialTeam: List<Long> = listOf()): ResourcePrePlanningFragment {
            val args = Bundle().apply {
                putLongArray(KEY_INITIAL_RESOURCES, initialTeam.toLongArray())
            }

            return ResourcePrePlanningFragment().apply { arguments = args }
        }
    }
}
