/*
 * Flattens a parsed DefaultDocumentMapper into a DefaultDocument, taking the id from the outer
 * object and everything else from the nested document.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList

@JsonClass(generateAdapter = true)
data class DefaultDocumentMapper(
    val defaultDocumentId: String,
    val document: DefaultDocumentParentMapper,
) : Mapper<DefaultDocument> {
    override fun mapped(): DefaultDocument {
        return DefaultDocument(
            id = this.defaultDocumentId,
            schemaId = this.document.schemaId,
            title = this.document.title,
            type = this.document.type,
            required = this.document.required.toBoolean(),
            children = this.document.children.map { it.mapped() }.toRealmList()
        )
    }
}
