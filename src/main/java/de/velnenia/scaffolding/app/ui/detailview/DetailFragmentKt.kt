package de.velnenia.scaffolding.app.ui.detailview

import android.app.Activity.RESULT_OK
import android.content.Intent
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.removePhotos
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.dialogs.AskToTurnOnBluetoothDialog
import de.velnenia.scaffolding.app.ui.workingorderdetail.handleBluetoothRequest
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
    // Any result other than RESULT_OK is dropped here, so the branches below only ever see
    // RESULT_OK.
    if (resultCode != RESULT_OK) return

    when (requestCode) {
        103 -> detailFragment.updateSecurityBoxRow()
        // Without the deleted-photos extra the whole handler returns and no photo is removed.
        119 -> detailFragment.removePhotos(
            data?.getIntegerArrayListExtra("deletedPhotos") ?: return
        )
        123 -> startDetailFragment()
        // resultCode is always RESULT_OK at this point.
        135 -> handleBluetoothRequest(resultCode, project, workingOrder)
        136 -> AskToTurnOnBluetoothDialog.show(this)
        else -> handleMediaResult(requestCode, resultCode, data, keys)
    }
}
