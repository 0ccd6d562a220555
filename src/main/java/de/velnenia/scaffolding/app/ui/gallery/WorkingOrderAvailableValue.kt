/*
 * Pairs a working order id with its title and parcels the two as consecutive strings.
 */
package de.velnenia.scaffolding.app.ui.gallery

import android.os.Parcel
import android.os.Parcelable

data class WorkingOrderAvailableValue(
    val id: String,
    val title: String
) : Parcelable {
    /**
     * Reads id and then title, the order writeToParcel writes them. The !! throws if either string
     * was written as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkingOrderAvailableValue> {
            override fun createFromParcel(parcel: Parcel): WorkingOrderAvailableValue {
                return WorkingOrderAvailableValue(parcel)
            }

            override fun newArray(size: Int): Array<WorkingOrderAvailableValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
