/*
 * Totals the hours of time event entries and formats their parts for display. calculateSum sorts
 * the entries by state, sums break and net time as BigDecimal, and returns both in HourSum, whose
 * total is their sum. extractMinutes turns the fractional part of such a value into minutes, and
 * toPrettyString maps a state to its label.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import java.math.BigDecimal

object TimeEventHelper {

    data class HourSum(val net: BigDecimal, val breaks: BigDecimal){
        val total = net + breaks
    }

    fun calculateSum(vararg events: TimeEventEntry): HourSum {
        // Checked entries count in both sums: their breakTimeDecimal as break and their netTime as
        // net. Break entries add only break time, and every other state adds only net time.
        val (checked, otherEvents) = events.partition { it.stateEnum == TimeEventState.Checked }
        val (breaks, netEvents) = otherEvents.partition { it.stateEnum == TimeEventState.Break }

        fun sumAmounts(list : List<TimeEventEntry>, function: (TimeEventEntry) -> BigDecimal) : BigDecimal {
            var value = BigDecimal.ZERO
            list.forEach {
                value = value.add(function(it))
            }
            return value
        }

        val totalBreak: BigDecimal = sumAmounts((breaks + checked), TimeEventEntry::breakTimeDecimal)
        val totalNet: BigDecimal = sumAmounts((netEvents + checked), TimeEventEntry::netTime)

        // For example, a Checked entry with net 7.5 and break 0.5, plus a Break entry of 0.25,
        // gives net 7.5, breaks 0.75 and total 8.25. No events give all zeros.
        return HourSum(totalNet, totalBreak)
    }


    fun extractMinutes(sum: BigDecimal): Int {
        // toInt truncates toward zero, so 7.75 leaves 0.75, which is 45 minutes, and -1.5 gives
        // -30. The minutes are truncated too, so 0.999 gives 59.
        val wholeAmount = sum.toInt()
        val remainder = sum.subtract(wholeAmount.toBigDecimal())
        return (remainder * 60.toBigDecimal()).toInt()
    }

    /**
     * The when is an expression, so it must cover every TimeEventState, and a new state needs a
     * branch here.
     */
    fun toPrettyString(context: Context, state: TimeEventState) = when (state) {
        TimeEventState.Work -> R.string.workStatus
        TimeEventState.Checked -> R.string.checkedStatus
        TimeEventState.Break -> R.string.pauseStatus
        TimeEventState.Travel -> R.string.travelStatus
        TimeEventState.End -> R.string.endStatus
        TimeEventState.CrewJoin -> R.string.crewJoinStatus
        TimeEventState.CrewLeave -> R.string.crewLeaveStatus
    }.stringFor(context)

}
