/*
 * The calls a host activity makes on its photo view: read the stored pictures, add, preview,
 * refresh, upload or crop photos; PhotoFragment implements it.
 */
package de.velnenia.scaffolding.app.activity.photos.interfaces

import android.net.Uri
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.utilities.extensions.MeasurementData

/**
 * The view that collects the photos of a photo screen.
 */
interface PhotoViewInterface {

    val pictures: List<PhotoEntry>

    fun addImage(uri: Uri, data: MeasurementData?)

    fun displayImage(uri: Uri?)

    fun displayShotImage(uri: Uri)

    fun refreshPhotos()

    fun sendPictures()

    fun startCroppingActivity(uri: Uri?)
}
