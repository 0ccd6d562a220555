/*
 * Validates the edit-contact form, builds a JSON body from it, and posts that body with Fuel to
 * the partners edit route off the main thread. The outcome is then handled on the UI thread.
 * Success needs both a successful HTTP status and a parsed JSON result, after which the activity
 * finishes with RESULT_OK. Any other outcome only shows a network error toast and keeps the
 * activity open.
 */
package de.velnenia.scaffolding.app.controller.contactperson

import android.app.Activity
import android.widget.Toast
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.contactperson.EditContactPersonUi
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import org.jetbrains.anko.uiThread

private fun EditContactPersonUi.showNoFieldChangedToast() {
    Toast.makeText(act, R.string.noFieldChanged, Toast.LENGTH_SHORT).show()
}

/**
 * Take the values from the EditContactPersonUi and send them to the edit route of the backend.
 */
fun EditContactPersonUi.editContactPersonOverNetwork() {
    if (!views.areValid()) {
        Toast.makeText(act, R.string.lastNameRequired, Toast.LENGTH_SHORT).show()
        return
    }

    val json = views.toEditJson(contactPerson)

    // A body with exactly two top-level members is treated as having no changed field, so no
    // request is sent and no progress dialog is created.
    if (json.size() == 2) {
        act.runOnUiThread { showNoFieldChangedToast() }
        return
    }

    // Created before the background block so that the uiThread callback can dismiss it in both the
    // success and the failure branch.
    val progressDialog = createProgressDialog(string(R.string.editingContactPerson), act)

    asyn {
        val (_, response, result) = Fuel.post("v1/partners/edit")
            .body(json)
            .responseJson()

        uiThread {
            progressDialog.dismiss()

            // A 2xx status alone is not enough: a body that fails JSON parsing yields
            // Result.Failure and is also reported as a network error.
            if (response.isSuccessful && result is Result.Success) {
                Toast.makeText(act, R.string.contactPersonEdited, Toast.LENGTH_SHORT).show()
                act.setResult(Activity.RESULT_OK)
                act.finish()
            } else {
                Toast.makeText(act, R.string.networkError, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
