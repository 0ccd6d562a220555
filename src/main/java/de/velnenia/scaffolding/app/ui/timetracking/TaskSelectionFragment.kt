/*
 * Lists the tasks from the shared time-tracking view model in a filterable list and writes the
 * tapped task back to that view model. Each selection state the view model emits rebuilds the
 * list, and its toolbar-title stream sets the hosting activity's action bar. A preference chooses
 * between a two-line and a one-line adapter, and outside search queries reach whichever adapter
 * was built.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.TaskContent
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTwoTextAdapter
import de.velnenia.scaffolding.databinding.FragmentTaskSelectionBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TaskSelectionFragment : Fragment() {

    lateinit var act: FullSizeTimeTrackingActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is hosted by any other activity; act later supplies the
        // layout manager context and the action bar.
        act = context as FullSizeTimeTrackingActivity
    }


    private var _binding: FragmentTaskSelectionBinding? = null
    private val vm: TimeTrackingViewModel by sharedViewModel()
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTaskSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private var textAdapter: FilterableTextAdapter<TaskEntry>? = null
    private var twoTextAdapter: FilterableTwoTextAdapter<TaskEntry>? = null
    /**
     * Before the first Selecting state both adapters are null, so the query is dropped. If the
     * preference changed after the last render, the matching adapter may be null.
     */
    fun onQuery(query: String) {
        when (Prefs.shouldShowFullTaskWithTitleName()) {
            true -> twoTextAdapter?.setQuery(query)
            false -> textAdapter?.setQuery(query)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.taskToolbarTitle.observe(viewLifecycleOwner) { task ->
            updateToolbarTitle(task)
        }

        observeTaskSelectionState()
    }

    private fun observeTaskSelectionState() {
        vm.taskSelectionState.observe(viewLifecycleOwner) { state ->
            renderTaskSelection(state)
        }
    }

    private fun renderTaskSelection(state: TaskSelectionState?) {
        // Only a Selecting state rebuilds the list; null or Initial returns early and keeps the
        // current list.
        if (state == TaskSelectionState.Initial || state !is TaskSelectionState.Selecting) return

        val tasks = state.tasks
        val lastTask = state.lastTask

        // A task counts as selected when its name equals the last task's name, so every task
        // sharing that name is marked.
        val items = tasks.map { task ->
            FilterableTextAdapter.Content(
                text = task.name,
                text2 = task.title,
                item = task,
                isSelected = task.name == lastTask?.name
            )
        }

        binding.recyclerView.apply {
            // A fresh layout manager and adapter replace the previous ones on every state change.
            layoutManager = LinearLayoutManager(act)

            if (Prefs.shouldShowFullTaskWithTitleName()) {
                adapter = FilterableTwoTextAdapter(items) {
                    // Tapping a row writes its task into the shared selection.
                    vm.selectedTask.value = it.item
                }
                twoTextAdapter = adapter as FilterableTwoTextAdapter<TaskEntry>
            } else {
                // Titles are shown only when the configured order ends with TaskTitle; any other
                // last entry shows names. An empty order makes last() throw.
                val useTitle = Prefs.taskContentOrder.last() == TaskContent.TaskTitle

                val textItems = tasks.map { task ->
                    FilterableTextAdapter.Content(
                        text = if (useTitle) task.title else task.name,
                        item = task,
                        isSelected = task.name == lastTask?.name
                    )
                }

                adapter = FilterableTextAdapter(
                    content = textItems,
                    layoutId = R.layout.list_item_dynamic_lines_secondary
                ) {
                    vm.selectedTask.value = it.item
                }

                textAdapter = adapter as FilterableTextAdapter<TaskEntry>
            }
        }

        // Runs after each rebuild, preselecting the last task or setting the selection to null
        // when there is none.
        vm.selectedTask.value = lastTask
    }

    private fun updateToolbarTitle(task: TaskEntry?) {
        // Throws if the activity has no action bar.
        val ab = act.supportActionBar!!
        if (task == null) {
            ab.setTitle(R.string.chooseTask)
        } else {
            ab.title = task.getNameTitlePerPreferences()
        }
    }
}
