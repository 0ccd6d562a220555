/*
 * Joins strings with tildes and splits them back; an empty string yields a list of one empty
 * string.
 */
package de.velnenia.scaffolding.app.features.availableActions.typeconverters

object StringListConverter {
    fun fromList(list :List<String >) :String = list.joinToString("~")

    fun fromString(raw :String) :List<String> = raw.split("~")
}
