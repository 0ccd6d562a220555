/*
 * Carries the working-order filter values (project, task, customer number and a from/to date
 * range) between screens as a Parcelable. writeToParcel and CREATOR must use exactly the same
 * field order. Each nullable number is preceded by a 0/1 flag, while strings go in directly. The
 * companion also provides date defaults computed from the current day and a factory that reads all
 * five values from Prefs.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.os.Parcel
import android.os.Parcelable

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert

import org.joda.time.DateTime

data class FilterableWorkingOrderFilterData(
    val project: Long?,
    val task: String? = null,
    val customerNumber: Int? = null,
    val fromDate: String = Prefs.workingOrderFromDateFilter,
    val toDate: String = Prefs.workingOrderToDateFilter
): FullscreenDialogData, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (project == null) {
                // writeLong cannot carry null, so a 0 flag alone means null; for project 42 the
                // parcel gets 1 and then 42.
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(project)
            }
            // writeString accepts null, so task needs no flag.
            writeString(task)
            if (customerNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(customerNumber)
            }
            writeString(fromDate)
            writeString(toDate)
        }
    }

    companion object {
        //the order of the constructor parameters is important, otherwise the incoming data can not be read!
        @JvmField val CREATOR = object : Parcelable.Creator<FilterableWorkingOrderFilterData> {
            override fun createFromParcel(source: Parcel) = FilterableWorkingOrderFilterData(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterableWorkingOrderFilterData>(size)
        }

        /**
         * Computed on each access, so the defaults follow the current day; from is two months
         * before to.
         */
        private val defaultFromDate: String
            get() = DateTime.now().minusMonths(2).convert(DisplayOption.ServerDay)

        /**
         * Formats today's date with DisplayOption.ServerDay.
         */
        private val defaultToDate: String
            get() = DateTime.now().convert(DisplayOption.ServerDay)

        /**
         * Delegates to the private getter, so each read recomputes the date and never caches it.
         */
        val DEFAULT_FROM_DATE: String
            get() = defaultFromDate

        val DEFAULT_TO_DATE: String
            get() = defaultToDate

        /**
         * Unlike the constructor, where project has no default, this takes every value from Prefs.
         */
        fun fromPrefs() = FilterableWorkingOrderFilterData(
            Prefs.workingOrderProjectFilter,
            Prefs.workingOrderTaskFilter,
            Prefs.workingOrderCustomerNumberFilter,
            Prefs.workingOrderFromDateFilter,
            Prefs.workingOrderToDateFilter
        )
    }
}
