package de.velnenia.scaffolding.app.utilities.extensions

import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * Transforms an [Interval] into a [Sequence] of [DateTime] values,
 * starting at the interval's start and incrementing by one day
 * until reaching the interval's end.
 *
 * This is useful for iterating through each day within a given interval.
 *
 * @receiver The [Interval] to convert.
 * @return A [Sequence] of [DateTime] objects spaced one day apart.
 */
fun Interval.toDateTimes(): Sequence<DateTime> =
    generateSequence(start) { currentDate ->
        currentDate.plusDays(1).takeIf { it <= end }
    }
