/*
 * An upload outcome is either path pairs with file ids or a single Failure object.
 */
package de.velnenia.scaffolding.app.network

sealed class FileUploadResult {
    data class Success(val paths: List<Pair<String, String>>, val fids: List<Long>) : FileUploadResult()
    object Failure : FileUploadResult()
}
