/*
 * Holds one measured segment and parcels it by hand. writeToParcel writes the index, both end
 * points through Vec3's own writeToParcel, and the distance; the private constructor reads them
 * back through Vec3.CREATOR.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class Line(
    val index: Int,
    val from: Vec3,
    val to: Vec3,
    val distance: Float
) : Parcelable
{

    // Reads in the same order writeToParcel writes, so the two methods must change together.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Vec3.CREATOR.createFromParcel(parcel),
        Vec3.CREATOR.createFromParcel(parcel),
        parcel.readFloat()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        from.writeToParcel(out, flags)
        to.writeToParcel(out, flags)
        out.writeFloat(distance)
    }

    // Naming the companion CREATOR gives Line the static CREATOR field that Parcelable requires.
    companion object CREATOR : Parcelable.Creator<Line> {
        override fun createFromParcel(parcel: Parcel): Line =
            Line(parcel)

        override fun newArray(size: Int): Array<Line?> =
            arrayOfNulls(size)
    }
}
