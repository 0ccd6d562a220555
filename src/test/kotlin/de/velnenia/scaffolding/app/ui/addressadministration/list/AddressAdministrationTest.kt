/*
 * Checks customer administration in a JVM that has already run a test leaving a Realm instance
 * open and a change notice queued; NAME_ASCENDING ordering makes that run first, since its name
 * sorts first. The main test posts two customers and opens the customer list with the
 * administration permissions. It edits the first customer through the long-press menu's form and
 * deletes the second, checking both the list and the server. Finally it opens the edited customer
 * from a working order's detail screen and waits for the contact-person sync.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Of two customers on the server, one is edited and the other deleted from the list's long-press menu; both
 * reach the server and the list. A working order's customer row opens the edited customer. The app is started after
 * a run before it in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AddressAdministrationTest {

    /**
     * The run before: it ends while a screen still holds the app's Realm open and a commit's change notice is queued on
     * the main looper, which Robolectric empties before the next run.
     */
    @Test
    fun aRunBeforeEndsWithAChangeNoticeQueued() {
        Realm.getDefaultInstance() // not closed, as screens that open their own instance leave it
        // A commit on another thread, joined before the method returns, so its change notice is
        // queued for the instance that is still open.
        thread { Realm.getDefaultInstance().use { r -> r.executeTransaction { } } }.join()
    }

    /** Long-presses the row showing [name] and returns the menu row tagged [tag] (CustomerLongClickDialog's tags). */
    private fun menuRow(list: Activity, name: String, tag: String): View {
        // Finds the TextView whose text equals name exactly, searching depth-first from the
        // window's decor view.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row: View = find(list.window.decorView)!!
        // Climbs from the label to the first ancestor that takes long presses, which is the row.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        // The menu rows live in the dialog's custom view and are found there by tag.
        return (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewWithTag(tag)
    }

    @Test
    fun editAndDeleteFromTheList() {
        // The session starts with the permissions for customer administration, editing and
        // deletion.
        val stand = StandInSession.start(permissions = "adm_cust,adm_cust_edit,adm_cust_del")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Both customers are posted, but only the first one's server id is kept, as acme, for
            // the requests further down.
            val acme = listOf("Acme Scaffolds" to "Berlin", "Bau Huber" to "Munich").map { (name, city) ->
                StandInSession.onWorker {
                    JSONObject(Fuel.post("v1/addresses/customers").header("Content-Type", "application/json")
                        .body("""{"name":"$name","city":"$city"}""").responseString().third.get()).getInt("id")
                }
            }.first()
            val list = StandInSession.open(ActivityState.CustomerAdministrationState).get()
            StandInSession.idleUntil(list, "two rows") { AppStart.visibleTexts(list).containsAll(listOf("Acme Scaffolds", "Bau Huber")) }

            // This menu row opens the edit form, a MainActivity built here from the intent the
            // list started.
            menuRow(list, "Acme Scaffolds", "4").performClick()
            val form = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            // The form's field is found by its city label.
            StandInSession.field(form, app.getString(R.string.city)).editText!!.setText("Hamburg")
            shadowOf(form).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(form) { form.isFinishing }
            StandInSession.idleUntil(list, "edited row") { "Hamburg" in AppStart.visibleTexts(list) }
            // The server's record under the first customer's id now holds the new city.
            assertEquals("Hamburg", JSONObject(StandInSession.served("v1/addresses/$acme")).getString("city"))

            // performClick returns a Boolean, so apply keeps the view itself for the second click.
            menuRow(list, "Bau Huber", "5").apply { performClick() }.performClick() // the first tap asks
            StandInSession.idleUntil(list, "deleted row") { "Bau Huber" !in AppStart.visibleTexts(list) }
            // The server's customer list no longer contains the deleted name.
            assertFalse("Bau Huber" in StandInSession.served("v1/addresses/customers"))

            // a contact person of the customer, and a stored one of customer 1<acme>, whose number holds the customer's
            StandInSession.onWorker {
                // Created on the server for the first customer.
                Fuel.post("v1/partners/create").header("Content-Type", "application/json").body("""{"customerNo":$acme,"lastName":"Berger"}""").responseString().third.get()
            }
            val wo = WorkingOrderEntry().apply { id = "4711-1"; projectName = "Harbour Hall"; customerId = acme }
            // The working order points at the first customer; the stored contact person's id is 1
            // followed by that customer's id and -1.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(wo); it.insertOrUpdate(ContactPersonEntry(id = "1$acme-1", lastName = "Kunz")) } }
            val detail = Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(app, WoBookable(wo))).setup().get()
            StandInSession.clickRow(detail, app.getString(R.string.customer))
            val customer = Robolectric.buildActivity(MainActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // joinToString, so that the city is also found when it is part of a longer shown text.
            StandInSession.idleUntil(customer, "customer detail") { "Hamburg" in AppStart.visibleTexts(customer).joinToString() }
            // the detail's sync stores the customer's contact person and keeps the other customer's
            fun stored(id: String) = Realm.getDefaultInstance().use { it.where(ContactPersonEntry::class.java).equalTo("id", id).count() }
            // The wait ends once the contact person posted above is stored under the customer's id
            // followed by -1; count returns a Long, hence 1L.
            StandInSession.idleUntil(customer, "contact persons synced") { stored("$acme-1") == 1L }
            // The stored contact person with the other number is still there after the sync.
            assertEquals(1L, stored("1$acme-1"))
        } finally {
            stand.stop(0)
        }
    }
}
