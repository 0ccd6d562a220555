/*
 * Full-screen dialog for picking working-order filters. start opens it with a preselection and
 * passes the result to the caller's callback. createView inflates the layout, then a
 * lifecycle-scoped coroutine loads all filter entries and attaches the adapter. Each selection
 * change redraws the toolbar subtitle. Done returns the adapter's current selection, and Reset
 * clears it.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.content.Context
import timber.log.Timber
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterDao
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.ResetToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.utilities.extensions.addDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.DialogWorkingOrderFilterBinding
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Dialog for filtering working orders
 */
class WorkingOrderFilterDialog(state: DialogState.WorkingOrderFilter) : UI() {

    companion object {

        fun start(
            ctx: Context,
            preselected: List<BasicFilterWrapper>,
            onFilterSelected: (List<BasicFilterWrapper>) -> Unit
        ) {
            launchFullscreenDialog(ctx, DialogState.WorkingOrderFilter(preselected)) { data ->
                val selected = (data as WorkingOrderFilterData).selected
                onFilterSelected(selected)
            }
        }
    }

    /**
     * Assigned in createView before updateUi runs, since updateUi reads it.
     */
    private lateinit var binding: DialogWorkingOrderFilterBinding

    /**
     * Built when the dialog is constructed, so the preselection is in place before the entries
     * load.
     */
    private val adapter = WorkingOrderFilterAdapter(state.preselected) { filters ->
        Timber.d("Selected new filters: ${filters.size}")
        updateSubtitle(filters)
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(
            ResetToolbarItem { adapter.resetSelection() },
            DoneToolbarItem {
                val selected = adapter.getSelectedFilters()
                // Finishing with WorkingOrderFilterData lets the cast in start succeed.
                act.done(WorkingOrderFilterData(selected))
            }
        )
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        ui.setToolbarTitle(R.string.woFilterDialogTitle)
        binding =
            DialogWorkingOrderFilterBinding.inflate(LayoutInflater.from(ui.owner)).also { binding ->
                AnkoInternals.addView(ui, binding.root)
            }
        // Must follow the binding assignment above, because the coroutine uses binding.
        updateUi(ui.owner.lifecycleScope)
        return binding.root
    }

    private fun updateUi(scope: LifecycleCoroutineScope) = scope.launch {
        val filters = WorkingOrderFilterDao.fetchAllOnce()
        with(binding) {
            with(recyclerView) {
                // Inside with(recyclerView), a bare adapter means RecyclerView.adapter, so the
                // qualifier is needed to reach this dialog's field. Items are set before the
                // adapter is attached.
                adapter = this@WorkingOrderFilterDialog.adapter.apply { setItems(filters) }
                addDividerDecoration(root.context)
            }
        }
        // Shows the preselected values that match loaded entries before the user changes anything.
        updateSubtitle(adapter.getSelectedFilters())
    }

    private fun updateSubtitle(filters: List<BasicFilterWrapper>) {
        val values = mutableListOf<String>()
        filters.forEach { values += it.filterValues }
        val caption = values.size
        // Values from all filters are pooled: [a, b] and [c] give "3 • a, b, c", while none gives
        // 0 and the no-values text.
        val subtitle = when (caption) {
            0 -> R.string.woFilterDialogNoValuesSelected.string()
            else -> values.joinToString()
        }
        // If there is no action bar, nothing is shown.
        act.supportActionBar?.subtitle = "$caption \u2022 $subtitle"
    }
}
