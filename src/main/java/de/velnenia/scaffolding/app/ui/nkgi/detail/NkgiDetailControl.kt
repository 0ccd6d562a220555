/*
 * Extension functions on NkgiDetailUi bind working-order data to the detail screen. They set the
 * action bar title and subtitle, load images and show the buttons, and end the activity with a
 * result.
 */
package de.velnenia.scaffolding.app.ui.nkgi.detail

import android.app.Activity
import android.net.Uri

import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.nkgi.list.NkgiWOAdapter
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.intentOf

fun NkgiDetailUi.finishActivityWithResult(result: NkgiWOAdapter.WOState) {
    // The result is always RESULT_OK; the caller reads the outcome from the "result" extra.
    act.setResult(
        Activity.RESULT_OK, intentOf {
            putExtra("workingOrderId", workingOrderId)
            putExtra("result", result)
        })
    act.finish()
}
fun NkgiDetailUi.handleWorkingOrder(workingOrder: WorkingOrderEntry?) {
    // This throws if the activity has no support action bar; a null order clears both texts.
    with(act.supportActionBar!!) {
        title = workingOrder?.workingOrderTitle
        subtitle = workingOrder?.projectName
    }
}

fun NkgiDetailUi.handleWorkingOrderImages(images: List<WorkingOrderFileEntry>) {

    // With two images, for example, a refresh is requested and both images are still loaded below.
    if ((images.countOrZero() < 3)) {
        viewModel.refreshImagesForWorkingOrder()
    }

    // An empty list loads nothing and leaves the buttons untouched.
    if (images.isNotEmpty()) {
        view.loadImages(images.map { it.filePath },
            this::openImageFullscreen)
        view.showButtons()
    }
}


/**
 * Tapping an image opens it in a full-screen single-photo preview.
 */
private fun NkgiDetailUi.openImageFullscreen(uri: Uri) {
    act.launchFullscreenDialog(
        DialogState.SinglePhotoPreview(
            imageUri = uri
        ))
}
