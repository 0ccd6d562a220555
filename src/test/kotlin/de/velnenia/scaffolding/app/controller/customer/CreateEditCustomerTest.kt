/*
 * Checks the customer form against a running session. A filled form submitted through the toolbar
 * must finish with RESULT_OK and a knr extra. The entry must then be found in Realm under that knr
 * and read back from the server with the same name and city. A second case stops the session
 * before submitting and expects the form to stay open with the creation error in a snackbar. Each
 * case starts its own session and stops it in finally.
 */
package de.velnenia.scaffolding.app.controller.customer

import android.app.Activity
import android.widget.TextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.downloadSingleCustomerAwait
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A customer created on its form is sent to the server and stored under the number the server gave. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateEditCustomerTest {

    @Test
    fun aNewCustomerIsSentAndStored() {
        val stand = StandInSession.start()
        try {
            val screen = StandInSession.open(ActivityState.CreateCustomerState(CustomerType.Customer, "Acme Scaffolds")).get()
            StandInSession.field(screen, RuntimeEnvironment.getApplication().getString(R.string.city)).editText!!.setText("Berlin")
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            // idleUntil turns the looper until the screen finishes, so the save has completed
            // before the result is read.
            StandInSession.idleUntil(screen) { screen.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // -1 is the default when the extra is missing, and then both lookups below find
            // nothing and the assertions fail on nulls.
            val knr = shadowOf(screen).resultIntent.getIntExtra("knr", -1)
            // copyFromRealm detaches the entry so its fields stay readable after use closes the
            // Realm instance.
            val stored = Realm.getDefaultInstance().use { r -> r.where(CustomerEntry::class.java).equalTo("knr", knr).findFirst()?.let { r.copyFromRealm(it) } }
            assertEquals("Acme Scaffolds" to "Berlin", stored?.name to stored?.city)
            // Reading the customer back from the server shows it was sent, not only stored
            // locally.
            val sent = StandInSession.onWorker { runBlocking { downloadSingleCustomerAwait(knr.toLong()) } }
            assertEquals("Acme Scaffolds" to "Berlin", sent?.name to sent?.city)
        } finally {
            stand.stop(0)
        }
    }

    /** A creation the server does not take keeps the form open with what was entered. */
    @Test
    fun aFailedCreationKeepsTheForm() {
        val stand = StandInSession.start()
        try {
            val screen = StandInSession.open(ActivityState.CreateCustomerState(CustomerType.Customer, "Acme Scaffolds")).get()
            StandInSession.field(screen, RuntimeEnvironment.getApplication().getString(R.string.city)).editText!!.setText("Berlin")
            // Stopping the session before the tap makes the request fail, and the stop in finally
            // then runs a second time.
            stand.stop(0) // the network is gone
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            val failed = screen.getString(R.string.errorCreatingCustomer)
            StandInSession.idleUntil(screen, "the failure") { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == failed }

            // The failed creation must not finish the screen, so what was entered stays on the
            // form.
            assertFalse(screen.isFinishing)
        } finally {
            stand.stop(0)
        }
    }
}
