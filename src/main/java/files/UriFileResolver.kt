package files

import android.net.Uri
import de.velnenia.scaffolding.app.utilities.extensions.writeTempCopy
import java.io.File

/**
 * Resolves a Uri to a local File: file Uris give their own path, content Uris are copied to the
 * cache directory first. A Uri that cannot be read throws IllegalArgumentException.
 */
object UriFileResolver {
    fun resolve(uri: Uri): File {
        val path = uri.writeTempCopy()?.path ?: throw IllegalArgumentException("Cannot resolve $uri to a file")
        return File(path)
    }
}
