/*
 * Builds API query parameters on Uri.Builder and reads shared content: names, MIME types, EXIF
 * location and date, and cache copies. Every query helper returns the same builder, so calls
 * chain, and several add nothing when the value is null, blank or empty. For share intents,
 * extractFiles copies each stream URI into the cache through writeTempCopy. It pairs each copy
 * with a name and extension from extractMetaData. Streams come from inputStream, which uses the
 * content resolver for non-http schemes and opens http URLs directly.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.ContentResolver
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.utilities.getMimeType
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Pairs become comma-joined key:value entries, so "a" to "b" and "c" to "d" give alias=a:b,c:d.
 */
fun Uri.Builder.appendAlias(vararg aliases: Pair<String, String>) = this.apply {
    appendQueryParameter("alias", aliases.joinToString<Pair<String, String>>(",") { (key, value) -> "${key}:$value" })
}

fun Uri.Builder.appendExpand(vararg expands: String) = this.apply {
    appendQueryParameterList("expand", *expands)
}

fun Uri.Builder.appendFields(vararg fields: String) = this.apply {
    appendQueryParameterList("fields", *fields)
}

/**
 * Key "status" yields filter[status][<apiString>]; a null value adds nothing.
 */
fun Uri.Builder.appendFilter(key: String, value: String?, operator: FilterOperator = FilterOperator.Equal) = this.apply {
    appendQueryParameterIfNotNull("filter[$key][${operator.apiString}]", value)
}

fun Uri.Builder.appendInclude(vararg includes: String) = this.apply {
    appendQueryParameterList("include", *includes)
}

fun Uri.Builder.appendQueryParameterIfNotBlank(key: String, value: String) = this.apply {
    if (value.isNotBlank()) {
        appendQueryParameter(key, value)
    }
}

/**
 * The transform receives the whole list at once and is not called when the list is empty.
 */
fun <T> Uri.Builder.appendQueryParameterIfNotEmpty(key: String, values: List<T>, transform: (List<T>) -> String) = this.apply {
    if (values.isNotEmpty()) {
        appendQueryParameter(key, transform(values))
    }
}

fun Uri.Builder.appendQueryParameterIfNotNull(key: String, number: Number?) = this.apply {
    number?.let { appendQueryParameter(key, it.toString()) }
}

fun Uri.Builder.appendQueryParameterIfNotNull(key: String, value: String?) = this.apply {
    value?.let { appendQueryParameter(key, it) }
}

fun Uri.Builder.appendQueryParameterIfNotNull(key: String, value: DateTime?) = this.apply {
    value?.toUtc()?.let { appendQueryParameter(key, it) }
}

/**
 * With no values the key is still added, with an empty value, since joining nothing gives an empty
 * string.
 */
fun Uri.Builder.appendQueryParameterList(key: String, vararg values: String) = this.apply {
    appendQueryParameter(key, values.joinToString(","))
}

fun Uri.Builder.appendRelTypePath(type: RelType) = this.apply {
    appendPath(type.toApiType())
}

/**
 * Returns null when the query gives no cursor or lacks the display-name column; reduceToFileName
 * strips the extension.
 */
private fun Uri.queryDisplayName(reduceToFileName: Boolean): String? {
    return VeroApp.contentResolver.query(this, null, null, null, null)?.use {
        val indexOfDisplayName = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (indexOfDisplayName == -1) {
            null
        } else {
            it.moveToFirst()
            val displayName: String? = it.getString(indexOfDisplayName)
            if (reduceToFileName) displayName?.removeFileExtension() else displayName
        }
    }
}

/**
 * Null when the MIME type is unknown or has no registered extension.
 */
private fun Uri.extensionFromMimeType() = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType())

/**
 * Any action other than ACTION_SEND is read as carrying a list of streams.
 */
private val Intent.isSendIntent get() = action == Intent.ACTION_SEND

/**
 * Same lookup as queryDisplayName but on the media title column, used as the second name fallback.
 */
private fun Uri.queryTitle(): String? {
    return VeroApp.contentResolver.query(this, null, null, null, null)?.use {
        val indexOfTitle = it.getColumnIndex(MediaStore.MediaColumns.TITLE)
        if (indexOfTitle == -1) {
            null
        } else {
            it.moveToFirst()
            it.getString(indexOfTitle)
        }
    }
}

// INTENT
fun Intent.extractFiles(): List<SharedFile>? {
    if (isSendIntent) {
        // A missing stream extra or a failed copy yields null rather than an empty list.
        val uri = getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: return null
        val tempLocalUri = uri.writeTempCopy() ?: return null
        val (name, ext) = uri.extractMetaData()

        return mutableListOf(SharedFile(tempLocalUri, name, ext))
    } else {
        val uris = getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: return null
        val resolved = mutableListOf<SharedFile>()

        // This return leaves extractFiles itself, so one failed copy makes the whole result null
        // even after earlier URIs were copied.
        uris.forEach { uri ->
            val tempLocalUri = uri.writeTempCopy() ?: return null
            val (name, ext) = uri.extractMetaData()

            resolved += SharedFile(tempLocalUri, name, ext)
        }

        return resolved
    }
}

// URI
fun Uri.extractMetaData(): UriMetadata {
    // File URIs use the file's own name, e.g. photo.jpg gives extension ".jpg"; other schemes ask
    // the resolver.
    if (scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
        val file = toFile()
        return UriMetadata(file.name.removeFileExtension(), ".${file.extension}")
    } else {
        // The name falls back from display name to media title to the millisecond of the day, e.g.
        // shared_45000000 at 12:30.
        val ext = extensionFromMimeType() ?: "tmp"
        val name = queryDisplayName(true)
            ?: queryTitle()
            ?: "shared_${org.joda.time.DateTime.now().millisOfDay}"
        return UriMetadata(name, ".$ext")
    }
}


/**
 * Only FileNotFoundException is caught here; an unavailable stream also yields all-null data.
 */
fun Uri.fileExifData(): FileExifData {
    try {
        inputStream()?.use { inputStream: InputStream ->
            val (latitude, longitude) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A coordinate of exactly 0 becomes null, so points on the equator or prime
                // meridian lose that value.
                val exifInterface = ExifInterface(inputStream)
                val latLong = FloatArray(2) { 0.0F }
                if (exifInterface.getLatLong(latLong)) {
                    Pair(
                        (if (latLong[0] == 0F) null else latLong[0]).let { it?.toDouble() },
                        (if (latLong[1] == 0F) null else latLong[1]).let { it?.toDouble() }
                    )
                } else {
                    Pair(null, null)
                }
            } else {
                // The AndroidX latLong is a two-element latitude, longitude array or null.
                val exifInterface = androidx.exifinterface.media.ExifInterface(inputStream)
                // Could be null on having no longitude or latitude values.
                Pair(exifInterface.latLong?.first(), exifInterface.latLong?.last())
            }

            // A fresh stream is opened here for the date, after the location parse above.
            val dateTime = inputStream()?.use { androidx.exifinterface.media.ExifInterface(it).getAttribute("DateTime") }
            val dateOfPicture = dateTime?.let {
                try {
                    // The zone-less EXIF text is read in the default time zone, then passed to
                    // toUtc.
                    DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss").parseDateTime(it).toUtc()
                } catch (e: Exception) {
                    // Some exif dates cannot be parsed.
                    derror(e)
                    null
                }
            }

            val logger = Timber.Forest
            logger.e("$latitude - $longitude")
            // Returning from inside use closes the stream before the result leaves the function.
            return FileExifData(latitude, longitude, dateOfPicture)
        }
    } catch (notFound: FileNotFoundException) {
        // Missing file: fall through to empty data.
    }

    return FileExifData(null, null, null)
}

/**
 * Content URIs fall back to the last path segment when the display name is null; schemes other
 * than content and file yield null.
 */
fun Uri.getFileName(): String? {
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            var result: String? = null
            VeroApp.context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                it.moveToFirst()
                result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                if (result == null) {
                    result = lastPathSegment
                }
            }
            result
        }

        ContentResolver.SCHEME_FILE -> lastPathSegment
        else -> null
    }
}

/**
 * Open failures are reported to Analytics and returned as null rather than thrown.
 */
fun Uri.inputStream(): InputStream? {
    return try {
        if (isLocalFile) {
            VeroApp.contentResolver.openInputStream(this)
        } else {
            URL(toString()).openStream()
        }
    } catch (e: Exception) {
        Analytics.reportException(e)
        null
    }
}

/**
 * Content and file count as local, http and https do not; a URI with no scheme is not local.
 */
val Uri.isLocalFile get() = scheme?.startsWith("http")?.not() ?: false

/**
 * The nonstandard image/jpg is rewritten to image/jpeg whichever way the type is found.
 */
fun Uri.mimeType(): String? {
    return if (scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
        this.path?.getMimeType()
    } else {
        VeroApp.contentResolver.getType(this)
    }?.replace("image/jpg", "image/jpeg")
}

fun Uri.toFileOrNull(): File? {
    return try {
        // The androidx toFile rejects non-file schemes with IllegalArgumentException.
        toFile()
    } catch (e: IllegalArgumentException) {
        Analytics.reportException(e)
        null
    }
}

fun Uri.writeTempCopy(): Uri? {
    if (scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
        // File URIs are returned unchanged, without a copy.
        return this
    }

    return try {
        val openStream = inputStream() ?: return null
        // The display name keeps its extension here; a cache file with the same name is
        // overwritten by FileOutputStream.
        val fileName = queryDisplayName(false)
            ?: "tmp_${System.currentTimeMillis()}.${extensionFromMimeType()}"
        // Keep only the last path segment so the copy stays inside the cache directory.
        val tempFile = File(VeroApp.context.cacheDir, File(fileName).name)
        openStream.use { input ->
            FileOutputStream(tempFile).use { outputStream ->
                input.copyTo(outputStream)
            }
        }
        Uri.fromFile(tempFile)
    } catch (e: Exception) {
        Analytics.reportException(e)
        null
    }
}

/** Function form of isLocalFile, under which Kotlin callers read it. */
@JvmName("isLocalFileOf")
fun Uri.isLocalFile(): Boolean = isLocalFile
