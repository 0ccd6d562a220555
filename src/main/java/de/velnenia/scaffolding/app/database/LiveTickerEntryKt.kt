/*
 * Helpers for live ticker messages: newest-first ordering, wrapping entries with the author's chat
 * name and color, and saving file entries as project media. Unknown employee numbers fall back to
 * a placeholder name and a random color.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatWrapper
import de.velnenia.scaffolding.app.utilities.extensions.nextColor
import de.velnenia.scaffolding.app.utilities.extensions.s
import io.realm.Realm
import java.util.Random

fun List<LiveTickerEntry>.sorted(): List<LiveTickerEntry> = this.sortedByDescending { it.timestamp }

suspend fun LiveTickerEntry.toChatWrapper(): ChatWrapper {
    val employee = EmployeeEntry.fetchByPnrSafe(employeeNo)

    return ChatWrapper(
            entry = this,
            name = employee?.nameForChat ?: s(R.string.unknownEmployee),
            color = employee?.chatColor ?: Random().nextColor())
}

/**
 * Each distinct employee number is looked up once in a single Realm, which is closed before
 * wrapping; entries by unknown authors each get their own random color.
 */
fun List<LiveTickerEntry>.toChatWrapper(): List<ChatWrapper> {
    val employeeNumbers = this.map { it.employeeNo }
            .distinct()
    val employeeNumbersToEmployeeMap = Realm.getDefaultInstance().use { realm ->
        employeeNumbers.associateWith { pnr -> EmployeeEntry.fetchByPnr(pnr, realm) }
    }

    return this.map {
        ChatWrapper(
                entry = it,
                name = employeeNumbersToEmployeeMap[it.employeeNo]?.nameForChat ?: s(R.string.unknownEmployee),
                color = employeeNumbersToEmployeeMap[it.employeeNo]?.chatColor ?: Random().nextColor())
    }
}

/**
 * Must run inside a write transaction on realm; entries whose conversion yields null are skipped.
 */
fun List<LiveTickerEntry>.persistImagesAsProjectMedia(realm: Realm) {
    realm.insertOrUpdate(filter { it.isFile() }
            .mapNotNull { it.toProjectMedia() })
}
