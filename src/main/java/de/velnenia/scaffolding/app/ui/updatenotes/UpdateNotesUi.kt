/*
 * Shows update notes in a fullscreen dialog. createView inflates the binding, sets up the toolbar
 * and starts loadNotes, which reads the first stored notes entry on the activity's lifecycle
 * scope. An entry with no notes clears the displayUpdateNotes preference and finishes the
 * activity. Otherwise the entry fills the pager, tabs and toolbar title, and the done item is
 * enabled after the entry's timeout if createdMenu has stored it by then. createdMenu disables
 * that item at first, and closing by the item or by back clears the preference before finishing.
 */
package de.velnenia.scaffolding.app.ui.updatenotes

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesRepository
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.MarkdownParser
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.enable
import de.velnenia.scaffolding.app.utilities.extensions.pageSelectionHandler
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle as setAnkoToolbarTitle
import de.velnenia.scaffolding.databinding.UpdateNotesUiBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class UpdateNotesUi : UI() {
    private val markdownParser: MarkdownParser by inject()
    private val adapter by lazy { UpdateNotesAdapter(markdownParser) }
    private val selectionHandler by pageSelectionHandler(this::onPageSelected)
    private val repository: UpdateNotesRepository by inject()
    // The first page selection event is ignored
    private var skipNextPageSelection: Boolean = true

    private lateinit var binding: UpdateNotesUiBinding

    private var doneItem: MenuItem? = null

    private fun setupTabs() {
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.getTitle(position)
    }

    /**
     * Closing by the toolbar item and by back both set the flag to false before finishing.
     */
    private fun finishAndMarkSeen(activity: Activity) {
        Prefs.displayUpdateNotes = false
        activity.finish()
    }

    /**
     * The flag is only ever set to false, so every later selection event is forwarded to the
     * adapter.
     */
    private fun onPageSelected(selectedPage: Int) {
        if (skipNextPageSelection) {
            skipNextPageSelection = false
            return
        }

        adapter.onPageSelected(selectedPage)
    }

    /**
     * The value is converted to milliseconds, so 5 seconds waits 5000 ms; if doneItem is still
     * null when the wait ends, nothing is enabled.
     */
    private suspend fun enableDoneItemAfterDelay(seconds: Int) {
        delay(TimeUnit.SECONDS.toMillis(seconds.toLong()))
        doneItem?.enable()
    }

    private fun setToolbarTitle(s: String) {
        binding.toolbar.title = s
    }

    private fun loadNotes(activity: FullscreenDialogActivity) =
        activity.lifecycleScope.launch {
            // With no stored entry the coroutine returns without touching the UI, and the done
            // item is never enabled here.
            val notes = repository.getAll().firstOrNull() ?: return@launch

            val notesList = notes.notes
            if (notesList.isEmpty()) {
                Prefs.displayUpdateNotes = false
                activity.finish()
            } else {
                setToolbarTitle(notes.head.title)
                // The callback is registered and the adapter filled before the adapter is
                // attached. setupTabs comes after that, because TabLayoutMediator.attach needs the
                // pager to already have an adapter.
                binding.pager.registerOnPageChangeCallback(selectionHandler)
                adapter.update(notesList)
                binding.pager.adapter = adapter
                setupTabs()

                enableDoneItemAfterDelay(notes.head.timeoutDelaySeconds)
            }
        }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(
            RegularToolbarItem(R.string.close, R.drawable.check) {
                finishAndMarkSeen(act)
            })
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        binding = UpdateNotesUiBinding.inflate(ui.owner.layoutInflater)
        ui.owner.setSupportActionBar(binding.toolbar)
        ui.setAnkoToolbarTitle(R.string.updateNotes)

        AnkoInternals.addView(ui, binding.root)

        loadNotes(ui.owner)
        return binding.root
    }

    override fun createdMenu(items: List<MenuItem>, activity: FullscreenDialogActivity) {
        super.createdMenu(items, activity)
        // Takes the first item, which is the close item built in createMenu; an empty list would
        // throw here.
        doneItem = items[0]
        doneItem?.disable()
    }

    override fun onBack(act: FullscreenDialogActivity): BackAction {
        finishAndMarkSeen(act)
        return BackAction.Own
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in loadNotes; binding must already have been set by
        // createView, or the lateinit access throws.
        binding.pager.unregisterOnPageChangeCallback(selectionHandler)
    }
}
