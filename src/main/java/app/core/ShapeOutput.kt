/*
 * Describes a detected shape: an id and type, its edges as 2D and 3D lines, its perimeter and
 * area, and the inputs attached to it. It crosses a Parcel as strings, count-prefixed lists and
 * floats.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class ShapeOutput(
    val id: String,
    val type: String,
    val lines2D: List<Line>,
    val lines3D: List<Line>,
    val perimeter: Float,
    val area: Float,
    val attached: List<ArInput>
) : Parcelable
{

    // Reads in the exact order that writeToParcel writes: id, type, the 2D lines, the 3D lines,
    // perimeter, area and then the attached inputs. Each list is read as a count followed by that
    // many elements. Reordering either side silently misreads every later field.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { Line.CREATOR.createFromParcel(parcel) },
        MutableList(parcel.readInt()) { Line.CREATOR.createFromParcel(parcel) },
        parcel.readFloat(),
        parcel.readFloat(),
        MutableList(parcel.readInt()) { ArInput.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeInt(lines2D.size)
        // Each line is written inline by its own writeToParcel, so Line's parcel format is part of
        // this one.
        lines2D.forEach { it.writeToParcel(out, flags) }
        out.writeInt(lines3D.size)
        lines3D.forEach { it.writeToParcel(out, flags) }
        out.writeFloat(perimeter)
        out.writeFloat(area)
        out.writeInt(attached.size)
        attached.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ShapeOutput> {
        override fun createFromParcel(parcel: Parcel): ShapeOutput =
            ShapeOutput(parcel)

        override fun newArray(size: Int): Array<ShapeOutput?> =
            arrayOfNulls(size)
    }
}
