/*
 * Creates two contact events from the contact event list, each through the form the list starts
 * for a result. Both dates and every required time are taken from the pickers' presets, the
 * occasion is typed, and the toolbar's done item saves. The first round also presses done before
 * the occasion is set and expects the required-fields snackbar. The form's result is passed back
 * to the list by hand. The list must then show both events, and a fresh download from the server
 * must return them in creation order.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.downloadAndPersistContactEvents
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contact events created from the list's button (no preset day) reach the server and are listed; one without its occasion is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateContactEventTest {

    /**
     * Flattens the view tree in pre-order, with the view itself first. It is used to find the
     * single floating button and the time fields by type.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun twoEventsFromTheList() {
        val stand = StandInSession.start()
        try {
            val list = StandInSession.open(ActivityState.ContactEventListState()).get()
            for (occasion in listOf("Site visit", "Phone call")) {
                // single() fails if the list shows no floating button or more than one.
                all(list.window.decorView).filterIsInstance<FloatingActionButton>().single().performClick()
                val started = shadowOf(list).nextStartedActivityForResult
                // StandInSession.dialog builds the form from the intent the list just started.
                val form = StandInSession.dialog(started.intent)
                // start and end: today, at the time the pickers preset
                for (date in listOf(R.string.contactEventStartDate, R.string.contactEventEndDate)) {
                    // Date fields are found by their label text, so the string resources decide
                    // which field is clicked.
                    StandInSession.field(form, form.getString(date)).editText!!.performClick()
                    StandInSession.pickPresetDate(form)
                }
                // Time fields are those whose hint is the time label plus " *", the mark of a
                // required field. Every such field gets the preset time.
                for (time in all(form.window.decorView).filterIsInstance<TextInputLayout>().filter { it.hint.toString() == form.getString(R.string.time) + " *" }) {
                    time.editText!!.performClick()
                    // Idling lets the picker fragment be added under its tag "tpd" before it is
                    // looked up.
                    shadowOf(Looper.getMainLooper()).idle()
                    (form.supportFragmentManager.findFragmentByTag("tpd") as TimePickerDialog).requireView()
                        .findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
                }
                if (occasion == "Site visit") {
                    // On the first round only, done is pressed before the occasion is set, and the
                    // snackbar must carry the required-fields text.
                    shadowOf(form).clickMenuItem(1) // the toolbar's done item, without the occasion
                    shadowOf(Looper.getMainLooper()).idle()
                    assertEquals(form.getString(R.string.fillRequiredForms), form.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
                }
                val field = StandInSession.field(form, form.getString(R.string.occasion))
                field.editText!!.setText(occasion)
                // the occasion stands below its label: the field leaves the room Material's own text field leaves for it
                assertTrue(field.editText!!.paddingTop >= TextInputEditText(field.context).paddingTop)
                // Done is pressed again, now with the occasion set, and the wait below ends once
                // the form is finishing.
                shadowOf(form).clickMenuItem(1)
                StandInSession.idleUntil(form) { form.isFinishing }
                // The form was built apart from the list, so its result code and data are handed
                // over by hand against the intent the list started.
                shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            }
            // List rows end in " - " followed by the occasion, and exactly two such rows are
            // expected.
            StandInSession.idleUntil(list, "both listed") { AppStart.visibleTexts(list).count { it.endsWith(" - Site visit") || it.endsWith(" - Phone call") } == 2 }
            // Reading the events back from the server on a worker thread shows both were uploaded,
            // not only stored locally.
            val onServer = StandInSession.onWorker { downloadAndPersistContactEvents() }
            assertEquals(listOf("Site visit", "Phone call"), onServer.map { it.occasionDescription })
        } finally {
            stand.stop(0)
        }
    }
}
