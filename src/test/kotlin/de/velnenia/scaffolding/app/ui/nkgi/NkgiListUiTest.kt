package de.velnenia.scaffolding.app.ui.nkgi

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.ui.nkgi.list.NkgiWOAdapter
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import org.robolectric.Robolectric
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The NKGI list shows the user's working orders, an NKGI push marks its order as new, and the answer given on
 * the order's detail (started for request 42) comes back to the list.
 */
@RunWith(RobolectricTestRunner::class)
class NkgiListUiTest {

    @Test
    fun theUsersOrdersAreListedAndAPushMarksOneAndTheDetailsAnswerComesBack() {
        // a photo of 4711-1 on the stand-in: the detail asks its question once it shows the order's photos
        val seed = File.createTempFile("photos", ".json").apply { writeText("""{"files": [{"fid": 5001, "rel_type": "ktr-aanr",
            "rel_key": "4711-1", "projectNo": 4711, "workingOrder": 1, "filename": "east.jpg", "filepath": "http://127.0.0.1:9/east.jpg",
            "mime_type": "image/jpeg", "upload_time": "2026-12-01 08:00:00", "compoundKey": "ktr-aanr-4711-1-5001"}]}""") }
        val stand = StandInSession.start(seed = seed)
        // Two orders list staff 1001 and one lists 2002; all share the planned API state, so only
        // the staff field separates listed orders from the unlisted one.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
            listOf("4711-1" to "|1001|", "4711-2" to "|1001|", "4711-3" to "|2002|").forEach { (key, staff) ->
                realm.insertOrUpdate(WorkingOrderEntry().apply { id = key; preplannedStaff = staff; apiState = WorkingOrderEntryApiState.planned.constant })
            }
        } }
        val list = StandInSession.open(ActivityState.NkgiListState).get()
        fun rows(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rows(g.getChildAt(it)) } }
        val orders = rows(list.window.decorView)!!
        // Waits until the adapter holds exactly two rows; the third order must stay out.
        StandInSession.idleUntil(list, "the user's two orders") { orders.adapter?.itemCount == 2 }

        // what FirebaseMessageControl sends for an NKGI push
        list.sendLocalBroadcast(Intent(NkgiDetailUi.INTENT_NKGI).putExtra(NkgiDetailUi.EXTRA_WO_ID, "4711-1"))
        shadowOf(Looper.getMainLooper()).idle()
        // The pushed order's position is read from the adapter's current list rather than assumed.
        val pushed = (orders.adapter as NkgiWOAdapter).currentList.indexOfFirst { it.id == "4711-1" }
        orders.scrollToPosition(pushed)
        // Scrolling and idling binds the row; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val row = orders.findViewHolderForAdapterPosition(pushed)!!.itemView
        assertNotNull(row.findViewById<ImageView>(R.id.state).drawable)

        row.performClick()
        // The row must start the detail for a result; the request code is checked next.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(NkgiDetailUi.REQUEST_NKGI_DETAIL, started.requestCode)
        val detail = Robolectric.buildActivity(MainActivity::class.java, started.intent).setup().get()
        // The "No" answer only appears once the detail has loaded the order's photos.
        StandInSession.idleUntil(detail, "the question under the photos") { AppStart.visibleTexts(detail).contains(detail.getString(R.string.no)) }
        StandInSession.clickRow(detail, detail.getString(R.string.no))
        // Robolectric does not route the detail's result back by itself, so the detail's result
        // code and intent are delivered to the list by hand.
        shadowOf(list).receiveResult(started.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is looked up again because the row is rebound after the result.
        val marked = orders.findViewHolderForAdapterPosition(pushed)!!.itemView.findViewById<ImageView>(R.id.state)
        assertEquals(R.drawable.exclamation, shadowOf(marked.drawable).createdFromResId) // "No": danger
        stand.stop(0)
    }
}
