package de.velnenia.scaffolding.app.ui.contactevents

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.downloadAndPersistContactEvents
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Contact events created from the list's button (no preset day) reach the server and are listed; one without its occasion is refused.
 * A listed event's long-press list names its delete row Delete; its edit form counts the event's participants, and its project picker
 * lists every project again once its filter is cleared. A project picked while the filter is set is still marked once it is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateContactEventTest {

    /**
     * Flattens a view tree in pre-order: the view itself, then each child's subtree in index
     * order. A view that is not a ViewGroup yields a list with only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun twoEventsFromTheList() {
        val stand = StandInSession.start()
        try {
            val list = StandInSession.open(ActivityState.ContactEventListState()).get()
            for (occasion in listOf("Site visit", "Phone call")) {
                // single() throws when the screen holds no FloatingActionButton or more than one,
                // so the button pressed is never ambiguous.
                all(list.window.decorView).filterIsInstance<FloatingActionButton>().single().performClick()
                // The intent is taken for-result and kept, because receiveResult below has to be
                // given the same intent to route the form's result back to the list.
                val started = shadowOf(list).nextStartedActivityForResult
                val form = StandInSession.dialog(started.intent)
                // start and end: today, at the time the pickers preset
                for (date in listOf(R.string.contactEventStartDate, R.string.contactEventEndDate)) {
                    // The field is found by its label string, and tapping its text opens the date
                    // picker, whose preset is then accepted.
                    StandInSession.field(form, form.getString(date)).editText!!.performClick()
                    StandInSession.pickPresetDate(form)
                }
                // Time fields are found by their hint, which is the time label with " *" added for
                // a required field. Each one gets its picker opened and confirmed with OK, keeping
                // the preset time.
                for (time in all(form.window.decorView).filterIsInstance<TextInputLayout>().filter { it.hint.toString() == form.getString(R.string.time) + " *" }) {
                    time.editText!!.performClick()
                    // Idling lets the TimePickerDialog fragment tagged "tpd" be added before the
                    // fragment manager is asked for it.
                    shadowOf(Looper.getMainLooper()).idle()
                    (form.supportFragmentManager.findFragmentByTag("tpd") as TimePickerDialog).requireView()
                        .findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
                }
                // The refusal is checked on the first event only, so the second event goes through
                // without it.
                if (occasion == "Site visit") {
                    shadowOf(form).clickMenuItem(1) // the toolbar's done item, without the occasion
                    // Idling lets the snackbar appear before its text is read through Material's
                    // snackbar_text id.
                    shadowOf(Looper.getMainLooper()).idle()
                    assertEquals(form.getString(R.string.fillRequiredForms), form.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
                }
                val field = StandInSession.field(form, form.getString(R.string.occasion))
                field.editText!!.setText(occasion)
                // the occasion stands below its label: the field leaves the room Material's own text field leaves for it
                assertTrue(field.editText!!.paddingTop >= TextInputEditText(field.context).paddingTop)
                shadowOf(form).clickMenuItem(1)
                // The form finishes only once the done item is accepted, and that ends the wait.
                StandInSession.idleUntil(form) { form.isFinishing }
                // The form's result code and result intent are passed to the list under the intent
                // it started, just as a finished for-result activity would return them.
                shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            }
            // Each row ends with " - " and its occasion, so a count of exactly two means each
            // event is listed once, and neither is missing or doubled.
            StandInSession.idleUntil(list, "both listed") { AppStart.visibleTexts(list).count { it.endsWith(" - Site visit") || it.endsWith(" - Phone call") } == 2 }
            val onServer = StandInSession.onWorker { downloadAndPersistContactEvents() }
            // onWorker returns what downloadAndPersistContactEvents gives. The occasions must
            // arrive in the order the events were created, with nothing extra.
            assertEquals(listOf("Site visit", "Phone call"), onServer.map { it.occasionDescription })
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun editingAListedEvent() {
        val stand = StandInSession.start()
        try {
            StandInSession.onWorker {
                // The same UTC moment serves as both start and end of the seeded event.
                val now = DateTime.now().toUtc()
                // The employee is posted before the event, and the event's single internal
                // participant, 2001, is that employee's number.
                for ((path, body) in listOf("v3/employees" to """{"employeeNo":2001,"displayName":"Anna Roth","active":true}""",
                        "v1/contactevents" to """{"occasionDescription":"Site visit","startDate":"$now","endDate":"$now","internalParticipants":[2001]}"""))
                    Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
                // The sync brings the posted employee into the local store, so the participant can
                // be resolved there.
                runBlocking { syncEmployees() }
            }
            // Two projects are written straight into Realm. insertOrUpdate replaces any entry with
            // the same id, so each id holds one project.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { for ((no, name) in listOf(1L to "North Hall", 2L to "South Hall")) it.insertOrUpdate(ProjectEntry().apply { id = no; this.name = name }) } }
            val list = StandInSession.open(ActivityState.ContactEventListState()).get()
            StandInSession.idleUntil(list, "the event") { AppStart.visibleTexts(list).any { it.endsWith(" - Site visit") } }
            // The first TextView ending in the event's occasion is taken, and the loop climbs to
            // its long-clickable ancestor, which is the row that opens the action list.
            var row = all(list.window.decorView).first { it is TextView && it.text.endsWith(" - Site visit") }
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            val actions = ShadowDialog.getLatestDialog() as MaterialDialog
            // The action list's custom view must contain exactly the edit and delete texts, in
            // that order, with no other TextView.
            assertEquals(listOf(list.getString(R.string.edit), list.getString(R.string.delete)),
                all(actions.customView!!).filterIsInstance<TextView>().map { it.text.toString() })

            StandInSession.clickRow(actions.window!!.decorView, list.getString(R.string.edit))
            // The edit form is started with a plain intent, not for-result, so it is taken with
            // nextStartedActivity.
            val form = StandInSession.dialog(shadowOf(list).nextStartedActivity)
            // The occasion field holds "Site visit" only once the event's values have loaded into
            // the form.
            StandInSession.idleUntil(form, "the event's values") { StandInSession.field(form, form.getString(R.string.occasion)).editText!!.text.toString() == "Site visit" }
            // The second tab's label carries the participant count in brackets: one seeded
            // participant gives the label followed by " (1)".
            assertEquals(form.getString(R.string.internalParticipants) + " (1)", all(form.window.decorView).filterIsInstance<TabLayout>().single().getTabAt(1)!!.text)

            StandInSession.field(form, form.getString(R.string.project)).editText!!.performClick()
            val picker = ShadowDialog.getLatestDialog() as MaterialDialog
            val projects = picker.customView!!.findViewById<RecyclerView>(R.id.recyclerView)
            // "North" matches one of the two seeded projects, and the empty query clears the
            // filter, so both rows come back.
            for ((query, rows) in listOf("North" to 1, "" to 2)) {
                picker.customView!!.findViewById<EditText>(R.id.editText_filter).setText(query)
                // Idling lets the filter's result reach the RecyclerView before its children are
                // counted.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(rows, projects.childCount)
            }
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aProjectPickedWhileFilteredStaysMarked() {
        val stand = StandInSession.start()
        try {
            // The same two projects as in the editing test are seeded for the picker.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { for ((no, name) in listOf(1L to "North Hall", 2L to "South Hall")) it.insertOrUpdate(ProjectEntry().apply { id = no; this.name = name }) } }
            val list = StandInSession.open(ActivityState.ContactEventListState()).get()
            all(list.window.decorView).filterIsInstance<FloatingActionButton>().single().performClick()
            // The create form is taken for-result, as the list's button starts it.
            val form = StandInSession.dialog(shadowOf(list).nextStartedActivityForResult.intent)
            StandInSession.field(form, form.getString(R.string.project)).editText!!.performClick()
            val picker = ShadowDialog.getLatestDialog() as MaterialDialog
            val projects = picker.customView!!.findViewById<RecyclerView>(R.id.recyclerView)
            val filter = picker.customView!!.findViewById<EditText>(R.id.editText_filter)
            filter.setText("South")
            shadowOf(Looper.getMainLooper()).idle()
            // With the filter at "South", only one row is left, at position 0, so this click picks
            // South Hall.
            projects.getChildAt(0).performClick()
            filter.setText("")
            // Clearing the filter and idling binds every row again before the backgrounds are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // A row counts as marked when its background is a ColorDrawable in the row_selected
            // colour. Any other background fails the cast or the colour check.
            val marked = (0 until projects.childCount).map { projects.getChildAt(it) }
                .filter { (it.background as? ColorDrawable)?.color == form.getColor(R.color.row_selected) }
            // Exactly one row, South Hall, may be marked once all the rows are back.
            assertEquals(listOf("South Hall"), marked.map { it.findViewById<TextView>(R.id.text1).text.toString() })
        } finally {
            stand.stop(0)
        }
    }
}
