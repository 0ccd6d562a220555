package de.velnenia.scaffolding.app.ui.liveticker

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 43: the live ticker shows what happened on the server (two colleagues' comments on a project); a tapped comment opens the project's chat. */
@RunWith(RobolectricTestRunner::class)
class LiveTickerListUiTest {

    private fun office(path: String, body: String) = StandInSession.onWorker {
        Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
    }

    @Test
    fun serverCommentsAppearInTheFeedAndOpenTheirChat() {
        val stand = StandInSession.start()
        try {
            // comments are shown to users who may read project chats
            Prefs.permissions = setOf(Permission.project_chat_read)
            office("v3/projects", """{"projectNo":4711,"projectName":"Tower East"}""")
            // the colleagues' comments, as their devices post them
            office("v1/projects/4711/comment", """{"commentText":"Scaffold east released","createdBy":1001}""")
            office("v1/projects/4711/comment", """{"commentText":"Crane arrives at nine","createdBy":2001}""")
            val app = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(MainActivity::class.java,
                intentForState(app, ActivityState.LiveTickerListState).intent).setup().get()
            StandInSession.idleUntil(screen, "two feed rows") {
                AppStart.visibleTexts(screen).count { "Scaffold east released" in it || "Crane arrives at nine" in it } == 2
            }

            // the comment's own text is its link
            fun find(v: View): TextView? = (v as? TextView)?.takeIf { it.text.toString().contains("Crane arrives at nine") }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val row = find(screen.window.decorView)!!
            val text = row.text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Crane arrives at nine" }.onClick(row)
            StandInSession.idleUntil(screen, "chat opened") { shadowOf(screen).peekNextStartedActivity() != null }
            val chat = Robolectric.buildActivity(ChatRoomDetailUI::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            StandInSession.idleUntil(chat, "the project's comments") {
                AppStart.visibleTexts(chat).containsAll(listOf("Tower East", "Scaffold east released", "Crane arrives at nine"))
            }
        } finally {
            stand.stop(0)
        }
    }
}
