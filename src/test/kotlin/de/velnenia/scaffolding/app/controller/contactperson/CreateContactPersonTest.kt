/*
 * Drives the partner list end to end under Robolectric. A customer is put on the server and
 * synced, and a second one is made on the customer form. Then two contact persons are created
 * through the list's create button and the form it starts. The form is built by hand from the
 * intent the list asked to start, and its result is handed back to the list. So each pass runs
 * click, build form, fill, submit, wait for finish, deliver result. The first pass also checks
 * that submitting without a customer only shows a toast. At the end both names must be visible in
 * the list, and the server's contact persons for customer 1003 are compared.
 */
package de.velnenia.scaffolding.app.controller.contactperson

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.getbase.floatingactionbutton.FloatingActionButton
import com.github.kittinunf.fuel.Fuel
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonApiFuel
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the partner list's button, a contact person for a customer picked in the picker (one synced, one just
 * made on the customer form) is sent; a form without a customer is refused; both partners are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateContactPersonTest {

    /**
     * Flattens a view tree depth first, each view before its children, with non-groups ending the
     * recursion. Searching the whole decor view this way finds buttons and fields however deeply
     * the layouts nest them.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun twoContactPersonsFromTheList() {
        // The session is started with these permissions, and stop(0) in finally ends it even when
        // an assertion fails.
        val stand = StandInSession.start(permissions = "adm_cust,adm_partners_view,adm_partners_create")
        try {
            StandInSession.onWorker {
                // The customer is created on the server and then synced into the local repository,
                // because the picker is set up from the stored customers.
                Fuel.post("v1/addresses/customers").header("Content-Type", "application/json").body("""{"name":"Acme Scaffolds"}""").responseString().third.get()
            }
            StandInSession.onWorker { runBlocking { GlobalContext.get().get<CustomerRepository>().sync(CustomerType.Customer) } }
            // the second made on the customer form, as the contacts import opens it (with the contact's name)
            val made = StandInSession.open(ActivityState.CreateCustomerState(CustomerType.Customer, "Borg Bau")).get()
            StandInSession.field(made, made.getString(R.string.city)).editText!!.setText("Berlin")
            shadowOf(made).clickMenuItem(1) // the toolbar's done item
            // Waiting for isFinishing makes sure the customer form has saved before the list is
            // opened.
            StandInSession.idleUntil(made) { made.isFinishing }
            val list = StandInSession.open(ActivityState.PartnersListState).get()
            for ((lastName, customer) in listOf("Berger" to "Acme Scaffolds", "Kunz" to "Borg Bau")) {
                // Exactly one button must carry the create-contact title, since single throws if
                // none or several match.
                all(list.window.decorView).filterIsInstance<FloatingActionButton>().single { it.title == list.getString(R.string.createContact) }.performClick()
                val started = shadowOf(list).nextStartedActivityForResult
                // Robolectric only records the start, so the form is built from the recorded
                // intent, and its result is returned by hand at the end of the pass.
                val form = Robolectric.buildActivity(MainActivity::class.java, started.intent).setup().get()
                StandInSession.field(form, form.getString(R.string.lastName)).editText!!.setText(lastName)
                // Only on the first pass is the form submitted before a customer is chosen, which
                // must be refused with the required-fields toast. The form stays open for the rest
                // of the pass.
                if (lastName == "Berger") {
                    shadowOf(form).clickMenuItem(1) // the toolbar's done item, no customer yet
                    assertEquals(form.getString(R.string.fillRequiredForms), ShadowToast.getTextOfLatestToast())
                }
                // the customer field, whose picker is set up once the stored customers are read
                val picker = all(form.window.decorView).filterIsInstance<TextInputLayout>().single { it.hint.toString().startsWith(form.getString(R.string.customer)) }.editText!!
                // A null input type marks the picker as ready, and tapping earlier would not open
                // it. idleUntil fails with the given label if that state never comes.
                StandInSession.idleUntil(form, "customer picker") { picker.inputType == InputType.TYPE_NULL }
                picker.performClick()
                shadowOf(Looper.getMainLooper()).idle() // the picker's rows are laid out
                var row = all(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == customer }
                // The row's text view itself takes no clicks, so the walk climbs to the first
                // clickable ancestor, the row that selects the customer.
                while (!row.isClickable) row = row.parent as View
                row.performClick()
                shadowOf(form).clickMenuItem(1)
                StandInSession.idleUntil(form) { form.isFinishing }
                // Passing the form's result code and intent back lets the list take up the new
                // contact.
                shadowOf(list).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            }
            StandInSession.idleUntil(list, "both listed") { AppStart.visibleTexts(list).containsAll(listOf("Berger", "Kunz")) }
            // The cast throws unless the fetch succeeded, and only Kunz is expected under customer
            // 1003.
            val onServer = StandInSession.onWorker { runBlocking { ContactPersonApiFuel.fetchForCustomer(1003) } } as ApiResponse.Success
            assertEquals(listOf("Kunz"), onServer.body.map { it.lastName })
        } finally {
            stand.stop(0)
        }
    }
}
