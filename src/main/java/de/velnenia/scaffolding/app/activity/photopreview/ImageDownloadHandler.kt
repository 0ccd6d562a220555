/*
 * Handles a finished image download for the preview activity. It closes the wait dialog first. On
 * success it opens the saved file in the crop view or the measurement editor; on failure it may
 * show a network-error toast and clears the pending request.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.measure2.CropColors
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.elrevel.measurelib.MeasureImageView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.MeasureLib
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import org.jetbrains.anko.AnkoAsyncContext
import java.io.File

class ImageDownloadHandler(private val dialog: AlertDialog, private val response: Response, private val result: Result<ByteArray, FuelError>,
                           private val activity: PhotoPreviewActivity, private val shapeData: String?, private val shapeId: Long?, private val file: File,
                           private val context: AnkoAsyncContext<PhotoPreviewActivity>): (PhotoPreviewActivity) -> Unit {


    override fun invoke(it: PhotoPreviewActivity) {
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            return
        }

        if (response.isSuccessful && result is Result.Success) {
            val primaryColor = activity.getColorRes(R.color.primary)
            val primaryDarkColor = activity.getColorRes(R.color.primaryDark)
            // Dark primary fills the first slot of CropColors, and primary fills the other two.
            val colors = CropColors(primaryDarkColor, primaryColor, primaryColor)

            // A new crop starts only when both shape data and shape id are null; if either one is
            // set, the editor opens instead.
            if (shapeData == null && shapeId == null) {
                val uri = Uri.fromFile(file)
                MeasureImageView.startCrop(activity, uri, colors)
            } else {
                val uri = Uri.fromFile(file)
                // If the activity behind the async context's weak reference has been collected,
                // the editor is not started.
                val safeContext = context.weakRef.get() ?: return
                MeasureLib.startWith(uri, RequestCodes.EditMeasurement, safeContext, shapeData, shapeId)
            }
        } else {
            // The toast shows only while a request is recorded.
            if (activity.downloadImageRequest != null) {
                val toast = Toast.makeText(activity, R.string.networkError, Toast.LENGTH_SHORT)
                toast.show()
            }
            activity.downloadImageRequest = null
        }
    }
}
