package de.velnenia.scaffolding.app.ui.securitybox

import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.syncSecurityBoxes
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 56: a security box created from the list's button is sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecurityBoxListTest {

    private fun fab(v: View): FloatingActionButton? = v as? FloatingActionButton
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fab(g.getChildAt(it)) } }

    @Test
    fun aNewBoxIsSent() {
        val stand = StandInSession.start()
        try {
            val list = StandInSession.open(ActivityState.SecurityBoxList).get()
            fab(list.window.decorView)!!.performClick()
            val dialog = StandInSession.dialog(shadowOf(list).nextStartedActivity)
            StandInSession.field(dialog, dialog.getString(R.string.name)).editText!!.setText("Box North")
            shadowOf(dialog).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(dialog) { dialog.isFinishing }
            // the list sends the box once the dialog has handed it back
            var onServer = emptyList<String>()
            StandInSession.idleUntil(list) { onServer = StandInSession.onWorker { runBlocking { syncSecurityBoxes() } }.map { it.name }; onServer.isNotEmpty() }
            assertEquals(listOf("Box North"), onServer)
        } finally {
            stand.stop(0)
        }
    }
}
