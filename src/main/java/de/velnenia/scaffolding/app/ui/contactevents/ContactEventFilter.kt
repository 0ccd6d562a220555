/*
 * Holds three nullable Long keys for filtering contact events and lets Android pass them through a
 * Parcel. The secondary constructor, reached through CREATOR, reads the values back in the same
 * order writeToParcel writes them.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.os.Parcel
import android.os.Parcelable

data class ContactEventFilter(val customerNo: Long? = null, val projectNo: Long? = null, val requestNo: Long? = null) : Parcelable {

    /**
     * The reads must stay in writeToParcel's order, and the safe cast turns a written null back
     * into null instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(customerNo)
        parcel.writeValue(projectNo)
        parcel.writeValue(requestNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactEventFilter> {
        override fun createFromParcel(parcel: Parcel): ContactEventFilter {
            return ContactEventFilter(parcel)
        }

        override fun newArray(size: Int): Array<ContactEventFilter?> {
            return arrayOfNulls(size)
        }
    }

}
