/*
 * Holds counters and durations gathered during a measuring session and turns them into a
 * JSONObject. Callers change the mutable fields and maps directly, and toJson reads whatever
 * values they hold at the moment it is called.
 */
package app.performance

import dev.elrevel.armeasurelib.ArMeasureController.ShapeType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every field defaults to zero or an empty collection, so a fresh instance serializes without
 * nulls; shape-keyed maps use a String paired with a ShapeType as their key.
 */
data class PerformanceData(
    var durationSession: Long = 0L,

    var durationStartToTracking: Long = 0L,
    val durationOnboardings: MutableMap<OnboardingStep, Long> = mutableMapOf(),

    val durationInOnboarding: MutableMap<OnboardingStep, MutableMap<Int, Long>> = mutableMapOf(),
    var numberUndos: Int = 0,
    var numberRedos: Int = 0,
    var numberClears: Int = 0,
    val numberCancellations: MutableMap<ShapeType, Int> = mutableMapOf(),
    var numberAdjustedShapes: Int = 0,
    val errorToNumber: MutableMap<String, Long> = mutableMapOf(),
    val durationsDialog: MutableList<Long> = mutableListOf(),

    val durationsShapes: MutableMap<Pair<String, ShapeType>, Long> = mutableMapOf(),

    val durationsInShape: MutableMap<Pair<String, ShapeType>, MutableMap<Int, Long>> = mutableMapOf(),
    val adjustmentsPerShape: MutableMap<Pair<String, ShapeType>, MutableList<Adjustment>> = mutableMapOf()
) {
    /**
     * Builds a new JSONObject on each call, using each property's own name as its key; the chain
     * compiles only because every put helper returns a JSONObject.
     */
    fun toJson(): JSONObject {
        // Scalars go through JSONObject.put, while durationsDialog becomes a JSONArray in list
        // order.
        return JSONObject()
            .put("durationSession", durationSession)
            .put("durationStartToTracking", durationStartToTracking)
            .putTypeDurations("durationOnboardings", durationOnboardings)
            .putTypeIntervals("durationInOnboarding", durationInOnboarding)
            .put("numberUndos", numberUndos)
            .put("numberRedos", numberRedos)
            .put("numberClears", numberClears)
            .putModeCounts("numberCancellations", numberCancellations)
            .put("numberAdjustedShapes", numberAdjustedShapes)
            .putNamedDurations("errorToNumber", errorToNumber)
            .put("durationsDialog", JSONArray(durationsDialog))
            .putPairDurations("durationsShapes", durationsShapes)
            .putPairIndexDurations("durationsInShape", durationsInShape)
            .putPairAdjustments("adjustmentsPerShape", adjustmentsPerShape)
    }
}
