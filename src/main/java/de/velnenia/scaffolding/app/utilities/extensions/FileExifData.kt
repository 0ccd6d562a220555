/*
 * Holds optional GPS coordinates and an optional creation time text for a file.
 */
package de.velnenia.scaffolding.app.utilities.extensions

data class FileExifData(
    val longitude: Double?,
    val latitude: Double?,
    val creationTime: String?
)
