package de.velnenia.scaffolding.app.network

/**
 * Outcome of [uploadImages]: the files uploaded so far out of all files of the document, and
 * whether an upload failed.
 */
data class UploadImageResult(val uploadedFiles: Int, val totalFiles: Int, val hasError: Boolean)
