/*
 * Holds the short and long texts read from a JSON response. fromJson reads the objects stored
 * under "kurztexte" and "langtexte". Each of these objects maps keys to string arrays, and all of
 * its arrays are flattened into one list.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toStringList

data class WorkingOrderCompletionValues(
    val shortTexts: List<String>,

    val longTexts: List<String>
) {
    companion object {


        // Collects the non-blank texts of all lists inside the object stored under the given key
        private fun parseTexts(json: FuelJson, type: String): List<String> {
            return mutableListOf<String>().apply {
                // If the root is not an object or the key is absent, the list stays empty. For
                // example, {"kurztexte":{"a":["x",""],"b":["y"]}} yields x and y, because blank
                // strings are dropped.
                json.objSafe()?.optJSONObject(type)?.let { outerList ->
                    outerList
                        .keys()
                        .forEach { key ->
                            addAll(outerList.getJSONArray(key).toStringList())
                        }
                }
            }
                .filterNot { it.isBlank() }
        }

        fun fromJson(j: FuelJson): WorkingOrderCompletionValues = WorkingOrderCompletionValues(
            shortTexts = parseTexts(j, "kurztexte"),
            longTexts = parseTexts(j, "langtexte")
        )
    }
}
