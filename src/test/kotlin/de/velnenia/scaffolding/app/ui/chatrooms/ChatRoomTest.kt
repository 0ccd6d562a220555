package de.velnenia.scaffolding.app.ui.chatrooms

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.SyncStatus
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ProjectChatDetailAdapter
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationViewClickListener
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * A project room's create form shows its member rows with their names; private chat rooms with two colleagues,
 * started from the drawer's picker, are listed; two messages sent one right after the other in a room reach the
 * stand-in and are each shown once; the one of them picked for deletion is gone from the stand-in, the other stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatRoomTest {

    /**
     * Depth-first search for the first TextView whose trimmed text equals text exactly, trying
     * children in index order, so the first match in layout order wins; it gives null when nothing
     * matches or v is neither a TextView nor a ViewGroup.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString().trim() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    fun twoRoomsAndTwoMessages() {
        val stand = StandInSession.start(permissions = "chatroom_private,chatroom_create,chatroom_write,chatroom_read,chatroom_delete")
        try {
            // Each post runs on a worker thread, and .third.get() throws when the request fails,
            // so a refused employee fails the test here instead of at the name checks later on.
            for ((pnr, name) in listOf(2001 to "Anna Roth", 2002 to "Ben Kurz")) StandInSession.onWorker {
                Fuel.post("v3/employees").header("Content-Type", "application/json")
                    .body("""{"employeeNo":$pnr,"displayName":"$name","active":true}""").responseString().third.get()
            }
            // syncEmployees is a suspend call, so runBlocking on the worker pulls both posted
            // employees into the local store before any screen asks for them.
            StandInSession.onWorker { runBlocking { syncEmployees() } }
            // a project's room is made on the create form, whose member rows show the colleagues' names
            val form = StandInSession.open(ActivityState.ChatRoomCreateState(RelKeys.forProject(4711), null)).get()
            // A name counts as shown only once its view has been laid out with a width above zero.
            // The rows read number, dash and name, so employee 2001 shows as "2001 - Anna Roth".
            StandInSession.idleUntil(form, "member names") { listOf("2001 - Anna Roth", "2002 - Ben Kurz").all { (find(form.window.decorView, it)?.width ?: 0) > 0 } }
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The two trailing arguments are resolved from the Koin container by the constructor's
            // parameter types.
            NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), GlobalContext.get().get())
                .onNavigationItemSelected(RoboMenuItem(R.id.privateChatRooms))
            // peekNextStartedActivity leaves the intent in the queue, so the next line can still
            // take it with nextStartedActivity.
            StandInSession.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            val list = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            for (name in listOf("Anna Roth", "Ben Kurz")) {
                list.findViewById<View>(R.id.fab).performClick()
                // The picker opens as a dialog, so the wait is on the latest shown dialog rather
                // than on the list's views.
                StandInSession.idleUntil(list, "employee picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
                val picker = ShadowDialog.getLatestDialog() as MaterialDialog
                var row = find(picker.window!!.decorView, name)!!
                // find returns the TextView itself, so the loop climbs to the nearest clickable
                // ancestor, which is the row that takes the click.
                while (!row.isClickable) row = row.parent as View
                row.performClick()
                picker.getActionButton(DialogAction.POSITIVE).performClick()
                // The room is checked before the next colleague is picked, so each pass of the
                // loop sees the room from its own pick.
                StandInSession.idleUntil(list, "room $name") { name in AppStart.visibleTexts(list) }
            }

            StandInSession.clickRow(list, "Anna Roth")
            val room = Robolectric.buildActivity(ChatRoomDetailUI::class.java, shadowOf(list).nextStartedActivity).setup().get()
            // the second is sent while the first is still being synced
            for (text in listOf("Scaffold east is ready", "Crane comes at nine")) {
                room.findViewById<EditText>(R.id.input).setText(text)
                // Both sends happen back to back with no idling in between, so the second is sent
                // while the first is still pending.
                room.findViewById<View>(R.id.send).performClick()
            }
            StandInSession.idleUntil(room, "both messages synced") {
                // Both entries must be Synced and the list must hold exactly two of them, so a
                // duplicated comment would keep the wait from ever being met.
                Realm.getDefaultInstance().use { r -> r.where(CommentEntry::class.java).findAll().map { it.syncStatus } == listOf(SyncStatus.Synced, SyncStatus.Synced) }
            }
            val settled = System.currentTimeMillis() + 1000
            // One extra second of wall-clock time lets a late duplicate send or row appear before
            // the counts are taken.
            StandInSession.idleUntil(room) { System.currentTimeMillis() > settled }
            // The filter keeps both texts in display order, so a message shown twice makes the
            // list longer than two, and swapped rows change the order.
            assertEquals(listOf("Scaffold east is ready", "Crane comes at nine"),
                AppStart.visibleTexts(room).filter { it == "Scaffold east is ready" || it == "Crane comes at nine" })
            assertEquals(2, Regex("\"action\":\"COMMENT\"").findAll(StandInSession.served("v1/chatrooms?type=all&member=1001")).count())

            // the second message, picked by a long press, is deleted as the action mode's delete item does
            val chat = room.findViewById<RecyclerView>(R.id.chatList)
            var row = find(chat, "Crane comes at nine")!!
            // The walk stops at the RecyclerView's direct child, which is the item view that
            // receives the long press.
            while (row.parent != chat) row = row.parent as View
            row.performLongClick()
            val picked = (chat.adapter as ProjectChatDetailAdapter).selectedItems
            // The Job is kept so that the wait below can check when the deletion has completed.
            val deletion = room.lifecycleScope.launch { room.deleteChatComments(picked) }
            StandInSession.idleUntil(room, "the deletion") { deletion.isCompleted }
            // Every description served for the member's rooms, in order, must be the first message
            // alone.
            assertEquals(listOf("Scaffold east is ready"), Regex("\"description\":\"([^\"]*)\"")
                .findAll(StandInSession.served("v1/chatrooms?type=all&member=1001")).map { it.groupValues[1] }.toList())
        } finally {
            stand.stop(0)
        }
    }
}
