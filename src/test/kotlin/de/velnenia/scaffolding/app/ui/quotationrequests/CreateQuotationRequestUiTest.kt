/*
 * Checks the quotation request dialog opened for customer 5. A customer is written to Realm and
 * the fullscreen dialog is launched from a bare activity with a callback that stores its result.
 * The test waits for the prefilled fields, enters a description and taps done. It then checks that
 * the result reports success and that the server's list holds exactly that description. `field`
 * looks up inputs by their hint text.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.features.quotationRequest.QuotationRequestApiFuel
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A customer's "new quotation request" dialog posts the request; the server lists it afterwards. */
@RunWith(RobolectricTestRunner::class)
class CreateQuotationRequestUiTest {

    /**
     * Recursive depth-first search that returns the first TextInputLayout whose hint equals the
     * given text, or null if none does.
     */
    private fun field(view: View, hint: String): TextInputLayout? = when {
        view is TextInputLayout && view.hint?.toString() == hint -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it), hint) }
        else -> null
    }

    @Test
    fun theDoneItemPostsTheRequest() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Knr 5 matches `CreateQuotationRequest(5)` below, so the dialog can prefill this
            // customer.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(CustomerEntry(knr = 5, name = "Acme Build", searchName = "ACME")) } }
            var result: FullscreenDialogData? = null
            val customerScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The callback only stores the returned data. The test later waits for it to be set.
            launchFullscreenDialog(customerScreen, DialogState.CreateQuotationRequest(5)) { result = it }
            val activity = Robolectric.buildActivity(FullscreenDialogActivity::class.java, shadowOf(customerScreen).nextStartedActivity).setup().get()
            // the customer prefill and the loaded form (date, status) have landed
            StandInSession.idleUntil { listOf(R.string.customer, R.string.quotationRequestDate).all { field(activity.window.decorView, app.getString(it) + " *")?.tag != null } }
            field(activity.window.decorView, app.getString(R.string.quotationRequestObjectDesc) + " *")!!.editText!!.setText("Church tower")

            shadowOf(activity).clickMenuItem(1) // the done item
            // The dialog delivers its data through the callback only after the request has
            // finished.
            StandInSession.idleUntil { result != null }

            // The cast fails the test if the dialog returned any other kind of data.
            assertEquals(true, ((result as CreatedQuotationRequestData).result) is ApiResponse.Success)
            // The suspend fetch runs to completion through `runBlocking` inside
            // `StandInSession.onWorker`, which returns the fetched list.
            val onServer = StandInSession.onWorker { runBlocking { QuotationRequestApiFuel.fetchQuotationRequests() } }
            // Comparing against a one-element list also proves that exactly one request exists on
            // the server.
            assertEquals(listOf("Church tower"), onServer.map { it.objectDescription })
        } finally {
            // Stopped in `finally` so the session ends whether or not the assertions pass.
            stand.stop(0)
        }
    }
}
