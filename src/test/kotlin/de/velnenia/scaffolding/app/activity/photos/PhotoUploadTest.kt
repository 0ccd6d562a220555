/*
 * Drives one user path end to end under Robolectric. An order stored in Realm is opened from the
 * list, and the detail's media cell leads through a gallery dialog to the photo screen. The test
 * answers that screen's gallery and crop requests by hand through shadow activity results, then
 * checks the stored PhotoEntry for the picture's EXIF time. The send menu starts
 * PhotoUploadService, which the test builds and runs itself, and the bytes the session then serves
 * are compared with the picked file. Each stage waits with StandInSession.idleUntil, because
 * stored rows, started services and uploads appear only after further work.
 */
package de.velnenia.scaffolding.app.activity.photos

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.exifinterface.media.ExifInterface
import com.yalantis.ucrop.UCrop
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.services.PhotoUploadService
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A photo picked from the gallery on a working order's photo screen, cropped, sent and stored on the stand-in; the
 * photo screen is reached from the order's detail, by a user without the punch clock (on the start's phone screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
class PhotoUploadTest {

    @Test
    fun aPickedPhotoIsUploadedToItsWorkingOrder() {
        // The session is started with these two rights before any screen exists; its handle is
        // needed only to stop it in the finally block, so a failing assert still ends it.
        val stand = StandInSession.start(permissions = "media_add,wo_show_all")
        try {
            val app = RuntimeEnvironment.getApplication()
            // The gallery route reads external storage; granting the permission on the shadow
            // application keeps a runtime prompt out of the path.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // A user without the punch clock opens the order from the list; its detail shows the media row at the window's bottom.
            Prefs.lastWorkingOrderFilter = TabPermissions.all
            val wo = WorkingOrderEntry().apply { id = "4711-1"; projectName = "Harbour Hall"; shortDesc = "Scaffold east side"
                apiState = WorkingOrderEntryApiState.planned.constant; date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) }
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(wo) } }
            val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            StandInSession.idleUntil(list, "the order's row") { "Scaffold east side" in AppStart.visibleTexts(list) }
            StandInSession.clickRow(list, "Scaffold east side")
            // Each next screen is built from the intent the previous one started, so the extras
            // the app put on it reach the new activity as in a real launch.
            val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            AppStart.press(detail.detailFragment.detailViews.punchClock.mediaRow!!.media!!.parent as View) // add photo, where the whole cell shows
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.fromGallery).performClick()
            val screen = Robolectric.buildActivity(PhotoActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()

            // The gallery hands back one stored image; the app sends it to the crop screen, which writes its output.
            val picked = File(app.cacheDir, "picked.jpg").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            ExifInterface(picked).apply { setAttribute(ExifInterface.TAG_DATETIME, "2020:05:01 12:30:00"); saveAttributes() } // taken on 1 May 2020
            // The byte length is taken before the app touches the file; the last assert compares
            // it with the bytes the server hands back.
            val size = picked.length().toInt()
            screen.findViewById<android.view.View>(R.id.choosePictureFromGallery).performClick()
            // Answers the gallery request that the click just started with RESULT_OK and the
            // picked file's URI, as a gallery app would.
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            val crop = shadowOf(screen).nextStartedActivityForResult.intent
            val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            val input = crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
            // No crop screen runs here, so its work is done by hand: the input bytes are copied
            // unchanged to the output URI, which keeps the uploaded length equal to size. Nothing
            // is copied when both URIs name the same file.
            if (input != output) File(input.path!!).copyTo(File(output.path!!), overwrite = true)
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
            // idleUntil polls until exactly one PhotoEntry exists; only then is its creationTime
            // read.
            StandInSession.idleUntil(what = "photo stored") { Realm.getDefaultInstance().use { it.where(PhotoEntry::class.java).count() == 1L } }
            val taken = Realm.getDefaultInstance().use { it.where(PhotoEntry::class.java).findFirst()!!.creationTime }
            assertTrue(taken, taken.startsWith("2020-05-01")) // the picture's own date, not the time it was added

            shadowOf(screen).clickMenuItem(R.id.send)
            StandInSession.idleUntil(what = "upload started") { shadowOf(app).peekNextStartedService() != null }
            // Robolectric does not run started services by itself, so the service is built from
            // the intent the app started and given onCreate and onStartCommand with flags 0 and
            // start id 1.
            val service = Robolectric.buildService(PhotoUploadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
            // An uploaded photo's entry is removed, so a count of zero marks the upload as done;
            // the service is then expected to stop itself.
            StandInSession.idleUntil(what = "photo uploaded") { Realm.getDefaultInstance().use { it.where(PhotoEntry::class.java).count() == 0L } }
            StandInSession.idleUntil(what = "upload service stopped") { shadowOf(service).isStoppedBySelf }

            val onServer = StandInSession.served("files/ktr-aanr/4711-1")
            // The served JSON for the order's files is searched for a numeric fid; null means no
            // file record was listed.
            val fid = Regex("\"fid\":(\\d+)").find(onServer)?.groupValues?.get(1)
            assertTrue(onServer, fid != null && onServer.contains("\"uploader\":${Prefs.pnr}"))
            // The raw file is fetched through Fuel on the worker thread, and its byte count must
            // equal size.
            assertEquals(size, StandInSession.onWorker { com.github.kittinunf.fuel.Fuel.get("files/raw/$fid").response().third.get().size })
        } finally {
            stand.stop(0)
        }
    }
}
