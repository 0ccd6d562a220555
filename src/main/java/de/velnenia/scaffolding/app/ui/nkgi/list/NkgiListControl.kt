/*
 * Handles list-screen events: a tap opens the detail screen, while a detail result or a local
 * broadcast marks the matching entry in the list adapter.
 */
package de.velnenia.scaffolding.app.ui.nkgi.list

import android.app.Activity.RESULT_OK
import android.content.Intent
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.utilities.extensions.getString

fun NkgiListUi.handleItemClick(workingOrderId: String) {
    act.startAs(ActivityState.NkgiDetailState(workingOrderId))
}

fun NkgiListUi.handleActivityResult(requestCode: Int, resultCode: Int, returnIntent: Intent?) {
    when (requestCode) {
        NkgiDetailUi.REQUEST_NKGI_DETAIL -> {
            if (resultCode == RESULT_OK) {
                val workingOrderId = returnIntent?.getStringExtra("workingOrderId")
                if (workingOrderId != null) {
                    // A non-null id means returnIntent is non-null, so it is smart-cast here; the
                    // cast fails if "result" is missing or not a WOState.
                    val woState = returnIntent.getSerializableExtra("result") as NkgiWOAdapter.WOState
                    view.listAdapter?.markWO(workingOrderId, woState)
                }
            }
        }
    }
}

fun NkgiListUi.handleLocalIntent(intent: Intent) {
    // The list is reloaded first, and then the order named in the broadcast is marked as New.
    viewModel.refreshWorkingOrders()
    val extra = intent.getString("workingOrderId")
    view.listAdapter?.markWO(extra, NkgiWOAdapter.WOState.New)
}
