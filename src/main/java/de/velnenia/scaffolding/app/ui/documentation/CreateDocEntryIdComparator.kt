/*
 * Orders documentation entries ascending by id; compareValues makes any null id sort before
 * non-null ones.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry

private class CreateDocEntryIdComparator : Comparator<DynamicDocumentationEntry> {
    override fun compare(o1: DynamicDocumentationEntry, o2: DynamicDocumentationEntry) = compareValues(o1.id, o2.id)
}
