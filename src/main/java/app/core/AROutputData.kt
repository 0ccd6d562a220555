/*
 * Bundles three Uris (raw, annotated, log) with the shapes they describe, so that they can travel
 * together through a Parcel.
 */
package app.core

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ArOutputData(
    val uriRaw: Uri,
    val uriAnnotated: Uri,
    val uriLog: Uri,
    val shapes: List<ShapeOutput>
) : Parcelable
{

    // Reads the three Uris in the order writeToParcel writes them, then the shape count, then that
    // many shapes; the two methods must change together or fields land in the wrong place.
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(ArOutputData::class.java.classLoader)!!,
        parcel.readParcelable(ArOutputData::class.java.classLoader)!!,
        parcel.readParcelable(ArOutputData::class.java.classLoader)!!,
        MutableList(parcel.readInt()) {
            // Each shape is read in place through ShapeOutput's own parcel format, with no type
            // marker.
            ShapeOutput.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uriRaw, flags)
        out.writeParcelable(uriAnnotated, flags)
        out.writeParcelable(uriLog, flags)
        // The count lets the reader know how many shapes follow.
        out.writeInt(shapes.size)
        shapes.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ArOutputData> {
        override fun createFromParcel(parcel: Parcel): ArOutputData =
            ArOutputData(parcel)

        override fun newArray(size: Int): Array<ArOutputData?> =
            arrayOfNulls(size)
    }
}
