/*
 * A three-float vector that can be parcelled, written and read as x, y, z.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class Vec3(
    val x: Float,
    val y: Float,
    val z: Float
) : Parcelable
{

    // Reads the floats in the order writeToParcel writes them; any other order would silently swap
    // the components.
    private constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeFloat(z)
    }

    companion object CREATOR : Parcelable.Creator<Vec3> {
        override fun createFromParcel(parcel: Parcel): Vec3 =
            Vec3(parcel)

        override fun newArray(size: Int): Array<Vec3?> =
            arrayOfNulls(size)
    }
}
