/*
 * Joins Longs into a tilde-separated string and parses such a string back.
 */
package de.velnenia.scaffolding.app.features.availableActions.typeconverters

object LongListConverter {
    fun fromList(list :List<Long >) :String = list.joinToString("~")

    fun fromString(raw :String) :List<Long> {
        val entries = mutableListOf<Long>()
        raw.split("~").forEach { index ->
            val id :Long = index.toLongOrNull() ?: return@forEach
            entries.add(id)
        }
        return entries
    }
}
