package de.velnenia.scaffolding.app.ui.nkgi.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import livedata.asMutableLiveData

/**
 * Provides refreshing the list of entries bound to this view called nkgi
 */
class NkgiListViewModel(repo: WorkingOrderRepository) : ViewModel() {

    // region Private

    private val refreshTrigger = false.asMutableLiveData()

    // endregion

    // region Public

    val workingOrders = refreshTrigger.switchMap { repo.fetchMineLive() }

    /**
     * LiveData does not skip equal values, so posting true again still re-runs switchMap and
     * fetches a fresh source. postValue may be called from any thread. The initial false makes the
     * first observer trigger a fetch.
     */
    fun refreshWorkingOrders() = refreshTrigger.postValue(true)

    // endregion
}
