/*
 * A callback that opens the customer detail screen from a quotation's knr and the customer's
 * search name.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import android.app.Activity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs

private class QuotationCustomerDetailStarter(
        private val activity: Activity,
        private val knr: Long,
        private val customer: CustomerEntry
) : (Activity) -> Unit {
    override fun invoke(unused: Activity) {
        val startArgs = ActivityState.CustomerDetailState(
                knr.toInt(),
                customer.searchName
        )
        activity.startAs(startArgs)
    }
}
