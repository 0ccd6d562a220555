/*
 * Holds a nullable edited image value and a visibility flag that defaults to true.
 */
package de.velnenia.scaffolding.app.network

data class FileEditGroupsResult(
    val editedImage: Int?,
    val isVisible: Boolean = true
)
