/*
 * Shows a dialog with two switches that choose which task content parts are displayed, and saves
 * the choice to Prefs.taskContentOrder on OK. createView presets the switches from the stored
 * preference. init then builds the dialog, captures its positive button and shows it. Each toggle
 * calls updatePositiveButton, which disables OK when neither switch is on, so an empty selection
 * cannot be saved.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.afollestad.materialdialogs.internal.MDButton

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.TaskContent
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.utilities.view.dialogSwitch

import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout

class ChangeTaskContentOrderDialog(context: Context) {
    private lateinit var task: SwitchCompat
    private lateinit var taskDesc: SwitchCompat

    init {
        MaterialDialog.Builder(context)
                .title(R.string.changeTaskContentOrder)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .customView(createView(context), false)
                .stackingBehavior(StackingBehavior.ALWAYS)
                .onPositive_ { saveOrder() }
                .build()
                .bindPositiveButton()
                .show()
    }

    private fun createView(context: Context): View {
        val taskContentOrder = Prefs.taskContentOrder
        return context.verticalLayout {
            // These callbacks use positiveButton, which is assigned only after build, so they must
            // not fire before bindPositiveButton runs.
            task = dialogSwitch(R.string.task, taskContentOrder.contains(TaskContent.TaskName)) { updatePositiveButton() }
            taskDesc = dialogSwitch(R.string.taskTitle, taskContentOrder.contains(TaskContent.TaskTitle)) { updatePositiveButton() }
        }
    }

    private fun saveOrder() {
        // A fresh list is built in a fixed order: TaskName before TaskTitle, whatever order the
        // stored preference had.
        Prefs.taskContentOrder = arrayListOf<TaskContent>().apply {
            if (task.isChecked) add(TaskContent.TaskName)
            if (taskDesc.isChecked) add(TaskContent.TaskTitle)
        }
    }

    private lateinit var positiveButton: MDButton

    private fun MaterialDialog.bindPositiveButton(): MaterialDialog {
        positiveButton = getActionButton(DialogAction.POSITIVE)
        return this
    }

    /**
     * OK is enabled with its normal label only while the two checked flags add up to at least one.
     * Otherwise the button is disabled and its label becomes a prompt to choose more.
     */
    private fun updatePositiveButton() = when { task.isChecked + taskDesc.isChecked >= 1 -> {
        positiveButton.isEnabled = true
        positiveButton.textResource = R.string.mdtp_ok
    }
        else -> {
            positiveButton.isEnabled = false
            positiveButton.textResource = R.string.chooseMoreForAppearance
        }
    }
}
