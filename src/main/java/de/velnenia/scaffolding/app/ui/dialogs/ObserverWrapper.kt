package de.velnenia.scaffolding.app.ui.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Scheduled work to observe */
internal data class ObserverWrapper(
        val source: LiveData<List<WorkInfoWrapper>>,
        val observer: Observer<List<WorkInfoWrapper>>
)
