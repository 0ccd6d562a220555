package de.velnenia.scaffolding.app.ui.resourceadministration

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.downloadAndPersistResources
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.utilities.dateToHumanReadable
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A resource (vehicle) created on its dialog is sent and listed by the server under its new number, and the resource list shows it beside another; its detail shows the validity row's label and day. Without a picture, its row offers camera and gallery. A resource opened for editing and saved keeps its linked user, and its picture when the gallery is left without a pick. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateEditResourceTest {

    @Test
    fun aNewResourceIsSent() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var reply: FullscreenDialogData? = null
            val screen = StandInSession.openDialog(DialogState.CreateEditResource()) { reply = it }
            StandInSession.field(screen, app.getString(R.string.shortText)).editText!!.setText("Crane 7")
            StandInSession.field(screen, app.getString(R.string.validFrom)).editText!!.performClick() // the date picker, today preset
            StandInSession.pickPresetDate(screen)
            shadowOf(screen).clickMenuItem(1) // the toolbar's create item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            val rnr = (reply as CreateEditResourceResult).rnr!!
            val onServer = StandInSession.onWorker { runBlocking { downloadAndPersistResources() } } as ApiResponse.Success
            assertEquals("Crane 7", onServer.body.single { it.id == rnr }.kurzname)
            // a second one, as the office enters it; the resource list (drawer) shows both
            StandInSession.onWorker {
                Fuel.post("v1/vehicles/create").header("Content-Type", "application/json").body("""{"kurzname":"Truck 2","vondat":"2020-01-02"}""").responseString().third.get()
            }
            val list = StandInSession.open(ActivityState.ResourceListState).get()
            StandInSession.idleUntil(list, "two rows") { AppStart.visibleTexts(list).containsAll(listOf("$rnr - Crane 7", "${rnr + 1} - Truck 2")) }
            // its detail shows the validity row with its label and the day
            StandInSession.clickRow(list, "$rnr - Crane 7")
            val detail = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            val today = java.time.LocalDate.now().toString().dateToHumanReadable(app)
            StandInSession.idleUntil(detail, "validity row") { AppStart.visibleTexts(detail).containsAll(listOf(app.getString(R.string.validFrom), today)) }
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun anEditedResourceKeepsItsLinkedUser() {
        val stand = StandInSession.start()
        try {
            // a vehicle the office linked to employee 1001, opened for editing and saved as it is
            StandInSession.onWorker {
                Fuel.post("v1/vehicles/create").header("Content-Type", "application/json").body("""{"kurzname":"Truck 2","vondat":"2020-01-02","userId":1001}""").responseString().third.get()
            }
            val before = StandInSession.onWorker { runBlocking { downloadAndPersistResources() } } as ApiResponse.Success
            val rnr = before.body.single { it.kurzname == "Truck 2" }.id
            var reply: FullscreenDialogData? = null
            val screen = StandInSession.openDialog(DialogState.CreateEditResource(rnr)) { reply = it }
            shadowOf(screen).clickMenuItem(1) // the toolbar's save item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            assertEquals(rnr, (reply as CreateEditResourceResult).rnr)
            val after = StandInSession.onWorker { runBlocking { downloadAndPersistResources() } } as ApiResponse.Success
            assertEquals(1001L, after.body.single { it.id == rnr }.userId)
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aGalleryLeftWithoutAPickKeepsThePicture() {
        val stand = StandInSession.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
            // a vehicle with a picture, opened for editing; the gallery is opened from the picture and left with back
            val picture = "http://127.0.0.1:1/vehicles/truck3.jpg"
            StandInSession.onWorker {
                Fuel.post("v1/vehicles/create").header("Content-Type", "application/json").body("""{"kurzname":"Truck 3","vondat":"2020-01-02","profilePictureUrl":"$picture","thumbPathUrl":"$picture"}""").responseString().third.get()
            }
            val before = StandInSession.onWorker { runBlocking { downloadAndPersistResources() } } as ApiResponse.Success
            val rnr = before.body.single { it.kurzname == "Truck 3" }.id
            val screen = StandInSession.openDialog(DialogState.CreateEditResource(rnr)) {}
            val label = app.getString(R.string.noProfilePictureSet)
            fun text(v: View): View? = if (v is TextView && v.text.toString() == label) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
            val pictureRow = text(screen.window.decorView)!!.parent.parent as View
            StandInSession.idleUntil(screen, "picture row tappable") { pictureRow.isClickable } // once the picture's load has ended
            pictureRow.performClick()
            val choices = ShadowDialog.getLatestDialog() as MaterialDialog
            StandInSession.idleUntil { choices.recyclerView.childCount > 0 }
            StandInSession.clickRow(choices.recyclerView, app.getString(R.string.fromGallery))
            StandInSession.idleUntil(screen, "gallery") { shadowOf(screen).peekNextStartedActivityForResult() != null }
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
            shadowOf(screen).clickMenuItem(1) // the toolbar's save item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            val after = StandInSession.onWorker { runBlocking { downloadAndPersistResources() } } as ApiResponse.Success
            assertEquals(picture, after.body.single { it.id == rnr }.profilePictureUrl)
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun theEmptyPictureOffersCameraAndGallery() {
        val app = RuntimeEnvironment.getApplication()
        val screen = StandInSession.openDialog(DialogState.CreateEditResource()) {}
        StandInSession.clickRow(screen, app.getString(R.string.noProfilePictureSet))
        val choices = (ShadowDialog.getLatestDialog() as MaterialDialog).items!!.map { it.toString() }
        assertEquals(listOf(app.getString(R.string.fromCamera), app.getString(R.string.fromGallery)), choices)
    }
}
