/*
 * Describes a document post response; printOptions defaults to null, groupIds and labelIds to
 * empty lists, and availableActions must be given.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry

data class PostDocumentApiResponse(
    val id: String,
    val localId: Long,
    val printOptions: List<PrintOptionEntry>? = null,
    val groupIds: List<Long> = emptyList(),
    val labelIds: List<Long> = emptyList(),
    val availableActions: List<String>,
)
