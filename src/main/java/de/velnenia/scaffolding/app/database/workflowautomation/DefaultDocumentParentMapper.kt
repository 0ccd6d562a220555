/*
 * Holds one parent document's JSON fields. id and children must be present, while schemaId, title,
 * type and required fall back to zero or empty strings.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultDocumentParentMapper(
    val id: Long,
    val schemaId: Long = 0L,
    val title: String = "",
    val type: String = "",
    val required: String = "",
    val children: List<DefaultDocumentChildMapper>
)
