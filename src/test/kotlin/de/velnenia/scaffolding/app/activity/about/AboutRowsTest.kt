/*
 * Opens the About screen against StandInSession and clicks its rows by their visible text. Each
 * row's started intent is checked either by its "state" extra or by its target class. The wipe row
 * is then checked against Realm's queue of photos.
 */
package de.velnenia.scaffolding.app.activity.about

import android.content.Intent
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.share.view.ShareActivity
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each of the About screen's action rows opens its screen; the wipe row drops the photos still queued for upload. */
@RunWith(RobolectricTestRunner::class)
class AboutRowsTest {

    @Test
    fun eachRowOpensItsScreen() {
        val stand = StandInSession.start()
        try {
            // The permission is added to the permissions the session already set, not put in their
            // place; the add-hours row clicked below relies on it.
            Prefs.permissions = Prefs.permissions + Permission.hours_add_edit_on_end
            // One unsynced and one synced entry are stored, so the wipe can be seen to remove only
            // the entry still waiting for upload.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insert(listOf(PhotoEntry(synced = false), PhotoEntry(synced = true))) } }
            val about = StandInSession.open(ActivityState.AboutState).get()
            // Each call pops the activity that its own click started, so every assertion below
            // sees only the intent of its own row.
            fun opened(title: Int): Intent {
                StandInSession.clickRow(about, about.getString(title))
                return shadowOf(about).nextStartedActivity
            }

            assertEquals(DialogState.ReLogin, opened(R.string.relogin).getParcelableExtra<DialogState>("state"))
            assertEquals(ActivityState.PermissionState, opened(R.string.permissions).getParcelableExtra<ActivityState>("state"))
            assertEquals(ShareActivity::class.java.name, opened(R.string.share).component?.className)
            assertEquals(ActivityState.AddEditHoursListState(AddEditHoursListUI.Companion.Params.EditHours),
                opened(R.string.addHours).getParcelableExtra<ActivityState>("state"))

            StandInSession.clickRow(about, about.getString(R.string.wipeQueuedFiles))
            // Before the wipe the synced flags are [false, true]; the wait ends when only [true]
            // is left.
            StandInSession.idleUntil(about, "the wipe") {
                Realm.getDefaultInstance().use { r -> r.where(PhotoEntry::class.java).findAll().map { it.synced } } == listOf(true)
            }
        } finally {
            stand.stop(0)
        }
    }
}
