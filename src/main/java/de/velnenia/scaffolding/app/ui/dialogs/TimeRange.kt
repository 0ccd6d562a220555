/*
 * Describes a span between two times of day that can be passed in a Parcel. It exposes the span's
 * length in minutes, a formatted length from toString and a printable text of both ends.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import org.joda.time.LocalTime
import org.joda.time.Seconds

data class TimeRange(override val start: LocalTime, override val endInclusive: LocalTime) :
        ClosedRange<LocalTime>,
        Parcelable {
    private val duration: Duration
    get() = Seconds.secondsBetween(start, endInclusive).toStandardDuration()

    private val durationHours: Long
    get() = TimeUnit.MILLISECONDS.toHours(duration.millis)

    private val remainderMinutes: Long
    get() = durationMinutes % 60

    val durationMinutes: Long
    get() = TimeUnit.MILLISECONDS.toMinutes(duration.millis)

    val timeSpan: String
    get() = "${start.fromUtcToLocal()} - ${endInclusive.fromUtcToLocal()}"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeRange> {
            // Reads the two times in the same order that writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = TimeRange(
                    parcel.readSerializable() as LocalTime,
                    parcel.readSerializable() as LocalTime)

            override fun newArray(size: Int): Array<TimeRange?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Formats whole hours and the leftover minutes; for example, 10:00 to 11:30 is 90 minutes,
     * which is 1 hour with 30 remaining, printed as 01:30h.
     */
    override fun toString(): String = "%02d:%02dh".format(durationHours, remainderMinutes)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(endInclusive)
    }
}
