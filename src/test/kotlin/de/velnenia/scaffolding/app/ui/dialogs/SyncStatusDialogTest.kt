package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Looper
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The sync dialog over the working-order list. (A class of its own, so a process of its own: SyncStatusDialog keeps
 * the DocumentRepository of the first app it ran in, whose Realm is closed for a later test's app.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SyncStatusDialogTest {

    /** The list destroyed while the sync dialog shows (as on rotation): the dialog goes with it, and the next sync shows it again. */
    @Test
    fun theSyncDialogGoesWithItsListAndShowsAgain() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        fun syncDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && (it as? MaterialDialog)?.customView?.findViewById<View>(R.id.customers) != null }
        val left = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup()
        SyncStatusDialog.show(left.get())
        StandInSession.idleUntil(left.get(), "the sync dialog") { syncDialog() != null }
        val shown = syncDialog()!!
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the sync dialog still shows over its destroyed list", shown.isShowing)
        val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        SyncStatusDialog.show(list)
        StandInSession.idleUntil(list, "the sync dialog again") { syncDialog().let { it != null && it !== shown } }
    }
}
