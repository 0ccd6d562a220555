/*
 * Defines the NOT_SET sentinel and a descending createdOn sort for document entries.
 */
package de.velnenia.scaffolding.app.database.documentation

const val NOT_SET = -1453L

fun List<DocumentEntry>.sortedByDateDesc() : List<DocumentEntry> =
    sortedByDescending(DocumentEntry::createdOn)
