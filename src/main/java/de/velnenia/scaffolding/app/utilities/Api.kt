/*
 * Creates working orders on the server and uploads invoice files. createWorkingOrder shows a
 * progress dialog that the user cannot cancel, then posts the order as JSON and waits for the
 * reply. On success it queues any photos under the new order number and syncs working orders. It
 * then returns the new ids to the calling activity and either finishes the activity or opens a
 * dialog that links the order to a scaffold. Any failed request closes the dialog and shows a
 * snackbar; invoice media goes up separately as a multipart form.
 */
package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.dialogs.CreateScaffoldFromWoDialog
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.startPhotoUploadService
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import androidx.core.net.toFile

private suspend fun handleApiResponse(
    list: List<PhotoEntry>,
    activity: AppCompatActivity,
    projectId: Long,
    linkToScaffold: Boolean,
    response: Response,
    result: Result<FuelJson, FuelError>,
    dialog: MaterialDialog?
) {
    // Both the HTTP status and the JSON parse must succeed. A success status with an unparsable
    // body takes the error path. first() throws if the array holds no non-null object.
    if (response.isSuccessful && result is Result.Success) {
        // The response holds the created working orders; the first one's number is used
        onSuccess(list, activity, projectId, dialog, linkToScaffold, result.value.toArrayWithJsonObjects().filterNotNull().map { it.getLong("workingOrderNo") }.first())
    } else {
        showCreationError(dialog, activity)
    }
}

private fun showCreationError(dialog: MaterialDialog?, activity: AppCompatActivity) {
    dialog?.dismiss()
    activity.showSnackbar(R.string.errorCreatingWorkingOrder, Duration.Short)
}

/**
 * The activity result is set before finish() or the scaffold dialog, so the caller receives the
 * new ids either way.
 */
private suspend fun onSuccess(list: List<PhotoEntry>, activity: AppCompatActivity, projectId: Long, dialog: MaterialDialog?, linkToScaffold: Boolean, workingOrderId: Long) {
    // An empty list skips both the database write and starting the upload service.
    if (list.isNotEmpty()) {
        activity.queuePhotosForUpload(list, projectId, workingOrderId)
    }
    activity.sync(SyncAdapter.SyncType.WorkingOrders)
    dialog?.dismissSafe()
    activity.setResult(Activity.RESULT_OK, intentOf {
        putExtra("createdWoId", workingOrderId)
        putExtra("createdWoProjectId", projectId)
    })

    // When false, the activity closes at once. When true, it stays open while the order is
    // downloaded for linking.
    if (!linkToScaffold) {
        activity.finish()
    } else {
        activity.openLinkToScaffoldItemDialog(projectId, workingOrderId)
    }
}

/**
 * scaffoldId is passed into the request body by toJson. The dialog is shown before the request
 * suspends, and handleApiResponse is responsible for closing it.
 */
suspend fun AppCompatActivity.createWorkingOrder(creation: WorkingOrderCreation, list: List<PhotoEntry>, projectId: Long, linkToScaffold: Boolean = false, scaffoldId: Long? = null) {
    val dialog = showCreatingDialog()
    val request = Fuel.post("v3/workingorders").body(creation.toJson(scaffoldId))
    val (_, response, result) = request.awaitJson()
    handleApiResponse(list, this, projectId, linkToScaffold, response, result, dialog)
}

private suspend fun AppCompatActivity.openLinkToScaffoldItemDialog(projectId: Long, workingOrderId: Long) {
    Toast.makeText(this, R.string.workingOrderDetailsLinkToScaffoldToast.string, Toast.LENGTH_SHORT).show()
    // A null download shows the error toast instead of the dialog.
    val workingOrder = downloadSingleWorkingOrderAwait(projectId, workingOrderId)
    workingOrder?.let { wo ->
        CreateScaffoldFromWoDialog(wo, this) {
            // Close the activity when the dialog reports a result
            this.onBackPressed()
        }
    } ?: Toast.makeText(this, R.string.workingOrderDetailsLinkToScaffoldToastError.string, Toast.LENGTH_SHORT).show()
}

/**
 * Indeterminate and not cancelable, so it stays up until the response is handled.
 */
private fun AppCompatActivity.showCreatingDialog() = MaterialDialog.Builder(this)
        .content(R.string.creatingWorkingOrder)
        .progressIndeterminateStyle(true)
        .progress(true, 0)
        .cancelable(false)
        .showSafe()


/**
 * Form fields sent alongside the file part. Ids are converted to strings, while filename and
 * description are passed unchanged.
 */
private fun InvoiceMediaEntry.buildInvoiceMediaParams(): List<Pair<String, Any?>> {
    return mutableListOf(
            "rel_key" to invoiceId.toString(),
            "rel_type" to "inv",
            "category" to "invoice",
            "filename" to filename,
            "uploader" to uploader.toString(),
            "description" to description
    )
}
/**
 * Queues all given [PhotoEntry]s for upload
 * @param list the list of [PhotoEntry]s to upload
 */
suspend fun Activity.queuePhotosForUpload(list: List<PhotoEntry>, projectId: Long, workingOrderId: Long) {
    // A single RelKeys value is built from the project and order ids and shared by every entry.
    val relKeys = RelKeys.fromKtrAanr(projectId, workingOrderId)
    list.forEach {
        it.relKeys = relKeys
        it.sendOnMobile = true
        it.sendOnMobile = true
    }
    // The entries are stored with their new keys before the upload service receives the same list.
    list.insertOrUpdateAllAwait()
    startPhotoUploadService(list)
}

fun uploadInvoiceMedia(media: InvoiceMediaEntry, principalEntry: PrincipalEntry): Boolean {
    // The URL is plain concatenation, so externalUrl must end in "/" for the path to become
    // ".../files".
    val request = Fuel.upload(principalEntry.externalUrl + "files", Method.POST, media.buildInvoiceMediaParams())
            .add(FileDataPart(media.getPath().toFile(), name = FileFormData))
            .header(principalEntry.toHeader())

    // response() runs the request synchronously and blocks the calling thread. Only the status is
    // checked, and the body is ignored.
    return request.response().second.isSuccessful
}
