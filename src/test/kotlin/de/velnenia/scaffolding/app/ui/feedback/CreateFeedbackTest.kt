/*
 * Exercises feedback tickets through the create screen and a FeedbackViewModel. The first test
 * types a title and description into the create screen's text page and sends them with the
 * createFeedback menu item. It waits for the screen to finish, then refreshes a view model built
 * from Koin and expects exactly that ticket. It also opens the ticket's detail and posts a comment
 * there. The second test recreates the create screen before typing, so the fragment it types into
 * must be one the fragment manager restored.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A ticket written on the create screen is posted to `feedbacks` and comes back in the list (`feedbacks/android`); a comment on its detail is listed there. */
@RunWith(RobolectricTestRunner::class)
class CreateFeedbackTest {

    @Test
    fun aNewTicketIsListed() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // as FeedbackUi's "new" button starts it
            val screen = Robolectric.buildActivity(CreateFeedbackActivity::class.java, Intent(app, CreateFeedbackActivity::class.java)).setup().get()
            // textFragment is the adapter's text page. The !! fails the test if the adapter has
            // not created it.
            val text = screen.adapter.textFragment!!
            text.title.editText!!.setText("Crane blocks the gate")
            text.description.editText!!.setText("Since Monday morning")
            shadowOf(screen).clickMenuItem(R.id.createFeedback)
            // The wait ends once the screen has called finish, which the test treats as the ticket
            // being posted.
            StandInSession.idleUntil(what = "ticket posted") { screen.isFinishing }

            // The view model is built directly, with its constructor dependency taken from Koin's
            // global context.
            val list = FeedbackViewModel(GlobalContext.get().get())
            list.refresh()
            StandInSession.idleUntil(what = "list") { list.state.value?.run { !isLoading && issues.isNotEmpty() } == true }
            val issue = list.state.value!!.issues.single()
            assertEquals("Crane blocks the gate", issue.title)
            // Only a prefix is compared, so the listed description may hold more than the typed
            // text.
            assertEquals(true, issue.description.startsWith("Since Monday morning"))

            // a comment written on the ticket's detail is posted and listed there
            val detail = StandInSession.open(ActivityState.FeedbackDetailState(issue.id)).get()
            fun input(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
            // The comment field becomes visible only after the comments load, so its visibility is
            // the wait condition.
            StandInSession.idleUntil(detail, "comments loaded") { input(detail.window.decorView)?.isShown == true }
            input(detail.window.decorView)!!.setText("Gate is free again")
            // The send control is found through clickRow by the platform's OK text.
            StandInSession.clickRow(detail, detail.getString(android.R.string.ok))
            StandInSession.idleUntil(detail, "comment shown") { AppStart.visibleTexts(detail).any { it.endsWith("Gate is free again") } }
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aTicketWrittenAfterTheScreenTurnedIsPosted() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // the screen turns: the activity is recreated and the fragment manager restores its pages
            val screen = Robolectric.buildActivity(CreateFeedbackActivity::class.java, Intent(app, CreateFeedbackActivity::class.java)).setup().recreate().get()
            // Idling lets the restored fragments attach before textFragment is read.
            shadowOf(Looper.getMainLooper()).idle()
            screen.adapter.textFragment!!.title.editText!!.setText("Anchor missing on level 3")
            shadowOf(screen).clickMenuItem(R.id.createFeedback)
            StandInSession.idleUntil(screen, "ticket posted") { screen.isFinishing }
            assertEquals(true, "Anchor missing on level 3" in StandInSession.served("feedbacks/android"))
        } finally {
            stand.stop(0)
        }
    }
}
