/*
 * Adapts Picasso requests to coroutines and plain callbacks. fetchAwait suspends until a prefetch
 * finishes, and the into overloads turn Picasso's success and error callbacks into Result or
 * SemanticResult. loadPictureVideo picks a video-thumbnail or an ordinary request from the URI's
 * MIME type. The placeholder helpers return the same request creator, so they can be chained.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleCoroutineScope
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.videoMimeTypes
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A failed fetch resumes with Failure instead of throwing; only an exception thrown directly by
 * the fetch call is rethrown to the caller.
 */
suspend fun RequestCreator.fetchAwait() =
    suspendCoroutine<SemanticResult> { cont ->
        try {
            fetch(object : Callback {
                override fun onSuccess() {
                    cont.resume(SemanticResult.Success)
                }
                override fun onError(e: Exception?) {
                    // javaClass here is the anonymous callback's class, so this tag differs from
                    // the one in the catch below.
                    Timber.tag(javaClass.simpleName).d("OnError: $e")
                    cont.resume(SemanticResult.Failure)
                }
            })
        } catch (e: Exception) {
            Timber.tag(RequestCreator::class.java.simpleName).d("Failed fetching image: $e")
            cont.resumeWithException(e)
        }
    }

/**
 * get() loads synchronously and blocks; any exception it throws becomes a null result.
 */
fun RequestCreator.getSafe(): Bitmap? =
    try {
        get()
    } catch (e: Exception) {
        null
    }

fun RequestCreator.into(
    target: ImageView,
    scope: LifecycleCoroutineScope,
    callback: suspend (Result<Unit>) -> Unit
) {
    into(
        target,
        object : Callback {
            override fun onSuccess() {
                // The callback is suspending, so it is launched in the lifecycle scope and will
                // not run once that scope is cancelled.
                scope.launch {
                    callback(Result.success(Unit))
                }
            }

            override fun onError(exception: Exception) {
                scope.launch {
                    Timber.e(exception)
                    callback(Result.error(exception.message))
                }
            }
        })
}

fun RequestCreator.into(
    target: ImageView,
    callback: (SemanticResult) -> Unit
) {
    into(
        target,
        object : Callback {
            override fun onSuccess() {
                callback(SemanticResult.Success)

            }

            override fun onError(exception: Exception) {
                Timber.e(exception.localizedMessage)
                callback(SemanticResult.Failure)
            }
        }
    )
}


fun Picasso.loadPictureVideo(uri: Uri?) =
    if (uri?.mimeType() in videoMimeTypes) loadVideoThumb(uri) else load(uri)

/**
 * The request string is the URI prefixed with videoframe, so a null URI yields the string
 * videoframenull.
 */
fun Picasso.loadVideoThumb(uri: Uri?) = load("videoframe$uri")

fun RequestCreator.placeholderColor(
    @ColorRes colorRes: Int,
    context: Context
) = apply {
    placeholder(
        context.getColorDrawable(
            colorRes
        )
    )
}

/**
 * The tint defaults to the secondary text color, and the drawable is built with the app-wide
 * context rather than a caller's.
 */
fun RequestCreator.placeholderDrawable(
    drawableRes: Int,
    tintedColor: Int = R.color.secondaryText
) = apply {
    placeholder(createTintedDrawable(drawableRes, tintedColor, VeroApp.context))
}
