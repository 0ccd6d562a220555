/*
 * Offers a list of sources for a new profile picture and acts on the entry the user picks. Camera
 * and gallery start an intent on the activity with a request code, and the activity has to handle
 * the result. The delete entry appears only when a current picture uri is passed, and picking it
 * calls onDelete.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.extensions.s

class SelectPictureDialog(act: Activity, uri: Uri? = null, onDelete: () -> Unit = {}) {

    init {
        MaterialDialog.Builder(act)
                .title(R.string.changeProfilePictureTitle)
                .items(createPictureOptions(uri))
                .itemsColorRes(R.color.primaryText)
                .itemsCallback { dialog, view, which, text -> onPictureOptionSelected(act, onDelete, dialog, view, which, text) }
                .show()
    }

    companion object {
        private fun createPictureOptions(uri: Uri?): List<String> {
            return listOf(
                    R.string.fromCamera.s(),
                    R.string.fromGallery.s(),
                    if (uri == null) null else R.string.deleteImage.s()
            ).filterNotNull()
        }

        private fun onPictureOptionSelected(act: Activity, onDelete: () -> Unit, dialog: MaterialDialog, view: View, which: Int, text: CharSequence) {
            // 109 and 110 are the request codes for the camera and gallery results
            when (which) {
                0 -> act.dispatchTakePictureIntent(RequestCodes.TakeProfilePicture)
                1 -> act.dispatchSelectPictureIntent(RequestCodes.SelectProfilePicture)
                2 -> onDelete()
            }
        }
    }
}
