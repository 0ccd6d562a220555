/*
 * Lets Picasso load a video's frame at time zero as a bitmap. Requests whose URI scheme contains
 * the marker are claimed, and the text after the marker is used as a file path.
 * MediaMetadataRetriever then decodes the frame closest to that time.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import timber.log.Timber

import android.media.MediaMetadataRetriever
import android.os.Build
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

class PicassoVideoFrameRequestHandler : RequestHandler() {

    companion object {
        const val SCHEME = "videoframe"
    }

    /**
     * Matching is by substring, so any scheme containing the marker is claimed; a null scheme is
     * rejected.
     */
    override fun canHandleRequest(data: Request): Boolean = data.uri.scheme?.contains(SCHEME) == true

    override fun load(request: Request, networkPolicy: Int): RequestHandler.Result {
        // Everything after the first occurrence of the marker in the full URI string is kept.
        var path = request.uri
            .toString()
            .substringAfter(SCHEME)

        Timber.tag(PicassoVideoFrameRequestHandler::class.java.simpleName).i("Loading video thumbnail from: $path")

        // Older Android versions read the video from a temporary file copy
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Each step is non-null-asserted, so a failed parse, copy or file lookup throws and
            // fails the request.
            path = path.toUri()!!.writeTempCopy()!!.toFileOrNull()!!.absolutePath
        }

        // Extract frame from the video file
        val ret = MediaMetadataRetriever()
        try {
            ret.setDataSource(path)
            val bitmap = ret.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST) ?: throw IllegalArgumentException("extracted frame bitmap must not be null")
            return RequestHandler.Result(bitmap, Picasso.LoadedFrom.NETWORK)
        } finally {
            ret.release()
        }
    }
}
