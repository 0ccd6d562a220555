/*
 * Extension functions on PickWorkingOrderDetailsFragment that wire click listeners and dialogs for
 * the working-order detail form. Each picker writes its result into fragment state, such as
 * planDates, planTravelTime or taskName. It then asks views to redraw the matching field, so the
 * state has to be set before that redraw call. Date choices replace the whole planDates list,
 * either with one picked date or with the full list returned by the preplanning dialog.
 */
@file:JvmName("PickWorkingOrderDetailsFragmentKt")

package de.velnenia.scaffolding.app.ui.manageworkingorder

import android.text.InputType
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.createworkingorder.PreplannedDatesData
import de.velnenia.scaffolding.app.ui.dialogs.CreateScaffoldFromWoDialog
import de.velnenia.scaffolding.app.ui.dialogs.SelectTaskDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.displayDatePicker
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.string

/**
 * Appends the hour abbreviation to planTravelTime, so 1.5 is shown as 1.5 followed by that
 * abbreviation.
 */
private fun PickWorkingOrderDetailsFragment.displayPlanTravelTime(view: TextView) {
    view.text = "${planTravelTime}${string(R.string.hourAbbreviation)}"
}

/**
 * Does nothing if the hosting activity is not an AppCompatActivity; the picker opens at today's
 * date.
 */
fun PickWorkingOrderDetailsFragment.displayDatePicker() {
    (this.activity as? AppCompatActivity)?.displayDatePicker(today()) {
        // Clearing first leaves planDates holding exactly the one picked date.
        planDates.clear()
        planDates.add(it)
        views.updatePlanDate()
    }
}

/**
 * The activity is cast without a check, so this expects to be hosted by
 * CreateWorkingOrderActivity, whose selected project name titles the dialog.
 */
fun PickWorkingOrderDetailsFragment.displayDatePreplanningList() {
    launchFullscreenDialog(activity, DialogState.PreplannedDateList(
        planDates,
        (activity as CreateWorkingOrderActivity).selectedProject?.name ?: ""
    )) {
        // The dialog result is cast to PreplannedDatesData, and its dates replace planDates
        // wholesale before the view is redrawn.
        it as PreplannedDatesData
        planDates.clear()
        planDates.addAll(it.dates)
        views.updatePlanDate()
    }

}

fun PickWorkingOrderDetailsFragment.setUpLinkToScaffoldLayoutClickListener(layout: RelativeLayout, checkBox: CheckBox) {
    // Each listener captures its own check flag, which flips on every click, so clicks alternate
    // checked, unchecked, checked, whatever state the box started in.
    var check = true
    layout.setOnClickListener {
        checkBox.isChecked = check
        check = !check
    }
}

/**
 * This overload opens the create-scaffold dialog for the working order and writes the text it
 * returns into textView.
 */
fun PickWorkingOrderDetailsFragment.setUpLinkToScaffoldLayoutClickListener(layout: RelativeLayout, textView: TextView, workingOrder: WorkingOrderEntry) {
    layout.setOnClickListener {
        CreateScaffoldFromWoDialog(workingOrder, getActivity()!!) {
            textView.text = it
        }
    }
}

fun PickWorkingOrderDetailsFragment.setupClickListeners(layout: LinearLayout, textView: TextView) {
    layout.setOnClickListener {
        MaterialDialog.Builder(context!!)
            .title(R.string.plannedTravelTime)
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .input(string(R.string.enterPlannedTravelTime), null) { _, input ->
                planTravelTime = input.toString().toDoubleOrNull()
                displayPlanTravelTime(textView)
            }
            .show()
    }
}

/**
 * The row toggles the switch only with the hours_approve permission inside
 * CreateWorkingOrderActivity; otherwise the whole row is hidden.
 */
fun PickWorkingOrderDetailsFragment.setupCreateHoursSwitch(layout: RelativeLayout, hoursSwitch: Switch) {
    if (can(Permission.hours_approve)
        && activity is CreateWorkingOrderActivity
    ) {
        layout.setOnClickListener {
            hoursSwitch.toggle()
        }
    } else {
        layout.hide()
    }
}

fun PickWorkingOrderDetailsFragment.setupTask() {
    views.taskLayout.setOnClickListener {
        SelectTaskDialog(context!!) { task ->
            taskName = task.name
            views.updateTask()
            // The task's title and description fill only the short and long texts not typed
            // manually, so manual edits survive a task change.
            if (!isShortTextManuallyEntered) {
                views.setShortText(task.title)
            }
            if (!isLongTextManuallyEntered) {
                views.setLongText(task.desc)
            }
        }
    }
}
