/*
 * Parcelled by hand: type and then name are written, and CREATOR reads them back in that order.
 * readString()!! throws if the name comes back null, and id returns the same value as type.
 */
package anchor

import android.os.Parcel
import android.os.Parcelable

/** An anchor type offered for the matrix measurement. */
data class AnchorType(
    val type: Long,
    val name: String,
) : Parcelable {

    val id: Long get() = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(type)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorType> = object : Parcelable.Creator<AnchorType> {
            override fun createFromParcel(parcel: Parcel): AnchorType = AnchorType(parcel.readLong(), parcel.readString()!!)

            override fun newArray(size: Int): Array<AnchorType?> = arrayOfNulls(size)
        }
    }
}
