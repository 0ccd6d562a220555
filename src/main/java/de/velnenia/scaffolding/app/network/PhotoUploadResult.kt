/*
 * Models an upload outcome: failure, or an image count plus a completeness flag.
 */
package de.velnenia.scaffolding.app.network

sealed class PhotoUploadResult {
    data class Success(val uploadedImages: Int, val hasUploadedAll: Boolean) : PhotoUploadResult()

    object Failure : PhotoUploadResult()
}
