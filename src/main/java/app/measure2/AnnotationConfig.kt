/*
 * The config goes into a Parcel as two ints, shapeColor then thickness. The Parcel constructor
 * that CREATOR calls reads them back in the same order.
 */
package app.measure2

import android.os.Parcel
import android.os.Parcelable

/**
 * Colour and stroke thickness that new shapes are drawn with; travels to the measure screen in its
 * start intent and back in the result.
 */
data class AnnotationConfig(
    val shapeColor: Int,
    val thickness: Int = 3
) : Annotated {
    /**
     * The reads must follow the order of writeToParcel; swapping them would swap colour and
     * thickness on the receiving side.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shapeColor)
        dest.writeInt(thickness)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnnotationConfig> {
            override fun createFromParcel(parcel: Parcel): AnnotationConfig = AnnotationConfig(parcel)

            override fun newArray(size: Int): Array<AnnotationConfig?> = arrayOfNulls(size)
        }
    }
}
