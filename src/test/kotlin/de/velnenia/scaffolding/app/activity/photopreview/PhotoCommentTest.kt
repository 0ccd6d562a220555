/*
 * Opens the photo preview for a working order whose single photo StandInSession is seeded with,
 * then comments on it and replies. Each comment is first stored in Realm, and the test waits until
 * its syncStatus is Synced before checking the text on the server's comments endpoint. A second
 * test opens the preview for an order without photos and expects the no-media message.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import android.app.Activity
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.SyncStatus
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A working order's photo on the stand-in is browsed in the preview and commented on. */
@RunWith(RobolectricTestRunner::class)
class PhotoCommentTest {

    @Test
    fun aPhotoIsPreviewedAndCommented() {
        // The photo as the stand-in keeps an upload of another device.
        val seed = File.createTempFile("photos", ".json").apply { writeText("""{"files": [{"fid": 5001, "rel_type": "ktr-aanr", "rel_key": "4711-1",
            "projectNo": 4711, "workingOrder": 1, "filename": "east.jpg", "filepath": "http://127.0.0.1:9/east.jpg", "thumb_path": "http://127.0.0.1:9/east.jpg",
            "mime_type": "image/jpeg", "upload_time": "2026-12-01 08:00:00", "uploader": 1001, "compoundKey": "ktr-aanr-4711-1-5001"}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            // The set replaces the session's permissions, so media_add_comments is the only one
            // held.
            Prefs.permissions = setOf(Permission.media_add_comments)
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The preview opens on fid 5001, with syncAllPhotos, so the seeded photo is fetched
            // from the server.
            caller.startPhotoPreviewForKeys(RelKeys(RelType.WorkingOrder, 4711, 1), 5001, syncAllPhotos = true)
            val screen = Robolectric.buildActivity(PhotoPreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
            // Both the photo list and the comment view for page 0 must exist before the sheet's
            // binding is read.
            StandInSession.idleUntil(what = "photo shown") { screen.photos.isNotEmpty() && screen.pagerAdapter.commentViewMap?.get(0) != null }
            // Only the seeded photo is in the preview.
            assertEquals(listOf(5001), screen.photos.map { it.id })

            val sheet = screen.pagerAdapter.commentViewMap!![0]!!.bottomSheet.binding
            StandInSession.idleUntil(what = "comments loaded") { sheet.peekText.text.isNotEmpty() } // the sheet shows its count once loaded
            sheet.inputText.setText("Anchor at the east corner is loose")
            // Sending stores the comment locally; the wait below ends once its sync has reached
            // the server.
            sheet.sendComment.performClick()
            StandInSession.idleUntil(what = "comment sent") {
                Realm.getDefaultInstance().use { r -> r.where(CommentEntry::class.java).equalTo("text", "Anchor at the east corner is loose").findFirst()?.syncStatus == SyncStatus.Synced }
            }
            // The new comment is the sheet's only entry.
            assertEquals(1, sheet.recyclerView.adapter?.itemCount)
            assertTrue(StandInSession.served("v1/files/single/5001/comments").contains("Anchor at the east corner is loose"))

            // a reply, made on the comment's row, is sent for the photo as well
            sheet.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val reply = ShadowDialog.getLatestDialog() as MaterialDialog
            reply.inputEditText!!.setText("Anchor is fixed")
            // Confirming the reply dialog sends the reply for the same photo, which is checked the
            // same way as the comment.
            reply.getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil(what = "reply sent") {
                Realm.getDefaultInstance().use { r -> r.where(CommentEntry::class.java).equalTo("text", "Anchor is fixed").findFirst()?.syncStatus == SyncStatus.Synced }
            }
            assertTrue(StandInSession.served("v1/files/single/5001/comments").contains("Anchor is fixed"))
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aWorkingOrderWithoutPhotosShowsTheNoMediaMessage() {
        val stand = StandInSession.start()
        try {
            // Only media_add is held here.
            Prefs.permissions = setOf(Permission.media_add)
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            // -1 names no photo, and without syncAllPhotos the preview starts from an empty list.
            caller.startPhotoPreviewForKeys(RelKeys(RelType.WorkingOrder, 4711, 1), -1)
            val screen = Robolectric.buildActivity(PhotoPreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
            // the message (with its upload link) stands in for the empty gallery
            StandInSession.idleUntil(screen, "no media message") { screen.findViewById<TextView>(R.id.noImagesPhotoPreview).isShown }
            // The message is shown while the photo list stays empty.
            assertTrue(screen.photos.isEmpty())
        } finally {
            stand.stop(0)
        }
    }
}
