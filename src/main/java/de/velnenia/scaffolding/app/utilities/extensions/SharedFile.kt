/*
 * Bundles a file's URI, name and extension; extensionWithoutDot strips one leading dot, so ".pdf"
 * gives "pdf".
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.net.Uri

data class SharedFile(
        val uri: Uri,
        val name: String,
        val extension: String
){
        val extensionWithoutDot = extension.removePrefix(".")
}
