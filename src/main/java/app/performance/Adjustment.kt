/*
 * Holds the original and adjusted side and area of one adjustment, plus the adjusted items, and
 * writes them into a JSON object with the items as an array of their own JSON.
 */
package app.performance

import app.core.ArInput
import org.json.JSONObject
import org.json.JSONArray

data class Adjustment(
    val originalSide: Float?,
    val originalArea: Float?,
    val adjustedSide: Float?,
    val adjustedArea: Float?,
    val adjustedItems: List<ArInput>?
) {
    fun toJson(): JSONObject = JSONObject()
        .put("originalSide", originalSide)
        .put("originalArea", originalArea)
        .put("adjustedSide", adjustedSide)
        .put("adjustedArea", adjustedArea)
        .put("adjustedItems", JSONArray(adjustedItems?.map { it.toJson() }))
}
