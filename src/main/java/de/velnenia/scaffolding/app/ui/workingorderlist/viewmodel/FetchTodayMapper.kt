package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.utilities.extensions.mapAwait

// Map and emit live updates
class FetchTodayMapper(private val model: EntityListViewModel) {

    operator fun invoke(wos: List<WorkingOrderEntry>): LiveData<List<WoViewState>> {
        // Emits a new view state list each time refreshTrigger changes, always against the same wos
        // snapshot passed in.
        return model.refreshTrigger.mapAwait { trigger ->
            model.getWoViewState(trigger, wos)
        }
    }
}
