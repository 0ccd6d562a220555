/*
 * Function value that shows the activity's uploader view and sets its text to the photo-by string
 * filled with the given name.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.show

class UploaderLabel(private val activity: PhotoPreviewActivity, private val uploaderName: String): (PhotoPreviewActivity) -> Unit {

    /**
     * The passed parameter is ignored; the activity given to the constructor is used.
     */
    override fun invoke(it: PhotoPreviewActivity) {
        activity.binding.uploader.apply {
            show()
            text = formattedString(R.string.photoByDescription, uploaderName)
        }
    }
}
