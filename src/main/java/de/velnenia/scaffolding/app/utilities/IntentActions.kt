/*
 * Builds and launches Android share intents for files the app has written. getShareUri turns a
 * File into a uri: a FileProvider content uri on Android N and later, a plain file uri before
 * that. Each share helper goes through getShareUri. shareImage, sharePdf and shareVcard set a MIME
 * type and a stream extra, then check that some installed activity resolves the intent. When none
 * does, they show a toast instead of starting it.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import de.velnenia.scaffolding.R
import org.jetbrains.anko.toast
import java.io.File

/**
 * Uses the external cache only when it exists and is writable; a null or read-only external cache
 * falls back to the internal cache dir.
 */
fun Context.getFileDownloadDirectoryForSharing(): File =
    externalCacheDir?.takeIf { it.canWrite() } ?: cacheDir

fun File.getShareUri(ctx: Context): Uri =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        FileProvider.getUriForFile(ctx, "de.scaffolding.app.fileprovider", this)
    } else {
        Uri.fromFile(this)
    }

fun Intent.setFileUri(file: File, ctx: Context) {
    // EXTRA_OUTPUT names where a capturing app should write, so both write and read grants are
    // added.
    putExtra(MediaStore.EXTRA_OUTPUT, file.getShareUri(ctx))
    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

fun Context.shareImage(file: File, textForImage: String) {
    val share = Intent().apply {
        type = JpegMimeType
        action = Intent.ACTION_SEND

        // An empty text is left out rather than sent as an empty extra.
        if (textForImage != "") {
            putExtra(Intent.EXTRA_TEXT, textForImage)
        }
        putExtra(Intent.EXTRA_STREAM, file.getShareUri(this@shareImage))
    }
    // A null result means no app handles this type; calling startActivity anyway would throw
    // ActivityNotFoundException.
    if (share.resolveActivity(packageManager) == null)
        toast(R.string.noImageAppInstalled)
    else
        startActivity(share)
}

fun Context.sharePdf(file: File) {
    val share = Intent().apply {
        type = PdfMimeType
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, file.getShareUri(this@sharePdf))
    }
    if (share.resolveActivity(packageManager) == null)
        toast(R.string.noPdfAppInstalled)
    else
        startActivity(share)
}

fun Context.shareVcard(file: File, intentAction: String = Intent.ACTION_SEND) {
    val share = file.getShareUri(this)
    Intent().apply {
        type = VCardMimeType
        action = intentAction
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra(Intent.EXTRA_STREAM, share)
        data = share
        if (this.resolveActivity(packageManager) == null)
            toast(R.string.noVCardAppInstalled)
        else
            startActivity(this)
    }
}

/** A share uri for the file, made with the application context; prefer getShareUri with a context at hand. */
fun getUriForFileDontUseFrequently(file: File): Uri = file.getShareUri(de.velnenia.scaffolding.app.VeroApp.context)

/** Lets the app that receives the intent read the shared uri. */
fun Intent.addFlagsForUriPermissionSharing() {
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
