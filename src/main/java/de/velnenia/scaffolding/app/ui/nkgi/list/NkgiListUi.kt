/*
 * Builds the working-order list screen, passes taps and activity results to the extension
 * handlers, and feeds the view model's list into the adapter. The view model's list is observed
 * from onViewCreated. While the screen is resumed, it listens for local broadcasts with the
 * NkgiDetailUi.INTENT_NKGI action, which reload the list and mark an entry. The Koin module lets
 * getViewModel build NkgiListViewModel, with its dependency supplied by get().
 */
package de.velnenia.scaffolding.app.ui.nkgi.list

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.utilities.extensions.createBroadcastReceiver
import de.velnenia.scaffolding.app.utilities.extensions.registerLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.unregisterLocalReceiver
import org.jetbrains.anko.AnkoContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.dsl.module

class NkgiListUi : UI() {

    /**
     * Set in createView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var view: NkgiListView

    internal val viewModel by lazy {
        act.getViewModel<NkgiListViewModel>()
    }

    /**
     * Created once, so the same receiver instance is registered in onResume and unregistered in
     * onPause.
     */
    private val receiver by lazy {
        createBroadcastReceiver { _, intent ->
            handleLocalIntent(intent)
        }
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        view = NkgiListView.instantiate(ui) { workingOrderId ->
            handleItemClick(workingOrderId)
        }
        return view.container
    }

    override fun onResume() {
        super.onResume()
        act.registerLocalReceiver(receiver, IntentFilter(NkgiDetailUi.INTENT_NKGI))
    }

    override fun onPause() {
        super.onPause()
        act.unregisterLocalReceiver(receiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, returnIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnIntent)
        handleActivityResult(requestCode, resultCode, returnIntent)
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        // The activity is the lifecycle owner, so no updates arrive while it is stopped; if
        // listAdapter is null, the list is dropped.
        viewModel.workingOrders.observe(act) { orderEntries ->
            view.listAdapter?.submitList(orderEntries)
        }
    }

    companion object {
        val module = module {
            viewModel { NkgiListViewModel(get()) }
        }
    }
}
