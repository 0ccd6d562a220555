/*
 * Stateless click handlers that turn media button taps into activity launches. They either open
 * the photo screen for the given keys or start camera capture for a picture or a video.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail.presenters

import android.app.Activity
import de.velnenia.scaffolding.app.activity.photos.startPhotoActivity
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.dispatchTakePictureIntent
import de.velnenia.scaffolding.app.utilities.dispatchTakeVideoIntent

class MediaButtonPresenter {
  companion object {

    fun mediaClicked(
      activity: Activity,
      keys: RelKeys
    ) {
      activity.startPhotoActivity(keys)
    }

    fun pictureClicked(activity: Activity) {
      // The media_wo_project_skip_crop permission is checked at each click and only selects the
      // request code. Without the permission, the plain TakePicture code is used.
      val code =
        if (can(Permission.media_wo_project_skip_crop)) RequestCodes.WoProjectTakePictureSkipCrop
        else RequestCodes.TakePicture
      activity.dispatchTakePictureIntent(code)
    }

    fun videoClicked(activity: Activity) {
      activity.dispatchTakeVideoIntent()
    }
  }
}
