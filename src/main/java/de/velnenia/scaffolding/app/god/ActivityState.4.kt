package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventFilter

// Screen states of the activity, each one Parcelable so it can be saved and restored.
sealed class ActivityState : Parcelable {
    data class ViewScaffoldDetailState(val params: ScaffoldDetailParams) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The detail params are written inline with no marker, so the CREATOR must read them
            // with ScaffoldDetailParams.CREATOR directly, in the same position.
            params.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewScaffoldDetailState> {
                override fun createFromParcel(parcel: Parcel) = ViewScaffoldDetailState(
                    ScaffoldDetailParams.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<ViewScaffoldDetailState>(size)
            }
        }
    }

    data class EditScaffoldState(val ktr: Long, val id: String) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(ktr)
            out.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditScaffoldState> {
                // Fields are read in the order written at 31 and 32; the id must have been
                // non-null when written, or the !! throws.
                override fun createFromParcel(parcel: Parcel) = EditScaffoldState(
                    parcel.readLong(),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<EditScaffoldState>(size)
            }
        }
    }

    object EmployeeListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The singleton carries no data; a placeholder int is written so the parcel is never
            // empty, and the CREATOR reads it back to keep positions aligned.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<EmployeeListState> {
            override fun createFromParcel(parcel: Parcel): EmployeeListState {
                // The placeholder is discarded, and the single instance is returned, so equality
                // by identity survives a restore.
                parcel.readInt()
                return EmployeeListState
            }
            override fun newArray(size: Int) = arrayOfNulls<EmployeeListState>(size)
        }
    }

    /**
     * A scrollToTab of 0 is the default when no tab is requested; it is parcelled like any other
     * value.
     */
    data class EmployeeDetailState(val pnr: Long, val scrollToTab: Int = 0) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(pnr)
            out.writeInt(scrollToTab)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmployeeDetailState> {
                // The order must match 68 and 69: the Long first, then the Int.
                override fun createFromParcel(parcel: Parcel) = EmployeeDetailState(
                    parcel.readLong(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<EmployeeDetailState>(size)
            }
        }
    }

    object ScoreboardListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<ScoreboardListState> {
            override fun createFromParcel(parcel: Parcel): ScoreboardListState {
                parcel.readInt()
                return ScoreboardListState
            }

            override fun newArray(size: Int) = arrayOfNulls<ScoreboardListState>(size)
        }
    }

    data class ScoreboardDetailState(val date: String, val pnr: Long, val title: String) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Date, pnr and title are written in this order; the CREATOR reads them back in the
            // same order, and both strings must be non-null.
            out.writeString(date)
            out.writeLong(pnr)
            out.writeString(title)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScoreboardDetailState> {
                override fun createFromParcel(parcel: Parcel) =
                    ScoreboardDetailState(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ScoreboardDetailState>(size)
            }
        }
    }

    data class FilterableProjectState(
        val parentProjectId: Long? = null
    ) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null-flag int precedes the id: 0 means no parent and nothing follows, 1 means a
            // Long follows. The reader at 145 must test the same flag before reading, or the
            // stream shifts.
            if (parentProjectId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(parentProjectId)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FilterableProjectState> {
                override fun createFromParcel(parcel: Parcel) = FilterableProjectState(
                        if (parcel.readInt() == 0) null else parcel.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<FilterableProjectState>(size)
            }
        }
    }

    object ResourceListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<ResourceListState> {
            override fun createFromParcel(parcel: Parcel): ResourceListState {
                parcel.readInt()
                return ResourceListState
            }

            override fun newArray(size: Int) = arrayOfNulls<ResourceListState>(size)
        }
    }

    /**
     * Same layout as EmployeeDetailState: a Long id followed by the tab index.
     */
    data class ResourceDetailState(val id: Long, val scrollToTab: Int = 0) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeInt(scrollToTab)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ResourceDetailState> {
                override fun createFromParcel(parcel: Parcel) = ResourceDetailState(
                    parcel.readLong(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ResourceDetailState>(size)
            }
        }
    }

    data class ContactEventListState(val filter: ContactEventFilter? = null) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the class name before the data, so a null filter round-trips
            // as null without a separate flag.
            out.writeParcelable(filter, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContactEventListState> {
                override fun createFromParcel(parcel: Parcel) = ContactEventListState(
                    parcel.readParcelable(ContactEventListState::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<ContactEventListState>(size)
            }
        }
    }
}
