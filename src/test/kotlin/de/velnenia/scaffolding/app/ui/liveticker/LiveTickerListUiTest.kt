package de.velnenia.scaffolding.app.ui.liveticker

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import com.sun.net.httpserver.HttpServer
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.syncLiveTickerEntriesForProject
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatRoomDetailUI
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live ticker shows what happened on the server (two colleagues' comments on a project, a photo of it); a tapped comment opens the project's chat. */
@RunWith(RobolectricTestRunner::class)
class LiveTickerListUiTest {

    private fun office(path: String, body: String) = StandInSession.onWorker {
        Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
    }

    /** The stand-in, seeded with a colleague's photo [fid] of project 4711, with its title, taken a minute ago, as the server lists it. */
    private fun startWithPhoto(fid: Int = 5001): HttpServer {
        val earlier = OffsetDateTime.now(ZoneOffset.UTC).minusMinutes(1).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText("""{"liveticker": [{"compoundKey": "files-$fid", "timestamp": "$earlier", "creationTime": "$earlier", "employeeNo": 2001, "action": "ADD",
            "origin": "files", "targetID": "$fid", "relatedProject": 4711, "description": "East facade", "filepath": "east.jpg"}]}""")
        return StandInSession.start(seed = seed)
    }

    @Test
    fun serverCommentsAppearInTheFeedAndOpenTheirChat() {
        // a colleague's photo of the project, taken a minute before the comments
        val stand = startWithPhoto()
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
            fun find(v: View, match: (View) -> Boolean): View? = v.takeIf(match)
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
            fun find(part: String) = find(screen.window.decorView) { it is TextView && part in it.text.toString() } as TextView

            // the comment's own text is its link
            val row = find("Crane arrives at nine")
            val text = row.text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Crane arrives at nine" }.onClick(row)
            StandInSession.idleUntil(screen, "chat opened") { shadowOf(screen).peekNextStartedActivity() != null }
            val chat = Robolectric.buildActivity(ChatRoomDetailUI::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            StandInSession.idleUntil(chat, "the project's comments") {
                AppStart.visibleTexts(chat).containsAll(listOf("Tower East", "Scaffold east released", "Crane arrives at nine"))
            }

            // the photo's entry, below the comments, names the project and the photo's title, both bold
            (find(screen.window.decorView) { it is RecyclerView } as RecyclerView).scrollToPosition(2)
            shadowOf(Looper.getMainLooper()).idle()
            val photo = find("New photo").text as Spanned
            assertEquals("New photo in project Tower East: East facade", photo.toString())
            assertEquals(listOf("Tower East", "East facade"),
                photo.getSpans(0, photo.length, StyleSpan::class.java).map { photo.substring(photo.getSpanStart(it), photo.getSpanEnd(it)) })
        } finally {
            stand.stop(0)
        }
    }

    /** A project's ticker entries that the sync could not store (a write was open) are fetched again by its next sync. */
    @Test
    fun entriesNotStoredAreFetchedByTheNextSync() {
        val stand = startWithPhoto(5002)
        try {
            val app = RuntimeEnvironment.getApplication()
            StandInSession.onWorker { Realm.getDefaultInstance().use { r -> r.executeTransaction { app.syncLiveTickerEntriesForProject(4711) } } }
            StandInSession.onWorker { app.syncLiveTickerEntriesForProject(4711) }
            assertEquals(1L, Realm.getDefaultInstance().use { it.where(LiveTickerEntry::class.java).equalTo("id", "files-5002").count() })
        } finally {
            stand.stop(0)
        }
    }
}
