/*
 * Sync step that syncs document schemas for the WorkingOrder relation type only and hands the
 * repository's Result of schema entries back to the caller.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.utilities.Result

internal suspend fun SyncAdapter.documentSchemasSyncStep(): Result<List<DynamicDocumentationSchemaEntry>> =
    documentRepository.syncSchemas(RelType.WorkingOrder)
