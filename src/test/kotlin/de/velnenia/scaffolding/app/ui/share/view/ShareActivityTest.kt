/*
 * Hands ShareActivity the same ACTION_SEND intent another app would send, carrying an 8×8 JPEG
 * written to the cache directory. The view model's selection handler is then called directly for
 * the user's own employee entry, and the upload dialog is confirmed. The activity finishing marks
 * the upload as done. After that, the server's file listing for that employee's relation keys must
 * name the photo.
 */
package de.velnenia.scaffolding.app.ui.share.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.share.viewmodel.SelectedShareViewTypeInfo
import de.velnenia.scaffolding.app.ui.share.viewmodel.ShareViewModel
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A photo shared from another app (ACTION_SEND) is uploaded to the entity picked on the share screen. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    @Test
    fun aSharedPhotoIsUploadedToThePickedEmployee() {
        val stand = StandInSession.start()
        try {
            // Only media_add is granted before the screen is built.
            Prefs.permissions = setOf(Permission.media_add)
            val app = RuntimeEnvironment.getApplication()
            val photo = File(app.cacheDir, "site-plan.jpg")
            // A real JPEG is written, so the stream URI points at readable image data.
            photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
            // resolveActivity finds the component in this app that accepts the send. setComponent
            // then makes the copied intent explicit.
            val intent = Intent(send).setComponent(send.resolveActivity(app.packageManager))
            val screen = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            // The screen stays open, having accepted the shared stream.
            assertTrue(!screen.isFinishing)

            // what a click on an entity row of SelectShareEntityFragment does
            screen.getViewModel<ShareViewModel>().onEntityForUploadSelected(screen, SelectedShareViewTypeInfo.Employee(Prefs.pnr))
            // Waits for the upload confirmation that the selection opens.
            StandInSession.idleUntil(what = "upload dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // The screen finishes only after the upload step has run.
            StandInSession.idleUntil(what = "upload") { screen.isFinishing }

            // The relation keys give the relation type and compound key that make up the listing
            // path.
            val keys = RelKeys.forEmployee(Prefs.pnr)
            // The served listing must contain the photo's file name.
            assertTrue(StandInSession.served("files/${keys.relType.rawType}/${keys.compoundKey}").contains("site-plan"))
        } finally {
            // Stopped in finally so the session ends even on failure.
            stand.stop(0)
        }
    }
}
