/*
 * Adapts schema entries for searchable dialogs.
 */
@file:JvmName("DynamicDocumentationSchemaEntryKt")

package de.velnenia.scaffolding.app.database.documentation

import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem

/**
 * The search text is the name and description joined by one space.
 */
fun List<DynamicDocumentationSchemaEntry>.toSearchableItem() =
        map { item -> SearchableItem(item, "${item.name} ${item.description}") }
