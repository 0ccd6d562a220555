/*
 * A base host activity for photo views: it starts the camera or a multi-select picker through
 * utility functions and sends every activity result to handleResult. A subclass registers its view
 * with initializePhotoView.
 */
package de.velnenia.scaffolding.app.activity.photos

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.app.activity.photos.interfaces.PhotoControl
import de.velnenia.scaffolding.app.activity.photos.interfaces.PhotoViewInterface
import de.velnenia.scaffolding.app.utilities.dispatchSelectPictureIntent
import de.velnenia.scaffolding.app.utilities.takePicturesWrapper

/**
 * Base of the screens that take photos with the camera or pick them from the gallery and show
 * them in a [PhotoViewInterface]; the results are handled by [handleResult].
 */
open class PlainPhotoActivity : AppCompatActivity(), PhotoControl {

    /**
     * lateinit: a result that arrives before initializePhotoView was called throws on access.
     */
    lateinit var photoView: PhotoViewInterface

    /** The file the camera app writes the photo to. */
    var tmpImageUri: Uri? = null

    var mCurrentPhotoPath: String = ""

    var mLastPicWasTakenSuccessfully = false

    fun initializePhotoView(view: PhotoViewInterface) {
        photoView = view
    }

    override fun takePictures() = takePicturesWrapper()

    // Request code 2 is handled as "photos picked from an external app".
    override fun selectMultiplePhotos() = dispatchSelectPictureIntent(2, allowMultiple = true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code goes to handleResult, including ones this class did not start.
        handleResult(data, resultCode, requestCode)
    }
}
