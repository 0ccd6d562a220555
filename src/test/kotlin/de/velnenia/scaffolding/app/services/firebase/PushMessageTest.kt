/*
 * Feeds a marketing message straight into FirebaseMessagingService.onMessageReceived and reads the
 * outcome from the shadow NotificationManager. The same service instance receives the message
 * twice. The first time only tab_projects is set as a permission, and nothing may be posted. The
 * second time conf_enable_fcm is added, and the notification must carry the title and body from
 * the parameters JSON and open the working-order list.
 */
package de.velnenia.scaffolding.app.services.firebase

import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.setPermissions
import de.velnenia.scaffolding.app.prefs.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A received push (marketing): shown as a notification that opens the list; not shown without the FCM permission. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private fun receive(service: FirebaseMessagingService) {
        service.onMessageReceived(RemoteMessage.Builder("app").addData("action", "marketing")
            .addData("parameters", """{"title":"Winter offer","body":"Scaffolds at half price"}""").build())
        // Idles the main looper, so anything the service posts there has run before the test
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMarketingPushIsShownOnlyWithTheFcmPermission() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // Marked as logged in, so that only the permission list differs between the two
        // deliveries.
        Prefs.loginVerified = true

        setPermissions(listOf("tab_projects"))
        receive(service)
        assertTrue(notifications.allNotifications.isEmpty())

        setPermissions(listOf("tab_projects", "conf_enable_fcm"))
        receive(service)
        // Fetched by its notification id; for an id under which nothing was posted the call gives
        // null, and the read of extras fails.
        val shown = notifications.getNotification(19)
        assertEquals("Winter offer", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Scaffolds at half price", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The content intent is checked through its saved intent, whose component must be the list
        // activity.
        assertEquals(WorkingOrderListActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }
}
