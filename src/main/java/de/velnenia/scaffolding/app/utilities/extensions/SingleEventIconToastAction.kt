/*
 * Shows a check-icon toast confirming a time-tracking booking. The text is picked by the
 * TimeTrackEventState stored in the intent's "state" extra. Each message is formatted on
 * contextActivity with the subject string.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.app.Activity
import android.content.Intent

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.utilities.ToastShortDuration
import de.velnenia.scaffolding.app.utilities.displayIconToast

internal class SingleEventIconToastAction(private val contextActivity: Activity, private val intent: Intent, private val subject: String) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        showEventIconToast(activity)
    }

    private fun showEventIconToast(activity: Activity) {
        val serializableExtra = this.intent.getSerializableExtra("state")
        // Unchecked cast: a missing extra or a value of another type throws here, before any toast
        // is shown.
        val state: TimeTrackEventState = serializableExtra as TimeTrackEventState
        val isStandaloneTravel = this.intent.getBooleanExtra("isStandaloneTravel", false)
        // Only the End branch shows this message, and its wording depends on the
        // isStandaloneTravel extra.
        val fallbackMessage = buildEndBookingMessage(this.contextActivity, isStandaloneTravel, this.subject)
        // Crew join and crew leave pass ToastShortDuration, while the other branches use the
        // default duration; any unlisted state throws a RuntimeException naming it.
        when (state) {
            TimeTrackEventState.CrewJoin -> this.contextActivity.displayIconToast(R.string.bookedInMembers.formattedStringFor(this.contextActivity, this.subject), R.drawable.check, ToastShortDuration())
            TimeTrackEventState.CrewLeave -> this.contextActivity.displayIconToast(R.string.bookedOutMembers.formattedStringFor(this.contextActivity, this.subject), R.drawable.check, ToastShortDuration())
            TimeTrackEventState.Travel -> {
                this.contextActivity.displayIconToast(R.string.driveBooking.formattedStringFor(this.contextActivity, this.subject), R.drawable.check)
            }
            TimeTrackEventState.Work -> {
                this.contextActivity.displayIconToast(R.string.workBooking.formattedStringFor(this.contextActivity, this.subject), R.drawable.check)
            }
            TimeTrackEventState.Break -> {
                this.contextActivity.displayIconToast(R.string.pauseBooking.formattedStringFor(this.contextActivity, this.subject), R.drawable.check)
            }
            TimeTrackEventState.End -> this.contextActivity.displayIconToast(fallbackMessage, R.drawable.check)
            else -> throw RuntimeException("$state is invalid!")
        }
    }
}
