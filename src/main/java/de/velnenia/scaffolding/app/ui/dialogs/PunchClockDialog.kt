/*
 * Shows a dialog that lets the user pick one time-tracking state out of Travel, Work, Break and
 * End, leaving out any states passed in exclude. Creating the object does all the work. The init
 * block works out the allowed set, builds the content view through the companion's createView,
 * then builds and shows the MaterialDialog. Picking a state dismisses the dialog and only then
 * calls onStateSelected with that state.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.matchParent
import de.velnenia.scaffolding.app.utilities.view.createTimeTrackingControls
import de.velnenia.scaffolding.app.utilities.view.textTitle
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

class PunchClockDialog(
        val act: Activity,
        val title: String,
        exclude: Set<TimeTrackEventState> = emptySet(),
        onStateSelected: (TimeTrackEventState) -> Unit
) {
    /**
     * Holds the states that are offered, not the excluded ones: the four fixed states minus
     * exclude, so exclude = {Break} leaves Travel, Work and End.
     */
    private val excludedStates: Set<TimeTrackEventState>

    private lateinit var dialog: MaterialDialog

    init {
        excludedStates = setOf(TimeTrackEventState.Travel, TimeTrackEventState.Work,
                TimeTrackEventState.Break, TimeTrackEventState.End) - exclude

        // The view is built before dialog is assigned. This works because dialog.dialog is read
        // only inside the click callback, which cannot run until the dialog has been shown.
        val view = createView(act, this, onStateSelected)
        dialog = MaterialDialog.Builder(act)
                .customView(view, false)
                .negativeText(android.R.string.cancel)
                .build()

        dialog.show()
    }

    companion object {
        /**
         * Takes the dialog instance as a parameter so it can read its title, its allowed states
         * and the MaterialDialog inside the click callback.
         */
        private fun createView(
                act: Context,
                dialog: PunchClockDialog,
                onStateSelected: (TimeTrackEventState) -> Unit): View
        {
            val view = act.verticalLayout {
                matchParent()
                padding = dip(24)

                textTitle {
                    text = dialog.title
                }

                createTimeTrackingControls(dialog.excludedStates) { state ->
                    dialog.dialog.dismissSafe()
                    onStateSelected(state)
                }
            }

            return view
        }
    }
}
