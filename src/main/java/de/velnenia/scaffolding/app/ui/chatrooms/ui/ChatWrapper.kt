/*
 * Pairs a LiveTickerEntry with a display name and colour, where equality and hash depend only on
 * the entry, so wrappers differing only in name or colour count as equal.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import de.velnenia.scaffolding.app.database.LiveTickerEntry

data class ChatWrapper(val entry: LiveTickerEntry, val name: String, val color: Int) {
    override fun equals(other: Any?): Boolean {
        (other as? ChatWrapper)?.let {
            return it.entry == entry
        }
        return false
    }

    override fun hashCode(): Int {
        return entry.hashCode()
    }
}
