package de.velnenia.scaffolding.app.activity.createworkingorder

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The wizard of a project's "create working order" action posts the order with its create item.
 * Opened without a project, it takes up the project remembered from last time even when the project list does not offer it.
 */
@RunWith(RobolectricTestRunner::class)
class CreateWorkingOrderActivityTest {

    @Test
    fun theCreateItemPostsTheWorkingOrder() {
        val stand = StandInSession.start()
        try {
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(ProjectEntry().apply { id = 4711; name = "Harbour Hall"; customerName = "Acme" }) } }
            // the intent of the project's long-press action (EntityLongClickDialog)
            val intent = Intent(RuntimeEnvironment.getApplication(), CreateWorkingOrderActivity::class.java).putExtra("customer", "Acme").putExtra("project", 4711L)
            val activity = Robolectric.buildActivity(CreateWorkingOrderActivity::class.java, intent).setup().get()
            StandInSession.idleUntil(activity, "the project's past contents") { activity.pastContents != null }
            // what the short-text dialog writes back
            (activity.loadingWorkingOrders as PickWorkingOrderDetailsFragment).binding.textViewShortTextSummary.text = "Scaffold north side"

            // the plan-date row opens the date list; its range picker opens on today
            activity.findViewById<View>(R.id.planDate).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dates = StandInSession.dialog(shadowOf(activity).nextStartedActivity)
            val picker = dates.supportFragmentManager.findFragmentByTag("dateRangePicker") as DialogFragment
            picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            shadowOf(dates).clickMenuItem(1) // the list's done item
            shadowOf(Looper.getMainLooper()).idle()

            shadowOf(activity).clickMenuItem(R.id.done)
            StandInSession.idleUntil(activity, "the creation") { activity.isFinishing }
            val woNo = shadowOf(activity).resultIntent.getLongExtra("createdWoId", -1)
            val stored = StandInSession.onWorker { runBlocking { downloadSingleWorkingOrderAwait(4711, woNo) } }
            assertEquals("Scaffold north side", stored?.shortDesc)
            assertEquals(convert(DateTime.now(), DisplayOption.ServerDay), stored?.date)
        } finally {
            stand.stop(0)
        }
    }

    /** West of UTC the picked plan date is still the day shown in the picker, at any time of day. */
    @Test
    fun thePlanDateWestOfUtcIsTheDayPicked() {
        val zone = TimeZone.getDefault()
        val jodaZone = DateTimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"))
        DateTimeZone.setDefault(DateTimeZone.forID("Pacific/Honolulu"))
        try {
            theCreateItemPostsTheWorkingOrder()
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(jodaZone)
        }
    }

    @Test
    fun aRememberedProjectTheListDoesNotOfferIsTakenUp() {
        val stand = StandInSession.start()
        try {
            // the project picked last time; its customer is no longer among the active customers
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(ProjectEntry().apply { id = 4711; name = "Harbour Hall"; customerName = "Acme"; knr = 20001 }) } }
            Prefs.cacheCustomerAndProject = true
            Prefs.cachedProject = 4711
            val activity = Robolectric.buildActivity(CreateWorkingOrderActivity::class.java).setup().get()
            StandInSession.idleUntil(activity, "the remembered project") { activity.selectedProject != null }
            assertEquals(4711L, activity.selectedProject!!.id)
        } finally {
            stand.stop(0)
        }
    }
}
