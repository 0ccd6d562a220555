/*
 * Routes DetailActivity results by request code, either to the detail fragment or to activity
 * helpers. Codes not listed fall through to handleMediaResult with the relation keys.
 */
package de.velnenia.scaffolding.app.ui.detailview

import android.app.Activity.RESULT_OK
import android.content.Intent
import de.velnenia.scaffolding.app.activity.photopreview.PhotoPreviewActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.removePhotos
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.dialogs.AskToTurnOnBluetoothDialog
import de.velnenia.scaffolding.app.ui.workingorderdetail.handleBluetoothRequest
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.handleMediaResult

/**
 * Implements the bridge from [DetailActivity] to [DetailFragment]
 */
fun DetailActivity.handleActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
    keys: RelKeys,
) {
    // Any result other than RESULT_OK stops here, so every branch below, including the Bluetooth
    // and media handlers, only ever sees RESULT_OK.
    if (resultCode != RESULT_OK) return

    when (requestCode) {
        RequestCodes.SecurityBoxDetail -> detailFragment.updateSecurityBoxRow()
        // If the intent or its deleted-photos extra is missing, the function returns without
        // acting.
        RequestCodes.DeletedPhotos -> detailFragment.removePhotos(
            data?.getIntegerArrayListExtra(PhotoPreviewActivity.DeletedPhotos) ?: return
        )
        // An edited project restarts the whole detail fragment instead of updating one row.
        RequestCodes.EditProject -> startDetailFragment()
        RequestCodes.RequestEnableBluetooth -> handleBluetoothRequest(resultCode, project, workingOrder)
        RequestCodes.StartRequestBluetoothDialog -> AskToTurnOnBluetoothDialog.show(this)
        else -> handleMediaResult(requestCode, resultCode, data, keys)
    }
}
