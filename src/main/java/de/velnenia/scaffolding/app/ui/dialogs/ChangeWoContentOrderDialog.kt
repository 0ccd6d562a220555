/*
 * Builds and shows a dialog of seven switches that choose which working order fields appear, each
 * switch preset from the content order stored in Prefs. Every switch change re-checks whether
 * enough fields are selected, then enables or relabels the positive button. On confirmation the
 * checked switches become a list of WorkingOrderContent entries, with the three project switches
 * merged into one combined entry, and that list replaces the stored order. The init block binds
 * the positive button before showing the dialog, because the switch callbacks write to it.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.WorkingOrderContent
import de.velnenia.scaffolding.app.prefs.containsPref
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.utilities.view.dialogSwitch
import de.velnenia.scaffolding.app.utilities.view.textHeader
import org.jetbrains.anko.dip
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout

/**
 * Displays a dialog to change the working order appearance.
 * The order is persisted when the dialog is confirmed.
 */
class ChangeWoContentOrderDialog(context: Context) {
    /**
     * The switches are lateinit because createView assigns them while building the layout, which
     * runs inside init before any callback or save can read them.
     */
    private lateinit var projectName: SwitchCompat
    private lateinit var projectWorkingOrderId: SwitchCompat
    private lateinit var projectExternalNo: SwitchCompat
    private lateinit var customerName: SwitchCompat
    private lateinit var address: SwitchCompat
    private lateinit var task: SwitchCompat
    private lateinit var taskDesc: SwitchCompat

    /**
     * Set by bindPositiveButton and afterwards toggled and relabelled only by
     * updatePositiveButtonState.
     */
    private lateinit var positiveButton: MDButton

    // Create the dialog and keep a reference to its positive button
    init {
        // createView runs first so the switches exist, and bindPositiveButton runs after build but
        // before show so the button is set before the user can toggle anything.
        MaterialDialog.Builder(context)
                .title(R.string.changeWorkingOrderOrder)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .customView(createView(context), false)
                .onPositive_ { saveContentOrder() }
                .build()
                .let { bindPositiveButton(it) }
                .show()
    }

    private fun createView(context: Context): View = with(context) {
        // Read once per dialog; whether an entry is in this stored list decides the initial
        // checked state of the matching switch.
        val contentOrder = Prefs.workingOrderContentOrder
        scrollView {
            isScrollbarFadingEnabled = false
            verticalLayout {
                // Name of the Customer in the WO
                customerName = dialogSwitch(R.string.customerNameHint,
                        checked = contentOrder.contains(WorkingOrderContent.CustomerName)) {
                    updatePositiveButtonState()
                }

                // Project name and his ids
                textHeader(R.string.projectNameAppearance, dip(24))

                // The three project switches do not map one to one onto saved entries;
                // resolveSelectedContent merges them into a single entry on save.
                projectWorkingOrderId = dialogSwitch(R.string.ktrAanr,
                        checked = contentOrder.containsPref(WorkingOrderContent.ProjectId)) {
                    updatePositiveButtonState()
                }

                projectExternalNo = dialogSwitch(R.string.externalProjectNo,
                        checked = contentOrder.containsPref(WorkingOrderContent.ProjectExternalId)) {
                    updatePositiveButtonState()
                }

                projectName = dialogSwitch(R.string.projectName,
                        checked = contentOrder.containsPref(WorkingOrderContent.ProjectName)) {
                    updatePositiveButtonState()
                }


                textHeader(R.string.misc, dip(24))

                address = dialogSwitch(R.string.address,
                        checked = contentOrder.contains(WorkingOrderContent.Address)) {
                    updatePositiveButtonState()
                }

                task = dialogSwitch(R.string.task,
                        checked = contentOrder.contains(WorkingOrderContent.TaskName)) {
                    updatePositiveButtonState()
                }

                taskDesc = dialogSwitch(R.string.taskDesription,
                        checked = contentOrder.contains(WorkingOrderContent.TaskDescription)) {
                    updatePositiveButtonState()
                }
            }
        }
    }

    /**
     * The saved list always follows this fixed order (customer, project entry, address, task, task
     * description), whatever order the switches were toggled in, and it fully replaces the
     * previous preference.
     */
    private fun saveContentOrder() {
        val contentElements = mutableListOf<WorkingOrderContent>()
        // CustomerName
        if (customerName.isChecked) contentElements.add(WorkingOrderContent.CustomerName)

        // Project name informations
        resolveSelectedContent()?.let { contentElements.add(it) }

        // Address
        if (address.isChecked) contentElements.add(WorkingOrderContent.Address)

        // Task name
        if (task.isChecked) contentElements.add(WorkingOrderContent.TaskName)

        // Task description
        if (taskDesc.isChecked) contentElements.add(WorkingOrderContent.TaskDescription)

        Prefs.workingOrderContentOrder = contentElements
    }

    private fun bindPositiveButton(dialog: MaterialDialog): MaterialDialog {
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE)
        return dialog
    }

    private fun updatePositiveButtonState() {
        // All seven switch states are combined with the imported plus extension on Boolean, and
        // the total is compared against 3 below.
        val projectElements = projectName.isChecked + projectWorkingOrderId.isChecked + projectExternalNo.isChecked
        val otherElements = customerName.isChecked + address.isChecked + task.isChecked + taskDesc.isChecked

        // Below the threshold the button is disabled and its label is replaced by a prompt asking
        // for more choices, so the user sees why confirming is blocked.
        if (projectElements + otherElements >= 3) {
            positiveButton.isEnabled = true
            positiveButton.textResource = R.string.mdtp_ok
        } else {
            positiveButton.isEnabled = false
            positiveButton.textResource = R.string.chooseMoreForAppearance
        }
    }

    /**
     * Branch order matters: the all-three case must come before the pairs, or name plus id plus
     * external would match the name-and-id branch first. Example: name and external number checked
     * returns ProjectNameWithExternalId, while only the id checked returns ProjectId.
     */
    private fun resolveSelectedContent(): WorkingOrderContent? = when {
        listOf(projectName, projectWorkingOrderId, projectExternalNo).all { it.isChecked } -> {
            WorkingOrderContent.ProjectNameWithAllIds
        }
        projectName.isChecked && projectWorkingOrderId.isChecked -> {
            WorkingOrderContent.ProjectNameWithId
        }

        projectName.isChecked && projectExternalNo.isChecked -> {
            WorkingOrderContent.ProjectNameWithExternalId
        }

        projectWorkingOrderId.isChecked && projectExternalNo.isChecked -> {
            WorkingOrderContent.ProjectOnlyIds
        }
        projectName.isChecked -> {
            WorkingOrderContent.ProjectName
        }

        projectWorkingOrderId.isChecked -> {
            WorkingOrderContent.ProjectId
        }

        projectExternalNo.isChecked -> {
            WorkingOrderContent.ProjectExternalId
        }

        else -> {
            // With no project switch checked, saveContentOrder adds no project entry at all.
            null
        }
    }
}
