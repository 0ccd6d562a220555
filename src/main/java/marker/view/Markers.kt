/*
 * Wraps a list of markers with an enabled flag, parcels them as a count, then each marker inline,
 * then the flag, and builds a short summary text.
 */
package marker.view

import android.os.Parcel
import android.os.Parcelable

data class Markers(
    val markers: List<Marker2>,
    val isEnabled: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(markers.size)
        markers.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isEnabled) 1 else 0)
    }

    /**
     * With abbreviations "A" and "B" this gives "2 • A, B"; if every abbreviation is blank, "2 • "
     * is trimmed to "2", and an empty list gives "0".
     */
    fun summary() = markers.size.toString().plus(" • ").plus(visibleAbbreviations()).trimEnd(' ', '•')

    fun hasMarkers(): Boolean = markers.isNotEmpty()

    private fun visibleAbbreviations() = markers
        .filterNot { it.abbreviation.isBlank() }
        .joinToString { it.abbreviation }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Markers> = MarkersCreator()

        private class MarkersCreator : Parcelable.Creator<Markers> {
            override fun createFromParcel(parcel: Parcel): Markers {
                val count = parcel.readInt()
                return Markers(
                    MutableList(count) { Marker2.CREATOR.createFromParcel(parcel) },
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out Markers?> = arrayOfNulls(size)
        }
    }
}
