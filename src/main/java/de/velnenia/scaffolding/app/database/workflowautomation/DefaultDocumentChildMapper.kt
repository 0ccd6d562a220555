/*
 * Describes one template field as parsed from JSON by the Moshi-generated adapter, and mapped()
 * turns it into a DefaultDocumentChild for Realm.
 */
package de.velnenia.scaffolding.app.database.workflowautomation

import com.squareup.moshi.JsonClass

import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList

@JsonClass(generateAdapter = true)
data class DefaultDocumentChildMapper(
    val id: Long,
    val title: String = "",
    val type: String = "",
    val required: String = "",
    val reportedValues: List<String>?
) : Mapper<DefaultDocumentChild> {
    /**
     * required is parsed with toBoolean, so only "true" in any letter case gives true, while "1"
     * or "" give false.
     */
    override fun mapped(): DefaultDocumentChild =
        DefaultDocumentChild(
                id.toString(),
                title,
                type,
                required.toBoolean(),
                reportedValues.asRealmList()
        )
}
