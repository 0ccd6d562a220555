/*
 * Offers a list dialog for taking, picking or deleting the profile picture, and shows it as soon
 * as an instance is constructed. The camera and gallery entries dispatch intents with request
 * codes, so their results come back to the activity. Delete runs the network deletion in the
 * activity's lifecycle scope, notifies the profile picture URI and reports the outcome through
 * onDelete.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.network.deleteProfilePicture
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.notifyChange

class ChangeProfilePictureDialog(
    val picture: ProfilePictureEntry?,
    val act: FragmentActivity, val onDelete: (Boolean) -> Unit
) {
    init {
        MaterialDialog.Builder(act)
                .title(R.string.changeProfilePictureTitle)
                .items(buildOptions())
                .itemsColorRes(R.color.primaryText)
                .itemsCallback(::onOptionSelected)
                .show()
    }

    /**
     * The delete entry exists only when picture is non-null, so the list has two or three items.
     * Index 2, and with it the !! in deletePicture, can only be reached when a picture is present.
     */
    private fun buildOptions() = listOf(
            R.string.fromCamera.s(),
            R.string.fromGallery.s(),
            if (picture == null) null else R.string.deleteImage.s()
    ).filterNotNull()

    private fun onOptionSelected(dialog: MaterialDialog, view: View, index: Int, text: CharSequence) {
        // 109 and 110 are the request codes of the picture intents
        when (index) {
            0 -> act.dispatchTakePictureIntent(RequestCodes.TakeProfilePicture)
            1 -> act.dispatchSelectPictureIntent(RequestCodes.SelectProfilePicture)
            2 -> act.deletePicture()
        }
    }

    private fun FragmentActivity.deletePicture() {
        // launchWhenStarted suspends this block while the activity is below the started state.
        lifecycleScope.launchWhenStarted {
            val deleted = deleteProfilePicture(picture!!)
            // Observers are notified whether or not deletion succeeded; the Boolean result goes to
            // onDelete.
            notifyChange(Contract.ProfilePictureUri)
            onDelete(deleted)
        }
    }

}
