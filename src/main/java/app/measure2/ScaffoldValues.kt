/*
 * Carries a project, intnr and lvid along with spinner entries as a Parcelable. It writes three
 * longs and then the string list, and the secondary constructor reads them back in that same
 * order.
 */
package app.measure2

import android.os.Parcel
import android.os.Parcelable

data class ScaffoldValues(
    val project: Long,
    val intnr: Long,
    val lvid: Long,
    val spinnerItems: List<String>
): Annotated {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.strings
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(project)
        dest.writeLong(intnr)
        dest.writeLong(lvid)
        dest.writeList(spinnerItems)
    }

    companion object ScaffoldValuesCompanion {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScaffoldValues> = object : Parcelable.Creator<ScaffoldValues> {
            override fun createFromParcel(source: Parcel): ScaffoldValues = ScaffoldValues(source)
            override fun newArray(size: Int): Array<ScaffoldValues?> = arrayOfNulls(size)
        }
    }
}
