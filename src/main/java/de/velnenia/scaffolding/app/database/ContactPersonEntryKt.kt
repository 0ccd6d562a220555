/*
 * Sorts contact entries by combinedName in ascending order and returns a new list.
 */
@file:JvmName("ContactPersonEntryKt")

package de.velnenia.scaffolding.app.database

import java.util.Comparator

fun List<ContactPersonEntry>.sorted(): List<ContactPersonEntry> = sortedWith(Comparator { first, second ->
    compareValues(first.combinedName, second.combinedName)
})
