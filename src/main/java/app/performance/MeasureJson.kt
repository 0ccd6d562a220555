/*
 * These extension functions write statistics maps into a JSONObject. Each one builds a fresh
 * nested object from a map, stores it under the given key and returns the receiver, so calls can
 * be chained. Enum keys are written by name, Int keys as decimal strings, and Pair keys as their
 * two parts joined by a hyphen. putPairIndexDurations and putTypeIntervals reuse putIndexDurations
 * for their inner index-to-duration maps, which gives three levels: key, entry, index.
 */
package app.performance

import dev.elrevel.armeasurelib.ArMeasureController
import org.json.JSONObject
import org.json.JSONArray

fun JSONObject.putNamedDurations(key: String, map: Map<String, Long>): JSONObject {
    val payload = JSONObject()

    map.forEach { (name, duration) ->
        payload.put(name, duration)
    }

    // put replaces any value already stored under key, so calling twice with the same key keeps
    // only the second map.
    put(key, payload)
    return this
}

fun JSONObject.putTypeDurations(
    key: String,
    map: MutableMap<OnboardingStep, Long>
): JSONObject {
    val payload = JSONObject()

    map.forEach { (type, duration) ->
        payload.put(type.name, duration)
    }

    put(key, payload)
    return this
}

fun JSONObject.putModeCounts(
    key: String,
    map: MutableMap<ArMeasureController.ShapeType, Int>
): JSONObject {
    val payload = JSONObject()

    map.forEach { (type, count) ->
        payload.put(type.name, count)
    }

    put(key, payload)
    return this
}

fun JSONObject.putPairAdjustments(
    key: String,
    map: Map<Pair<String, ArMeasureController.ShapeType>, List<Adjustment>>
): JSONObject {
    val payload = JSONObject()

    map.forEach { (modelType, adjustments) ->
        val mapKey = "${modelType.first}-${modelType.second}"
        val mapValue = JSONArray(adjustments.map { it.toJson() })

        payload.put(mapKey, mapValue)
    }

    put(key, payload)
    return this
}

fun JSONObject.putPairDurations(
    key: String,
    map: Map<Pair<String, ArMeasureController.ShapeType>, Long>
): JSONObject {
    val payload = JSONObject()

    map.forEach { (id, duration) ->
        val mapKey = "${id.first}-${id.second}"
        payload.put(mapKey, duration)
    }

    put(key, payload)
    return this
}

fun JSONObject.putPairIndexDurations(
    key: String,
    map: MutableMap<Pair<String, ArMeasureController.ShapeType>, MutableMap<Int, Long>>
): JSONObject {
    val payload = JSONObject()

    map.forEach { (id, durationEntry) ->
        val mapKey = "${id.first}-${id.second}"
        // Each pair's inner map becomes its own object, e.g. key -> "id-MODE" -> {"0": 120, "1":
        // 80}.
        payload.putIndexDurations(mapKey, durationEntry)
    }

    put(key, payload)
    return this
}

fun JSONObject.putTypeIntervals(
    key: String,
    map: Map<OnboardingStep, Map<Int, Long>>
): JSONObject {
    val payload = JSONObject()

    map.forEach { (type, entry) ->
        val mapKey = type.name

        // Each type gets its own object holding the index durations under the type's string form
        val entryPayload = JSONObject()
        entryPayload.putIndexDurations(type.toString(), entry)

        payload.put(mapKey, entryPayload)
    }

    put(key, payload)
    return this
}

fun JSONObject.putIndexDurations(key: String, map: Map<Int, Long>): JSONObject {
    val payload = JSONObject()

    map.forEach { (index, duration) ->
        payload.put(index.toString(), duration)
    }

    put(key, payload)
    return this
}
