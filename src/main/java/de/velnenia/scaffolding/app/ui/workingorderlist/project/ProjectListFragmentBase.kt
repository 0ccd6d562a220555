/*
 * Abstract fragment that lists projects in a RecyclerView through an ExpandableProjectAdapter,
 * with a text placeholder when there are none. The view binding exists only between onCreateView
 * and onDestroyView. A subclass calls setUpAdapter once the view exists, then feeds rows through
 * updateData; calling updateData first fails because adapter is lateinit. Every adapter data
 * change is forwarded to onDataChanged with the currently shown projects.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.utilities.extensions.registerDataObserver
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import de.velnenia.scaffolding.databinding.FragmentWorkordersBinding

import org.jetbrains.anko.dip


import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment

abstract class ProjectListFragmentBase : ScopeFragment() {

    private val repository by inject<AddEditHoursRepository>()

    /**
     * Called with adapter.shownProjects each time the adapter reports a data change; null means
     * nobody is listening.
     */
    var onDataChanged: ((List<ProjectEntry>) -> Unit)? = null

    lateinit var adapter: ExpandableProjectAdapter

    private var _binding: FragmentWorkordersBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!
    abstract val act: AppCompatActivity

    private fun observeDataChanges() {
        adapter.registerDataObserver {
            onDataChanged?.invoke(adapter.shownProjects)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkordersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    fun setUpAdapter(onAdapterClicked: (ProjectEntry) -> Unit) {
        // If the fragment is not added or the host is another activity, nothing is set up and
        // adapter stays uninitialized.
        if (isAdded && activity is WorkingOrderListActivity) {
            val fragmentActivity = requireActivity() as WorkingOrderListActivity
            val multiSelectController = fragmentActivity.multiSelectController

            adapter = ExpandableProjectAdapter(fragmentActivity, multiSelectController, repository) {
                onAdapterClicked.invoke(it)
            }
            adapter.setHasStableIds(true)

            with(binding.recyclerView) {
                // The qualified this is needed because inside with, a plain adapter means the
                // RecyclerView's own property.
                adapter = this@ProjectListFragmentBase.adapter
                layoutManager = LinearLayoutManager(activity)
            }

            val fakeScrollBar = binding.fakeScrollBar
            // dip(64) converts 64 dp to pixels for the device density.
            binding.recyclerView.linkFakeScrollBarWithByScrolled(FakeScrollBar(fakeScrollBar, binding.recyclerView.context.dip(64)))

            observeDataChanges()
        }
    }

    fun setUpNoProjectPlaceholder() = with(binding) {
        // With the create permission, the placeholder becomes clickable and opens
        // CreateProjectActivity; otherwise it only shows text and gets no listener.
        noWorkingOrders.setText(when {
            can(Permission.adm_project_create) -> {
                noWorkingOrders.setOnClickListener {
                    act.startActivity(Intent(act, CreateProjectActivity::class.java))
                }
                R.string.noProjectsPlaceholderToCreate
            }
            else -> R.string.noProjectsAvailable
        })
    }

    fun updateData(wrappers: List<ProjectEntryWrapper>) {
        adapter.setWrappers(wrappers)
        // Exactly one of the list and the placeholder is shown, chosen by whether wrappers is
        // empty.
        binding.recyclerView.showIf(wrappers.isNotEmpty())
        binding.noWorkingOrders.showIf(wrappers.isEmpty())
    }
}
