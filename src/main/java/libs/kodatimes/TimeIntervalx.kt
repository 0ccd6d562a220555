package libs.kodatimes

import org.joda.time.DateTime
import org.joda.time.ReadableInterval
import org.joda.time.ReadablePeriod

/**
 * Each step function pairs with a not-after-end check on the same interval, built to drive a
 * sequence from a start until the check fails.
 */
class TimeIntervalx {
    /**
     * Not allow to surpass the end of the interval.
     */
    private class YearsNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            // The end is inclusive, so a step landing exactly on the interval end is still
            // accepted, unlike the half-open interval itself.
            return current <= interval.end
        }
    }

    /**
     * Allow to step years.
     */
    private class PlusYears(private val years: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            // Like month steps, Feb 29 plus one year falls to Feb 28, and later steps stay on the
            // 28th.
            return current.plus(years.yearsPeriod())
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class WeeksNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step weeks.
     */
    private class PlusWeeks(private val weeks: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            // Week and day steps use calendar fields in the current zone, so across a
            // daylight-saving change a step can be longer or shorter than fixed hours.
            return current.plus(weeks.weeksPeriod())
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class StepNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step through arbitrary period.
     */
    private class PlusStep(private val period: ReadablePeriod) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            // A zero or negative period never moves past the end, so a loop that stops on the
            // matching end check would not finish.
            return current.plus(period)
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class SecondsNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step seconds.
     */
    private class PlusSeconds(private val seconds: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            // Second, minute and hour steps move elapsed time, so a zone's wall clock can repeat
            // or skip within a sequence.
            return current.plus(seconds.secondsPeriod())
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class MonthsNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step months.
     */
    private class PlusMonths(private val months: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            // Month steps are not cumulative from the start: Jan 31 plus one month gives Feb 28 or
            // 29, and the next step gives Mar 28 or 29, not Mar 31.
            return current.plus(months.monthsPeriod())
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class MinutesNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step minutes.
     */
    private class PlusMinutes(private val minutes: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            return current.plus(minutes.minutesPeriod())
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class HoursNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step hours.
     */
    private class PlusHours(private val hours: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            return current.plus(hours.hoursPeriod())
        }
    }

    /**
     * Not allow to surpass the end of the interval.
     */
    private class DaysNotAfterEnd(private val interval: ReadableInterval) : (DateTime) -> Boolean {

        override fun invoke(current: DateTime): Boolean {
            return current <= interval.end
        }
    }

    /**
     * Allow to step days.
     */
    private class PlusDays(private val days: Int) : (DateTime) -> DateTime? {

        override fun invoke(current: DateTime): DateTime? {
            return current.plus(days.daysPeriod())
        }
    }
}
