package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust.SelectMemberToAdjustTimeUI
import de.velnenia.scaffolding.app.ui.gpsEntityMap.QueryValues
import kotlinx.parcelize.Parcelize

sealed class ActivityState : Parcelable {

    data class SelectMemberToEditTimeState(
        val params: SelectMemberToAdjustTimeUI.Companion.Params
    ) : ActivityState() {
        override fun describeContents(): Int = 0

        /**
         * Only the params are written, delegating to their own writeToParcel, so the creator below
         * must read them back through Params.CREATOR with nothing before or after.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            params.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectMemberToEditTimeState> {
                override fun createFromParcel(parcel: Parcel) = SelectMemberToEditTimeState(
                    params = SelectMemberToAdjustTimeUI.Companion.Params.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<SelectMemberToEditTimeState?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class WebViewState(
        val url: String,
        val title: String
    ) : ActivityState() {
        override fun describeContents() = 0

        /**
         * Url and title are written in this order and read back in the same order; both must be
         * non-null, since the creator asserts non-null on read and throws otherwise.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WebViewState> {
                override fun createFromParcel(parcel: Parcel): WebViewState = WebViewState(
                    url = parcel.readString()!!,
                    title = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<WebViewState?> = arrayOfNulls(size)
            }
        }
    }

    object DashboardState : ActivityState() {
        override fun describeContents(): Int = 0

        // The singleton carries no data; a fixed marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardState> {
            // The marker int is read and discarded so the parcel position advances past what
            // writeToParcel wrote; the same singleton is always returned.
            override fun createFromParcel(parcel: Parcel): DashboardState {
                parcel.readInt()
                return DashboardState
            }

            override fun newArray(size: Int): Array<DashboardState?> = arrayOfNulls(size)
        }
    }

    object PermissionState : ActivityState() {
        override fun describeContents(): Int = 0

        // The singleton carries no data; a fixed marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionState> {
            // Reads past the marker int written above; the result is always the single
            // PermissionState instance.
            override fun createFromParcel(parcel: Parcel): PermissionState {
                parcel.readInt()
                return PermissionState
            }

            override fun newArray(size: Int): Array<PermissionState?> = arrayOfNulls(size)
        }
    }

    object LandingPageState : ActivityState() {
        override fun describeContents(): Int = 0

        // The singleton carries no data; a fixed marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LandingPageState> {
            // Reads past the marker int written above; the result is always the single
            // LandingPageState instance.
            override fun createFromParcel(parcel: Parcel): LandingPageState {
                parcel.readInt()
                return LandingPageState
            }

            override fun newArray(size: Int): Array<LandingPageState?> = arrayOfNulls(size)
        }
    }

    /**
     * The nullable project number is written as a flag int followed by the long only when present;
     * createFromParcel must read the flag first and read the long only when the flag is non-zero,
     * or later fields would be misaligned.
     */
    data class AttendanceReportState(val projectNo: Long? = null) : ActivityState() {
        override fun describeContents() = 0

        // A leading 0 marks a missing project number, 1 is followed by the value.
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (projectNo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(projectNo)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AttendanceReportState> {
                override fun createFromParcel(parcel: Parcel): AttendanceReportState {
                    // Any non-zero flag is treated as present, so only the writer's 0 yields a
                    // null project number.
                    return AttendanceReportState(
                        projectNo = if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<AttendanceReportState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcelize generates the parcel code here, so every element of queryValues must itself be
     * parcelable.
     */
    @Parcelize
    data class GpsMapEntityState(
        val queryValues: List<QueryValues>
    ) : ActivityState()

    @Parcelize
    data class RoomStructureListState(
        val projectName: String,
        val projectId: Long
    ) : ActivityState()

    /**
     * Parcelize requires keys to be a type it can write, such as a Parcelable or Serializable.
     */
    @Parcelize
    data class PerformanceRecordListState(
        val toolbarSubtitle: String,
        val keys: RelKeys
    ) : ActivityState()
}
