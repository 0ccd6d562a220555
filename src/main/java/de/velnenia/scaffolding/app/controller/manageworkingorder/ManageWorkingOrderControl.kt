/*
 * Helpers for managing working orders. One extension builds a dialog that lets the user pick an
 * old text or type a new one into textViewSummary. The other is a suspend call that deletes a
 * working order over HTTP and maps the result to a message resource. The dialog is built first,
 * then its custom view gets the old-texts list and the new-text field before it is shown.
 */
package de.velnenia.scaffolding.app.controller.manageworkingorder

import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.manageworkingorders.PickWorkingOrderDetailsFragment
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.createworkingorder.setManuallyEnteredShortLongText
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.resizeOnSoftKeyboard

fun PickWorkingOrderDetailsFragment.ClickedPickOld.createPickOldNewDialog(fragment: PickWorkingOrderDetailsFragment) {

    // context!! throws if the fragment is not attached, and cancelable(false) means the dialog
    // closes only through its buttons.
    val dialog = MaterialDialog.Builder(
        fragment.context!!
    )
        .title(resIdDialogTitle)
        .customView(R.layout.dialog_create_pick_old, false)
        .cancelable(false)
        .onPositive_(android.R.string.ok) { dialog ->
            val etv = dialog.findViewById(R.id.editText) as EditText
            fragment.setManuallyEnteredShortLongText(textViewSummary)
            // The summary gets the typed text with surrounding whitespace trimmed, after
            // setManuallyEnteredShortLongText has been called.
            textViewSummary.text = etv.text.trim()
        }
        .negativeText(R.string.cancel)
        .build()
        .resizeOnSoftKeyboard()

    val dialogView = dialog.customView!!
    val textViewOld = dialogView.findViewById<TextView>(R.id.textView_staticOld)

    // When oldTexts is null or empty, the label is hidden and no list is set up, but the new-text
    // field is configured either way.
    if (oldTexts.isNullOrEmpty()) textViewOld.hide() else {
        textViewOld.setText(resIdOld)
        setupRecyclerView(dialogView, textViewSummary, dialog)
    }
    setupNewTextView(dialogView, textViewSummary)

    dialog.show()
}

suspend fun deleteWorkingOrderAwait(projectId: Long, workingOrderId: Long): ApiResponse<Int> {
    // r.second is the HTTP response, and success is judged only by its status, not its body.
    val r = Fuel.delete("workingorders/$projectId/$workingOrderId").awaitByteArrayResponseResult()
    // Both branches return a string resource id for the UI rather than data from the server.
    return if (r.second.isSuccessful) ApiResponse.success(de.velnenia.scaffolding.R.string.deletedWorkingOrder)
    else ApiResponse.error(de.velnenia.scaffolding.R.string.errorDeletingWorkingOrder)
}
