/*
 * Collects timings and counters for one measuring session into the public PerformanceData held in
 * stats. Each mark method stores the current wall-clock time in a private start field. The
 * matching record method subtracts that start from the current time and writes the result into
 * stats, so it has to follow its mark; if it does not, the start is still 0 and the stored
 * duration is the whole epoch time. The remaining record methods only increment counters or append
 * entries. stats is changed in place, so anyone holding it sees every update.
 */
package app.performance

import com.google.ar.core.TrackingFailureReason
import dev.elrevel.armeasurelib.ArMeasureController

class MeasurementTracker {
    val stats = PerformanceData()

    private var startTime = 0L
    private var shapeStartTime = 0L
    private var dialogStartTime = 0L
    /**
     * withDefault makes getValue return 0 for a type that was never marked instead of throwing.
     */
    private var typeStartTimes = mutableMapOf<OnboardingStep, Long>().withDefault { 0L }

    fun markSessionStart() {
        startTime = System.currentTimeMillis()
    }

    fun recordSessionDuration() {
        stats.durationSession = System.currentTimeMillis() - startTime
    }

    fun markShapeStart() {
        shapeStartTime = System.currentTimeMillis()
    }

    fun recordPairDuration(key: Pair<String, ArMeasureController.ShapeType>) {
        // Every key is timed from the latest markShapeStart, and a repeated key overwrites its
        // earlier duration.
        stats.durationsShapes[key] = System.currentTimeMillis() - shapeStartTime
    }

    fun recordPairIndexDuration(key: Pair<String, ArMeasureController.ShapeType>, index: Int) {
        // The index map for a key is created on first use, so the sum below is 0 for the first
        // index.
        if (stats.durationsInShape[key] == null) {
            stats.durationsInShape[key] = mutableMapOf()
        }

        // Time already attributed to earlier indices is not counted again
        val sumPreviousDurations = stats.durationsInShape[key]
            ?.values
            ?.sum()
        val endTime = System.currentTimeMillis()
        // Each index is timed from the end of the previous ones, e.g. shape start at 1000, earlier
        // indices 300 and 200, now 2000 gives 500.
        val targetStartTime = shapeStartTime + (sumPreviousDurations ?: 0L)
        stats.durationsInShape[key]?.set(index, endTime - targetStartTime)
    }

    fun markTypeStart(type: OnboardingStep) {
        typeStartTimes[type] = System.currentTimeMillis()
    }

    fun recordTypeDuration(type: OnboardingStep) {
        // A stored duration of 0 does not count as recorded, so a later call can still replace it.
        val alreadyRecorded = stats.durationOnboardings.getOrDefault(type, 0L) > 0L
        if (alreadyRecorded) return

        val elapsed = System.currentTimeMillis() - typeStartTimes.getValue(type)
        stats.durationOnboardings[type] = elapsed
    }

    fun recordTypeIndexDuration(type: OnboardingStep, index: Int) {
        // Unlike the shape variant, an index that is already present is never overwritten.
        val alreadyRecorded = stats.durationInOnboarding[type]?.get(index) != null
        if (alreadyRecorded) return

        // Time already attributed to earlier indices is not counted again
        val sumPreviousDurations = stats.durationInOnboarding[type]
            ?.values
            ?.sum()
        val endTime = System.currentTimeMillis()
        // For example, if the type was marked at 5000, the earlier indices hold 400, and now is
        // 6000, this index gets 600.
        val targetStartTime = typeStartTimes.getValue(type) + (sumPreviousDurations ?: 0L)
        if (stats.durationInOnboarding[type] == null) {
            stats.durationInOnboarding[type] = mutableMapOf()
        }
        stats.durationInOnboarding[type]?.set(index, endTime - targetStartTime)
    }

    fun markDialogStart() {
        dialogStartTime = System.currentTimeMillis()
    }

    fun recordDialogDuration() {
        val dialogTime = System.currentTimeMillis() - dialogStartTime
        stats.durationsDialog.add(dialogTime)
    }

    fun recordTrackingDuration() {
        // Only the first positive value is kept: the time from session start to the first
        // tracking.
        val isEmpty = stats.durationStartToTracking <= 0L
        if (!isEmpty) return

        val trackingTime = System.currentTimeMillis() - startTime
        stats.durationStartToTracking = trackingTime
    }

    fun recordAdjustment(key: Pair<String, ArMeasureController.ShapeType>, adjustment: Adjustment) {
        // The counter goes up on every call, so it counts adjustments, not distinct keys.
        stats.numberAdjustedShapes++
        if (stats.adjustmentsPerShape[key] == null) {
            stats.adjustmentsPerShape[key] = mutableListOf()
        }
        stats.adjustmentsPerShape[key]?.add(adjustment)
    }

    fun recordCancellation(mode: ArMeasureController.ShapeType) {
        val newCount = stats.numberCancellations.getOrDefault(mode, 0) + 1
        stats.numberCancellations[mode] = newCount
    }

    fun recordClear() {
        stats.numberClears++
    }

    fun recordFailure(reason: TrackingFailureReason?) {
        // Null and NONE are skipped, and any other reason is counted under its enum name.
        reason?.takeIf { it != TrackingFailureReason.NONE }?.let {
            countReason(it.name)
        }
    }

    fun countReason(reason: String) {
        // Each new reason starts from 0, so the first call stores 1.
        stats.errorToNumber[reason] = stats.errorToNumber.getOrDefault(reason, 0L) + 1L
    }

    fun recordUndo() {
        stats.numberUndos++
    }

    fun recordRedo() {
        stats.numberRedos++
    }
}
