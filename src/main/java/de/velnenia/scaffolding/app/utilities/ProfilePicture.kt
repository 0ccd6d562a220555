/*
 * Routes activity results for the profile-picture flow. A taken or selected photo goes on to
 * cropping with the crop request code, and the crop result becomes a picture entry that is
 * persisted, synced and then passed to the callback; other request codes yield Unit.
 */
package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.UCrop
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.network.persistPictureAndSync

private fun handleCroppedProfilePicture(
  resultCode: Int,
  data: Intent?,
  act: AppCompatActivity,
  onPictureChanged: (ProfilePictureEntry) -> Unit
) {
  // Any result other than RESULT_OK, such as a cancelled crop, is dropped without calling the
  // callback.
  if (resultCode == Activity.RESULT_OK) {
    val resultUri = UCrop.getOutput(data!!)
    if (resultUri != null) {
      val entry = ProfilePictureEntry.pictureFromUri(resultUri)

      // persist picture and start synchronization
      act.lifecycleScope.launchWhenStarted {
        persistPictureAndSync(entry, act)
        // Runs only after persistPictureAndSync returns, and launchWhenStarted holds the block
        // until the activity is at least started.
        onPictureChanged(entry)
      }
    }
  }
}

fun handleProfilePicture(
  act: AppCompatActivity,
  requestCode: Int,
  resultCode: Int,
  data: Intent?,
  onPictureChanged: (ProfilePictureEntry) -> Unit
) = when (requestCode) {
  // called after taking a picture
  RequestCodes.TakeProfilePicture -> act.processTakenPhoto(
    resultCode, RequestCodes.CropProfilePicture,
    true
  )

  // called after choosing a picture
  RequestCodes.SelectProfilePicture -> act.processSelectedPhoto(
    resultCode, data,
    RequestCodes.CropProfilePicture, true
  )

  // called after a picture has been cropped
  RequestCodes.CropProfilePicture -> {
    handleCroppedProfilePicture(resultCode, data, act, onPictureChanged)
  }

  else -> Unit
}
