package de.velnenia.scaffolding.app.ui.chatrooms

import android.widget.EditText
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.SyncStatus
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.app.ui.chatrooms.viewmodels.ChatRoomFormViewModel
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A private chat room is created on the stand-in; a message typed into the room is sent and read back from it. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {

    @Test
    fun createRoomAndSendMessage() {
        val stand = StandInSession.start()
        try {
            Prefs.permissions = setOf(Permission.chatroom_write)
            val koin = GlobalContext.get()
            val form = ChatRoomFormViewModel(koin.get(), koin.get())
            form.createOrEditChatRoom("Site talk", listOf(Prefs.pnr), RelKeys.forPrivateChatRoom())
            StandInSession.idleUntil(what = "room") { form.postResult.value != null }
            val room = (form.postResult.value!!.peekContent() as Result.Success<ChatRoomEntry?>).body!!
            assertTrue(StandInSession.served("v1/chatrooms?member=${Prefs.pnr}").contains("Site talk"))

            val app = RuntimeEnvironment.getApplication()
            val detail = Robolectric.buildActivity(ChatRoomDetailUI::class.java,
                ChatRoomDetailUI.intent(app, room.id, room.name, "", RelKeys.forPrivateChatRoom())).setup().get()
            detail.findViewById<EditText>(R.id.input).setText("Scaffold east is ready")
            detail.findViewById<android.view.View>(R.id.send).performClick()
            StandInSession.idleUntil(what = "sent message") {
                Realm.getDefaultInstance().use { r -> r.where(CommentEntry::class.java).equalTo("text", "Scaffold east is ready").findFirst()?.syncStatus == SyncStatus.Synced }
            }
            assertTrue(StandInSession.served("v1/chatrooms?type=all&id=${room.id}").contains("Scaffold east is ready"))
        } finally {
            stand.stop(0)
        }
    }
}
