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
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.ui.nkgi.list.NkgiWOAdapter
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the NKGI list shows the user's working orders, and an NKGI push marks its order as new. */
@RunWith(RobolectricTestRunner::class)
class NkgiListUiTest {

    @Test
    fun theUsersOrdersAreListedAndAPushMarksOne() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        Prefs.pnr = 1001
        Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
            listOf("4711-1" to "|1001|", "4711-2" to "|1001|", "4711-3" to "|2002|").forEach { (key, staff) ->
                realm.insertOrUpdate(WorkingOrderEntry().apply { id = key; preplannedStaff = staff; apiState = WorkingOrderEntryApiState.planned.constant })
            }
        } }
        val list = StandInSession.open(ActivityState.NkgiListState).get()
        fun rows(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rows(g.getChildAt(it)) } }
        val orders = rows(list.window.decorView)!!
        StandInSession.idleUntil(list, "the user's two orders") { orders.adapter?.itemCount == 2 }

        // what FirebaseMessageControl sends for an NKGI push
        list.sendLocalBroadcast(Intent(NkgiDetailUi.INTENT_NKGI).putExtra(NkgiDetailUi.EXTRA_WO_ID, "4711-1"))
        shadowOf(Looper.getMainLooper()).idle()
        val pushed = (orders.adapter as NkgiWOAdapter).currentList.indexOfFirst { it.id == "4711-1" }
        orders.scrollToPosition(pushed)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(orders.findViewHolderForAdapterPosition(pushed)!!.itemView.findViewById<ImageView>(R.id.state).drawable)
    }
}
