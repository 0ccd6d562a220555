/*
 * Renders one contact event as a list row and wires its tap and long-press actions. bindItem runs
 * the private companion binders in a fixed sequence, and each binder writes its own views from the
 * ContactEventWrapper. A tap opens the event's detail state. A long press opens an icon menu whose
 * edit and delete rows depend on the user's permissions. Editing reports back through onEdit only
 * when the fullscreen dialog succeeds. Deleting passes the menu dialog to the caller, and
 * deleteContactEventItem is the public helper that performs the removal and reports the outcome.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.app.Activity
import kotlinx.coroutines.launch
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.deleteContactEvent
import de.velnenia.scaffolding.app.ui.dialogs.IconRow
import de.velnenia.scaffolding.app.ui.dialogs.showIconListDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple

class ContactEventVH(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each view is found by its tag, and the !! makes construction throw if the inflated layout
     * lacks that tag.
     */
    val title = itemView.findViewWithTag<TextView>("1")!!
    val text1= itemView.findViewWithTag<TextView>("2")!!
    val text2 = itemView.findViewWithTag<TextView>("3")!!
    private val participants = itemView.findViewWithTag<TextView>("4")!!
    private val colorIndicator = itemView.findViewWithTag<View>("5")!!
    private val participantsRow = itemView.findViewWithTag<View>("6")!!
    private val participantCount = itemView.findViewWithTag<TextView>("7")!!

    /**
     * The listener binders attach their handlers to this alias of itemView.
     */
    val view = itemView

    fun bindItem(
        item: ContactEventWrapper,
        act: Activity,
        onEdit: () -> Unit,
        onRemoved: (mDialog: MaterialDialog) -> Unit,
    ) {
        // Recycled holders are rebound, so each binder must overwrite its views on every call
        // rather than rely on their previous state.
        bindTitle(item)
        bindAddress(item)
        bindLinkedEntity(item)
        bindInternalParticipants(item)
        bindParticipantCount(item)
        // Both listeners are replaced on each bind, so the lambdas always capture the item
        // currently shown, not a stale one.
        bindOnClickListener(act, item)
        bindOnLongClickListener(item, act, onEdit, onRemoved)
    }

    fun showColorIndicator() {
        colorIndicator.show()
    }

    companion object {

        private fun ContactEventVH.bindTitle(
            wrapper: ContactEventWrapper
        ) {
            // Joins the numeric id and the occasion description through joinStringParts with " - "
            // as the separator.
            title.text = joinStringParts(
                listOf(
                    wrapper.entry.id.toString(),
                    wrapper.entry.occasionDescription,
                ),
                " - "
            )
        }

        private fun ContactEventVH.bindInternalParticipants(
            wrapper: ContactEventWrapper,
            ) {
            // Only last names are shown, so lastNames ["Meyer", "Schulz"] become "Meyer, Schulz".
            // An empty list falls back to the placeholder string.
            val text = wrapper.internalParticipants.map { it.lastName}
            participants.text = if (text.isEmpty()) {
                string(R.string.noInternalParticipants)
            } else {
                text.joinToString(", ")
            }
        }

        private fun ContactEventVH.bindOnClickListener(act: Activity, wrapper: ContactEventWrapper) {
            view.makeClickableWithRipple {
                act.startAs(ActivityState.ContactEventDetailState(wrapper.entry.id))
            }
        }

        private fun ContactEventVH.bindOnLongClickListener(
                wrapper: ContactEventWrapper,
                act: Activity,
                onEdit: () -> Unit,
                onRemoved:  (mDialog: MaterialDialog) -> Unit
        ) {
            view.setOnLongClickListener {
                // Built with a plain template, so id 42 and description "Visit" give the menu
                // title "42 Visit".
                val title = "${wrapper.entry.id} ${wrapper.entry.occasionDescription}"
                // listOfNotNull drops any row the user lacks permission for, so the menu may hold
                // two rows, one row or none.
                showIconListDialog(
                    title,
                    listOfNotNull(
                        getEditRow(act, wrapper, onEdit),
                        getDeleteRow(onRemoved)
                    ),
                    act
                )
                // Returning true marks the long press as handled, so Android does not also deliver
                // a click after it.
                true
            }
        }

        private fun getDeleteRow(onRemoved: (mDialog: MaterialDialog) -> Unit): IconRow? {
            // The row's callback receives the open menu dialog, so whoever handles onRemoved can
            // dismiss it, as deleteContactEventItem does.
            return if (can(Permission.adm_contact_event_delete)) {
                IconRow(
                    R.drawable.delete,
                    string(R.string.delete),
                    R.color.accent
                ) {
                    onRemoved(it)
                }
            } else {
                null
            }
        }

        private fun getEditRow(
            act: Activity,
            wrapper: ContactEventWrapper,
            onEdit: () -> Unit,
        ): IconRow? {
            // Unlike the delete row, this row dismisses the menu itself before it opens the
            // fullscreen editor.
            return if (can(Permission.adm_contact_event_edit)) {
                IconRow(
                    R.drawable.pencil,
                    string(R.string.edit),
                    R.color.accent
                ) { mDialog ->
                    mDialog.dismiss()
                    // The result callback casts its argument to SemanticFullscreenDialogData, and
                    // onEdit runs only when the result is Success. A cancelled or failed edit
                    // leaves the row untouched.
                    launchFullscreenDialog(act,
                        DialogState.EditContactEvent(wrapper.entry.id)
                    ) {
                        // todo: does this always close the dialog?
                        if ((it as SemanticFullscreenDialogData).result == SemanticResult.Success
                        ) {
                            onEdit()
                        }
                    }
                }
            } else {
                null
            }
        }


        private fun ContactEventVH.bindAddress(wrapper: ContactEventWrapper) {
            // isBlank treats both an empty address and a whitespace-only address as missing.
            text1.text = if (wrapper.entry.address.isBlank()) {
                string(R.string.noAddress)
            } else {
                wrapper.entry.address
            }
        }

        private fun ContactEventVH.bindParticipantCount(wrapper: ContactEventWrapper) {
            val participantsSize = wrapper.internalParticipants.size
            // The row is shown again in the else branch because a recycled holder may have hidden
            // it while showing an earlier item.
            if(participantsSize == 0) {
                participantsRow.hide()
            } else {
                participantsRow.show()
                participantCount.text = participantsSize.toString()
            }
        }

        fun deleteContactEventItem(
            act: AppCompatActivity,
            item: ContactEventWrapper,
            mDialog: MaterialDialog,
            onDeleted: () -> Unit
        ) {
            // The menu is closed first, so only the progress dialog stays visible while the
            // deletion runs.
            mDialog.dismiss()
            val dialog = createProgressDialog(string(R.string.deletingContactEvent), act)
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before deleteContactEvent returns.
            act.lifecycleScope.launch {
                val success = deleteContactEvent(item.entry)
                // The progress dialog closes on both outcomes before any message is shown. A
                // success shows a toast and calls onDeleted, and a failure shows a snackbar.
                dialog.dismiss()
                if (success) {
                    Toast.makeText(act, R.string.successDeletingContactEvent, Toast.LENGTH_SHORT).show()
                    onDeleted()
                } else {
                    act.showSnackbar(R.string.errorDeletingContactEvent)
                }
            }
        }
        private fun ContactEventVH.bindLinkedEntity(wrapper: ContactEventWrapper) {
            // Only one link is displayed, chosen in priority order: project, then quotation
            // request, then customer. For example, a wrapper with both a project and a customer
            // shows the project.
            when {
                wrapper.project != null -> bindProject(wrapper.project)
                wrapper.quotationRequest != null -> bindQuotationRequest(wrapper.quotationRequest)
                wrapper.customer != null -> bindCustomer(wrapper.customer)
                else -> bindNoLink()
            }
        }

        private fun ContactEventVH.bindCustomer(customer: CustomerEntry) {
            // Renders as the customer label, the knr value, a colon and the search name.
            text2.text = "${string(R.string.customer)} ${customer.knr}: ${customer.searchName}"
        }

        private fun ContactEventVH.bindNoLink() {
            text2.text = string(R.string.noLinkedEntity)
        }

        private fun ContactEventVH.bindProject(project: ProjectEntry) {
            text2.text = "${string(R.string.project)} ${project.id}: ${project.name}"
        }

        private fun ContactEventVH.bindQuotationRequest(quotationRequest: QuotationRequestEntry) {
            // The id and the object description are joined with ": " before the quotation request
            // label is prepended.
            val text = joinStringParts(
                listOf(quotationRequest.id.toString(), quotationRequest.objectDescription),
                ": "
            )
            text2.text = "${string(R.string.quotationRequest)} ${text}"
        }
    }

}
