/*
 * MeasureLib starts MeasureActivity in one of two ways: on an existing image uri with the
 * annotation config from Prefs, or on a new square image of one solid colour, annotated in black.
 * Both ways go through launchMeasure and pass the request code along.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.measure2.AnnotationConfig
import de.elrevel.measurelib.MeasureActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.Photos
import de.velnenia.scaffolding.app.utilities.writeTo
import timber.log.Timber

object MeasureLib {

    private fun createSolidBitmap(color: Int, width: Int, height: Int): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.eraseColor(color)
        return result
    }

    private fun launchMeasure(
        requestCode: Int,
        activity: Activity,
        uri: Uri,
        config: AnnotationConfig,
        isNewImage: Boolean = false,
        label: String? = null,
        id: Long? = null
    ) {
        MeasureActivity.start(
            requestCode,
            activity,
            uri,
            config,
            isNewImage,
            label = label,
            id = id
        )
    }

    fun startWith(color: Int, requestCode: Int, act: Activity) {

        val file = Photos.createTemporaryImageFile()
        val dimensions = act.resources.displayMetrics.run { widthPixels to heightPixels }
        // The square's side is the larger display dimension in pixels, so 1080 x 2340 gives a 2340
        // x 2340 bitmap that fills the screen in either orientation.
        val dim = Math.max(dimensions.first, dimensions.second)
        Timber.i("Creating Bitmap of size: $dim x $dim")
        val bitmap = createSolidBitmap(color, dim, dim)
        bitmap.writeTo(file)


        val uri = Uri.fromFile(file)
        // The bitmap is written to the file before its uri is used, and isNewImage is true here,
        // while the uri overload passes false.
        launchMeasure(requestCode, act, uri, AnnotationConfig(Color.BLACK), true)

    }

    fun startWith(uri: Uri, requestCode: Int, act: Activity, label: String? = null, id: Long? = null) {
        launchMeasure(requestCode, act, uri, Prefs.measurelibConfig, false, label, id)
    }
}
