/*
 * Models a cell's border state as either no border or a border at one CellAnchor, and each subtype
 * parcels itself through its own CREATOR.
 */
package marker.view

import android.os.Parcel
import android.os.Parcelable
import de.veltanex.matrix.table.CellAnchor

sealed class Decoration : Parcelable {
    object NoBorder : Decoration() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single int is written only so that NoBorderCreator has a value to read and
            // discard; the object itself carries no state.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NoBorder> = NoBorderCreator()

        private class NoBorderCreator : Parcelable.Creator<NoBorder> {
            override fun createFromParcel(parcel: Parcel): NoBorder {
                parcel.readInt()
                return NoBorder
            }

            override fun newArray(size: Int): Array<out NoBorder?> = arrayOfNulls(size)
        }
    }

    data class Border(val position: CellAnchor) : Decoration() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the anchor's name is stored, and BorderCreator restores it with valueOf.
            out.writeString(position.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Border> = BorderCreator()

            private class BorderCreator : Parcelable.Creator<Border> {
                override fun createFromParcel(parcel: Parcel): Border {
                    return Border(CellAnchor.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<out Border?> = arrayOfNulls(size)
            }
        }
    }
}
