/*
 * Extension functions for ProjectEntry lists. They save entries to Realm with children merged
 * against the stored ones, sort by name or for the chat list, and wrap entries as searchable
 * items.
 */
@file:JvmName("ProjectEntryKt")

package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import io.realm.Realm

/**
 * Merges the children of each entry with the children already stored for it,
 * so that saving does not drop nested entries.
 * */
suspend fun List<ProjectEntry>.saveToDb(realm: Realm) {

    forEach { projectEntry ->

        val childrenToAdd = projectEntry.children
        val childrenFromDb = ProjectEntry.fetchByIdAwait(projectEntry.id, realm)?.children ?: listOf()

        // distinct keeps the first equal occurrence, so an incoming child wins over its stored
        // duplicate.
        val flatAndUniqueChildren = (childrenToAdd + childrenFromDb).distinct()

        projectEntry.children = flatAndUniqueChildren.toRealmList()
    }

    insertOrUpdateAllAwait(realm)
}

fun List<ProjectEntry>.sorted() = sortedBy(ProjectEntry::name)

/**
 * Entries with comments come first, newest first by descending string order of
 * lastCommentTimestamp; for example, "b" comes before "a". Entries with a blank timestamp follow,
 * sorted by name.
 */
fun List<ProjectEntry>.sortedForChatList() =
    partition { it.lastCommentTimestamp.isNotBlank() }.let { (withComments, withoutComments) ->
        withComments.sortedByDescending(ProjectEntry::lastCommentTimestamp) + withoutComments.sorted()
    }

fun List<ProjectEntry>.toSearchableIem(): List<SearchableItem<ProjectEntry>> =
    map { SearchableItem(it, "${it.name} ${it.description}") }
