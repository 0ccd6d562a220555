/*
 * Shows the detail screen for one working order: the order id is handed to Koin when the view
 * model is resolved, the view built in createView gets a status callback that finishes the
 * activity, and onViewCreated subscribes to the order and its images.
 */
package de.velnenia.scaffolding.app.ui.nkgi.detail

import android.os.Bundle
import android.view.View
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import org.jetbrains.anko.AnkoContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

class NkgiDetailUi(val workingOrderId: String) : UI() {

    /**
     * Assigned only in createView, so reading it before that runs throws.
     */
    internal lateinit var view: NkgiDetailView

    internal val viewModel: NkgiDetailViewModel by bindViewModel<NkgiDetailViewModel> {
        parametersOf(workingOrderId)
    }

    companion object {
        const val INTENT_NKGI = "nkgi"
        const val EXTRA_WO_ID = "workingOrderId"
        const val EXTRA_RESULT = "result"
        const val REQUEST_NKGI_DETAIL = 42

        val module = module {
            // The id passed with parametersOf above is read here by position, so both sides must
            // carry exactly one String.
            viewModel { (id: String) -> NkgiDetailViewModel(get(), id) }
        }
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        view = NkgiDetailView.instantiate(ui) { status ->
            finishActivityWithResult(status)
        }

        return view.container
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        viewModel.workingOrder.observe(act) { handleWorkingOrder(it) }
        viewModel.images.observe(act) { handleWorkingOrderImages(it) }
    }
}
