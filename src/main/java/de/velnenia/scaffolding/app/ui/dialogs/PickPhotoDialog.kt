/*
 * Constructing this class immediately shows a list dialog on the given activity with a camera
 * option and a gallery option. Picking an item dispatches the matching picture intent from that
 * activity.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.extensions.s

class PickPhotoDialog(val act: Activity) {
    init {
        MaterialDialog.Builder(act)
                .title(R.string.pickPhoto)
                .items(photoOptions())
                .itemsCallback(this::onPhotoOptionSelected)
                .show()
    }

    private fun photoOptions(): List<String> = listOf(R.string.fromCamera.s(), R.string.fromGallery.s())

    private fun onPhotoOptionSelected(@Suppress("UNUSED_PARAMETER") materialDialog: MaterialDialog,
                                      @Suppress("UNUSED_PARAMETER") view: View,
                                      index: Int,
                                      @Suppress("UNUSED_PARAMETER") text: CharSequence) {
        // Indices follow the order of photoOptions, so index 0 is the camera and index 1 is the
        // gallery; any other index does nothing.
        when (index) {
            0 -> act.dispatchTakePictureIntent(109)
            1 -> act.dispatchSelectPictureIntent(110)
        }
    }
}
