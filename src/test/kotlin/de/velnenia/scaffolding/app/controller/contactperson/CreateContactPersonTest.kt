package de.velnenia.scaffolding.app.controller.contactperson

import android.app.Activity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonApiFuel
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 49: a contact person created for a customer is sent, stored under the server's number and listed by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateContactPersonTest {

    @Test
    fun aNewContactPersonIsSentAndStored() {
        val stand = StandInSession.start()
        try {
            val screen = StandInSession.open(ActivityState.CreateContactPersonState(knr = 55)).get()
            StandInSession.field(screen, screen.getString(R.string.lastName)).editText!!.setText("Berger")
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val id = shadowOf(screen).resultIntent.getStringExtra("partnerId")!!
            val repo = GlobalContext.get().get<ContactPersonRepository>()
            assertEquals("Berger", StandInSession.onWorker { runBlocking { repo.fetchById(id) } }?.lastName)
            val onServer = StandInSession.onWorker { runBlocking { ContactPersonApiFuel.fetchForCustomer(55) } } as ApiResponse.Success
            assertEquals(listOf("Berger"), onServer.body.map { it.lastName })
        } finally {
            stand.stop(0)
        }
    }
}
