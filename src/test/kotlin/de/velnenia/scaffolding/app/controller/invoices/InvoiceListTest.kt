/*
 * Follows invoices from creation to list and detail. One invoice is uploaded directly on a worker
 * thread for the current principal. A second is made on the creation dialog the list's button
 * starts, with its number and gross amount entered through input dialogs. The dialog's result is
 * handed back to the list by hand. After that, both numbers must be listed, and the server's
 * stored invoices for the year must hold the currency code and symbol. Tapping the dialog-made
 * invoice must then open a detail showing its creation date label and number.
 */
package de.velnenia.scaffolding.app.controller.invoices

import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.getbase.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.invoices.uploadInvoice
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Invoices sent as the creation dialog sends them, and one made on the dialog itself (stored with its currency's code), are listed for their month; the dialog's one shows its detail when tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InvoiceListTest {

    /**
     * Depth-first list of a view and all its descendants, used to find the single create button
     * and the input dialogs' text fields.
     */
    private fun views(v: android.view.View): List<android.view.View> = listOf(v) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun invoicesAreListedAndShown() {
        val stand = StandInSession.start()
        try {
            // The invoice date and the year path queried later come from this one instant, so they
            // agree.
            val today = DateTime.now()
            val sent = StandInSession.onWorker {
                val principal = runBlocking { PrincipalEntry.fetchCurrentPrincipal() }
                uploadInvoice(InvoiceEntry(year = today.year, invoiceDate = today.toString("yyyy-MM-dd"), invoiceNo = "RE-77",
                    description = "Scaffold rent"), principal)
            }
            // uploadInvoice reports its outcome in success, and the later list check expects this
            // invoice on the server.
            assertTrue(sent.success)

            val list = StandInSession.open(ActivityState.InvoiceListState).get()
            views(list.window.decorView).filterIsInstance<FloatingActionButton>().single { it.title == list.getString(R.string.invoiceCreate) }.performClick()
            val started = shadowOf(list).nextStartedActivityForResult
            // The form is built from the intent the list recorded, since Robolectric does not
            // start it.
            val form = StandInSession.dialog(started.intent)
            // The form's rows appear only once it has loaded, so waiting for the number label
            // avoids clicking a row that is not there yet.
            StandInSession.idleUntil(form, "form") { list.getString(R.string.invoiceNr) in AppStart.visibleTexts(form) }
            StandInSession.clickRow(form, form.getString(R.string.invoiceNr))
            val input = ShadowDialog.getLatestDialog() as MaterialDialog
            views(input.window!!.decorView).filterIsInstance<EditText>().first().setText("RE-78")
            input.getActionButton(DialogAction.POSITIVE).performClick()
            // Idling lets the confirmed number reach the form before the next row opens its own
            // dialog, which getLatestDialog must then return.
            shadowOf(Looper.getMainLooper()).idle()
            // the gross amount with the first currency: its symbol shows, its code is stored
            StandInSession.clickRow(form, form.getString(R.string.invoiceGrossAmount))
            val money = ShadowDialog.getLatestDialog() as MaterialDialog
            views(money.window!!.decorView).filterIsInstance<EditText>().first().setText("12.5")
            money.getActionButton(DialogAction.POSITIVE).performClick()
            // Entered as 12.5, the amount shows with two decimals and the symbol, as 12.50 €.
            StandInSession.idleUntil(form, "amount") { "12.50 €" in AppStart.visibleTexts(form) }
            shadowOf(form).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(form) { form.isFinishing }
            // The form's result is passed back to the list by hand, as Robolectric does not
            // deliver it.
            shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            StandInSession.idleUntil(list, "both listed") { AppStart.visibleTexts(list).containsAll(listOf("RE-77", "RE-78")) }
            val stored = StandInSession.served("invoices/${today.year}")
            // The stored body doubles as the failure message, so a mismatch shows what the server
            // holds.
            assertTrue(stored, "\"dcurrenc\":\"EUR\"" in stored && "\"dsymbol\":\"€\"" in stored)

            StandInSession.clickRow(list, "RE-78") // the one made on the dialog
            // The detail is started without a result, so it is read from nextStartedActivity and
            // built by hand.
            val detail = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            // the day it was entered, as the server stored it
            StandInSession.idleUntil(detail, "detail") { AppStart.visibleTexts(detail).containsAll(listOf(detail.getString(R.string.boxCreationDate), "RE-78")) }
        } finally {
            stand.stop(0)
        }
    }
}
