/*
 * Handles the selection screen's result and the back button for MeasurementListUi. The result's
 * id-to-values map drives a repository fetch on the main dispatcher, and the wrapped entries
 * replace the adapter's contents; back press defers finishing to the unsaved-changes dialog
 * callback.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.content.Intent
import de.velnenia.scaffolding.app.database.scaffolds.DOSRepository
import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementInfo
import de.velnenia.scaffolding.app.ui.dialogs.MeasurementValues
import de.velnenia.scaffolding.app.ui.dialogs.UnsavedChangesDialog
import de.velnenia.scaffolding.app.utilities.extensions.getMap
import de.velnenia.scaffolding.app.utilities.extensions.keyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

fun MeasurementListUi.handleActivityResult(intent: Intent) {
    // Keys supply the ids to fetch; values are looked up per fetched id.
    val item = intent.getMap<String, MeasurementValues>("SELECTED_ITEMS")
    val info = intent.getParcelableExtra<ManualMeasurementInfo>("MEASUREMENT_INFO")

    // Selected items become predefined entries; with a manual measurement they are wrapped inside it.
    GlobalScope.launch(Dispatchers.Main) {
        val repository = act.get<DOSRepository>()

        val entries = repository
            .fetchByIds(item.keyList())
            .map { MeasurementWrapper.Predefined(it.id, it.displayString, item[it.id]) }
            .let {
                // For example, three fetched entries plus info give one Manual entry holding all
                // three.
                if (info != null) {
                    listOf(MeasurementWrapper.Manual(info, it))
                } else {
                    it
                }
            }
        view.updateAdapter(entries)

        // Set only after the adapter update, inside the coroutine.
        hasUnsavedChanges = true
    }
}

fun MeasurementListUi.handleBackButton() {
    UnsavedChangesDialog.show(act) {
        act.finish()
    }
}
