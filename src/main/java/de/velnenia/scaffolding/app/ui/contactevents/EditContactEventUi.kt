/*
 * Runs the full-screen dialog for editing one stored contact event, chosen by the id in the dialog
 * state. Building the view passes createViews a callback that starts updateUi. updateUi reads the
 * entry from the default Realm on a background thread, keeps its wrapper, then fills the subtitle
 * and the views on the UI thread. The Done item checks the form, sends the updated entry through
 * editContactEvent off the UI thread, and closes the dialog with a Success result only when that
 * call succeeds.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.view.View
import android.widget.Toast

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.editContactEvent
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.uiThread

class EditContactEventUi(state: DialogState.EditContactEvent) : UI() {
    lateinit var views: CreateEditContactEventViews
    /**
     * Set only by updateUi after the Realm read, and the Done action reads it, so pressing Done
     * before that read finishes throws because the property is lateinit.
     */
    lateinit var wrappedEvent: ContactEventWrapper
    private val contactEventId = state.id

    val id: Long
        get() = contactEventId

    private fun createDoneItem(ui: EditContactEventUi, activity: FullscreenDialogActivity) =
        RegularToolbarItem(R.string.done, R.drawable.check) {
            // Checks stop at the first failure, with required fields checked before the date
            // range; a failure shows a snackbar and leaves the dialog open.
            if (!ui.views.hasRequiredFields())
                return@RegularToolbarItem activity.showSnackbar(R.string.fillRequiredForms)
            if (!ui.views.isValidDateRange())
                return@RegularToolbarItem activity.showSnackbar(R.string.endTimeIsForAppointmentBegin)
            val progressDialog = createProgressDialog(string(R.string.uploadingChanges), activity)
            ui.asyn {
                // editContactEvent runs on the background thread, and its Boolean result decides
                // back on the UI thread whether the dialog closes or stays open with an error
                // snackbar.
                val success = editContactEvent(ui.views.updateContactEvent(ui.wrappedEvent.entry))
                uiThread {
                    progressDialog.dismiss()
                    if (success) {
                        Toast.makeText(activity, R.string.successEditingContactEvent, Toast.LENGTH_SHORT).show()
                        ui.act.done(SemanticFullscreenDialogData(SemanticResult.Success))
                    } else
                        activity.showSnackbar(R.string.errorEditingContactEvent)
                }
            }
        }

    private fun updateUi(ctx: AnkoContext<FullscreenDialogActivity>) {
        asyn {
            // The wrapper is built inside use while the Realm instance is still open, and use
            // closes it afterwards; the !! makes an id with no stored entry throw inside the
            // background block.
            val wrappedEvent = Realm.getDefaultInstance().use {
                it.where(ContactEventEntry::class.java)
                    .equalTo("id", id)
                    .firstOrNull(it)!!
                    .toWrappedEvent(it)
            }
            this@EditContactEventUi.wrappedEvent = wrappedEvent
            uiThread {
                // For id 42 with occasion description Meeting, the subtitle reads "42 Meeting".
                ctx.setToolbarSubtitle("$id ${wrappedEvent.entry.occasionDescription}")
                views.updateWithContactEvent(wrappedEvent)
            }
        }
    }

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(
        createDoneItem(this, act),
        SearchToolbarItem()
    )

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        views = ui.createViews { updateUi(ui) }
        ui.setToolbarTitle(R.string.editContactEvent)
        return views.root
    }

    override fun onSearched(query: String) = views.onSearched(query)
}
