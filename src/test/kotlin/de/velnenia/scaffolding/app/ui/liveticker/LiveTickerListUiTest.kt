package de.velnenia.scaffolding.app.ui.liveticker

import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live ticker screen shows what happened on the server: here a comment posted to a project. */
@RunWith(RobolectricTestRunner::class)
class LiveTickerListUiTest {

    @Test
    fun aServerCommentAppearsInTheFeed() {
        val stand = StandInSession.start()
        try {
            // a colleague's comment, as another device posts it
            // comments are shown to users who may read project chats
            Prefs.permissions = setOf(Permission.project_chat_read)
            StandInSession.onWorker {
                Fuel.post("v1/projects/4711/comment").header("Content-Type", "application/json")
                    .body("""{"commentText":"Scaffold east released","createdBy":1001}""").responseString().third.get()
            }
            val app = RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(MainActivity::class.java,
                intentForState(app, ActivityState.LiveTickerListState).intent).setup().get()
            StandInSession.idleUntil(what = "feed row") { AppStart.visibleTexts(screen).any { "Scaffold east released" in it } }
        } finally {
            stand.stop(0)
        }
    }
}
