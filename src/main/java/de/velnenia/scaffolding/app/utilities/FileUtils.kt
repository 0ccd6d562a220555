/*
 * Turns Android content and file URIs into local file paths, and deletes photo files after upload
 * when the preference asks for it. getFile and getPath go through getPathFromUri, which branches
 * on the URI's authority and scheme. Document URIs from the external storage, downloads and media
 * providers are mapped to paths directly, looked up through getDataColumn, or copied into a
 * "documents" folder under the cache directory using getDisplayName, createUniqueFile and
 * copyUriToFile. Most errors are logged and turned into a null result rather than thrown.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.toFileOrNull
import io.realm.log.RealmLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

object FileUtils {
    /**
     * Checks Prefs.deletePhotosOnUpload at call time, so the same photo is kept or deleted
     * depending on the current setting.
     */
    fun deleteIfDeleteSettingIsEnabled(photo: PhotoEntry) {
        if (Prefs.deletePhotosOnUpload) {
            deleteFiles(photo.path)
        }
    }

    fun deleteIfDeleteSettingIsEnabled(vararg uris: Uri) {
        if (Prefs.deletePhotosOnUpload) {
            deleteFiles(*uris)
        }
    }

    private fun deleteFiles(vararg uris: Uri) {
        // URIs that toFileOrNull maps to null are dropped, so they are neither deleted nor counted
        // as failures.
        val files = uris.mapNotNull(Uri::toFileOrNull)
        val results = files.map {
            val result = it.delete()
            Timber.d("Deleted $it: $result")
            result
        }

        // all() on an empty list is true, so this message is also logged when no URI resolved to a
        // file.
        if (results.all { it }) {
            Timber.d("Deleted all files with success")
        }
    }

    fun getFile(context: Context, uri: Uri?): File? {
        uri ?: return null
        val path = getPath(context, uri)
        return if (isLocalPath(path)) File(path) else null
    }

    /**
     * With no '/' lastIndexOf gives -1 and startIndex 0, so the whole string is returned; "a/b/"
     * gives "".
     */
    fun getName(filePath: String?): String? {
        filePath ?: return null
        val startIndex = filePath.lastIndexOf('/') + 1
        return filePath.substring(startIndex)
    }

    fun getPath(context: Context, uri: Uri): String {
        // Never returns null: when no path can be resolved, the URI's own string stands in.
        return getPathFromUri(context, uri) ?: uri.toString()
    }

    /**
     * Reads the "_data" column of the first matching row. A null cursor, no rows, or any exception
     * (including the IllegalStateException for a null uri) gives null. The finally block closes
     * the cursor even after the early return.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri ?: throw IllegalStateException("uri is null"), projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (ex: Exception) {
            Timber.tag(FileUtils::class.java.simpleName).e(ex.toString())
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * If "a.jpg" exists in dir, it tries "a(1).jpg", "a(2).jpg" and so on until a free name is
     * found. Because dotIndex must be above 0, ".nomedia" has no extension and becomes
     * ".nomedia(1)".
     */
    private fun createUniqueFile(filename: String?, dir: File): File? {
        if (filename == null) return null
        var file = File(dir, filename)
        // create a unique file name in case the file already exists
        if (file.exists()) {
            val dotIndex = filename.lastIndexOf('.')
            var name = filename
            var extension = ""
            if (dotIndex > 0) {
                name = filename.substring(0, dotIndex)
                extension = filename.substring(dotIndex)
            }
            var i = 0
            while (file.exists()) {
                i++
                file = File(dir, "$name($i)$extension")
            }
        }
        // Rejects names that resolve outside dir or into a subfolder, such as a display name
        // containing "../".
        if (!isDirectChild(file, dir)) return null
        val result: Boolean
        try {
            // createNewFile returns false if the file appeared after the exists() loop, and that
            // also ends in null.
            result = file.createNewFile()
        } catch (ex: IOException) {
            RealmLog.error(ex.toString())
            return null
        }
        if (result) {
            refreshFile(dir)
            return file
        }
        return null
    }

    private fun isDirectChild(file: File, dir: File): Boolean {
        return try {
            // Canonical paths resolve ".." and symbolic links before the parent is compared; an
            // IOException counts as not a child.
            file.canonicalFile.parentFile == dir.canonicalFile
        } catch (ex: IOException) {
            RealmLog.error(ex.toString())
            false
        }
    }

    /**
     * Creates cacheDir/documents on first use and returns it on every call.
     */
    private fun getDocumentsCacheDir(context: Context): File {
        val docFolder = File(context.cacheDir, "documents")
        if (!docFolder.exists()) {
            docFolder.mkdirs()
        }
        refreshFile(context.cacheDir)
        refreshFile(docFolder)
        return docFolder
    }

    /**
     * When the resolver reports no MIME type, the name is the last segment of getPath's result.
     * Otherwise it is the DISPLAY_NAME column of the query's first row.
     */
    private fun getDisplayName(context: Context?, uri: Uri): String? {
        var result: String? = null
        context ?: return null
        if (context.contentResolver.getType(uri) == null) {
            val path = getPath(context, uri)
            val file = File(path)
            result = file.name
        } else {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.let {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.moveToFirst()
                result = it.getString(nameIndex)
                it.close()
            }
        }
        return result
    }

    /**
     * Document URIs are only handled from KitKat on. Other content URIs are queried for "_data",
     * file URIs return their path, and every other case returns null.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            var filePath: String?
            // own provider: the document id is returned as is
            if (isAppProviderUri(uri)) {
                return DocumentsContract.getDocumentId(uri)
            } else if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                // e.g. content://com.android.externalstorage.documents/document/primary:DCIM/IMG_2528.JPG
                val docId = DocumentsContract.getDocumentId(uri)
                // "primary:DCIM/IMG_2528.JPG" gives type "primary" and the path "<external
                // storage>/DCIM/IMG_2528.JPG"; other types fall through and reach the final null.
                val split = docId.split(":")
                val type = split[0]
                when {
                    "primary".equals(type, ignoreCase = true) -> {
                        filePath = "${Environment.getExternalStorageDirectory()}/${split[1]}"
                        return filePath
                    }
                    "home".equals(type, ignoreCase = true) -> {
                        filePath = "${Environment.getExternalStorageDirectory()}/documents/${split[1]}"
                        return filePath
                    }
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val id: String? = DocumentsContract.getDocumentId(uri)
                // a "raw:" id carries the file path after the prefix
                if (id != null && id.startsWith("raw:")) {
                    // 4 is the length of "raw:", so "raw:/storage/emulated/0/Download/a.pdf"
                    // yields "/storage/emulated/0/Download/a.pdf".
                    val rawFilePath = id.substring(4)
                    return rawFilePath
                }
                // try the download content uris one after another
                val contentUriPrefixesToTry = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads"
                )
                // The first prefix whose "_data" lookup is non-null wins. A null id also makes
                // Long.valueOf throw and lands in the catch.
                for (contentUriPrefix in contentUriPrefixesToTry) {
                    try {
                        // A non-numeric id (e.g. "msf:12") makes Long.valueOf throw, which moves on
                        // like a miss.
                        val contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id))
                        val path = getDataColumn(context, contentUri, null, null)
                        if (path != null) {
                            return path
                        }
                    } catch (e: Exception) {
                        // and continuing if it is not found
                    }
                }
                // still no result: copy the content into a new cache file
                var cacheFile: File? = null
                // A null name makes createUniqueFile return null, so filePath stays null and
                // nothing is copied.
                val name = getDisplayName(context, uri)
                val docCacheDir = getDocumentsCacheDir(context)
                cacheFile = createUniqueFile(name, docCacheDir)
                filePath = null
                if (cacheFile != null) {
                    filePath = cacheFile.absolutePath
                    // copyUriToFile only prints IO errors, so the path is returned even if copying
                    // stopped early.
                    copyUriToFile(context, uri, filePath)
                }
                return filePath
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":")
                val type = split[0]

                // Shadows the parameter with the media collection URI. An unknown type gives null,
                // which getDataColumn catches and answers with null.
                val uri = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }

                val selection = "_id=?"
                // "image:42" becomes the query "_id=?" with "42" against the external images
                // collection.
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, uri, selection, selectionArgs)
            }
        } else {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                // For this photos authority the last path segment is returned as the path, without
                // a query.
                return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        return null
    }

    private fun refreshFile(file: File) {
        // no-op
    }

    /**
     * Copies 1024 bytes at a time into destinationPath. A null stream from openInputStream makes
     * the first len -1, which leaves an empty file.
     */
    private fun copyUriToFile(context: Context, uri: Uri, destinationPath: String?) {
        var src: InputStream? = null
        var dest: BufferedOutputStream? = null
        try {
            destinationPath ?: throw IOException("destinationPath is null")
            src = context.contentResolver.openInputStream(uri)
            // append=false truncates any existing content at destinationPath.
            dest = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buffer = ByteArray(1024)
            var len = src?.read(buffer) ?: -1
            while (len != -1) {
                dest.write(buffer, 0, len)
                len = src?.read(buffer) ?: -1
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            try {
                src?.close()
                dest?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * A null path is not local.
     */
    private fun isLocalPath(path: String?) = path?.let { !it.startsWith("http://") && !it.startsWith("https://") } ?: false

    private fun isAppProviderUri(uri: Uri): Boolean {
        return BuildConfig.CONTENT_AUTHORITY == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
