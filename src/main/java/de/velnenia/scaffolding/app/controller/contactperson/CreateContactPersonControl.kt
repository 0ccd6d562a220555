/*
 * Validates the create-contact form and then, in a coroutine tied to the activity's lifecycle,
 * sends it through the repository while a progress dialog is shown. On success it stores the new
 * contact locally, with its organization taken from the stored customer, and finishes the activity
 * with the new partner id. A null result from createContactPerson counts as a network failure and
 * leaves the activity open.
 */
package de.velnenia.scaffolding.app.controller.contactperson

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.contactperson.CreateContactPersonUi
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import kotlinx.coroutines.launch

fun CreateContactPersonUi.createContactPersonOverNetwork() {
    if (!views.areValid()) {
        Toast.makeText(act, R.string.fillRequiredForms, Toast.LENGTH_SHORT).show()
        return
    }

    act.lifecycleScope.launch {
        val progressDialog = createProgressDialog(string(R.string.creatingContactPerson), act)

        val json = views.toCreateJson(knr)
        val result = repo.createContactPerson(json)

        // Dismissed before branching, so the dialog is closed on both the failure path and the
        // success path.
        progressDialog.dismiss()

        if (result == null) {
            Toast.makeText(act, R.string.networkError, Toast.LENGTH_SHORT).show()
            return@launch
        } else {
            val customer = customerRepo.getById(result.customerNo)

            val contactPersonEntry = views.toContactPersonEntry().apply {
                id = result.partnerId
                // Uses the customer name passed through orNullIfBlank, then searchName, then an
                // empty string; for example, if no customer matches customerNo, organization
                // becomes "".
                organization = customer?.name?.orNullIfBlank() ?: customer?.searchName ?: ""
            }
            repo.persistContactPerson(contactPersonEntry)

            Toast.makeText(act, R.string.contactPersonCreated, Toast.LENGTH_SHORT).show()

            val intent = Intent()
                .putExtra("partnerId", result.partnerId)
            act.setResult(Activity.RESULT_OK, intent)
            act.finish()
        }
    }
}
