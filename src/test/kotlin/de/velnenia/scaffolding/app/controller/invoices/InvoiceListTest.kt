package de.velnenia.scaffolding.app.controller.invoices

import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.invoices.uploadInvoice
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 54: an invoice sent as the creation dialog sends it is shown in the invoice list of its month. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InvoiceListTest {

    @Test
    fun aSentInvoiceIsListedForItsMonth() {
        val stand = StandInSession.start()
        try {
            val today = DateTime.now()
            val sent = StandInSession.onWorker {
                val principal = runBlocking { PrincipalEntry.fetchCurrentPrincipal() }
                uploadInvoice(InvoiceEntry(year = today.year, invoiceDate = today.toString("yyyy-MM-dd"), invoiceNo = "RE-77",
                    description = "Scaffold rent"), principal)
            }
            assertTrue(sent.success)

            val list = StandInSession.open(ActivityState.InvoiceListState).get()
            StandInSession.idleUntil(list) { AppStart.visibleTexts(list).any { "RE-77" in it } }
        } finally {
            stand.stop(0)
        }
    }
}
