/*
 * Holds a cell's decoration type, color and layer, and writes them to an Android Parcel in that
 * order; CREATOR reads them back in the same order.
 */
package marker.view

import android.os.Parcel
import android.os.Parcelable
import marker.MarkerDecorationType

data class CellDecoration(val type: MarkerDecorationType, val color: String, val layer: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is written by its name, and createFromParcel rebuilds it with valueOf, which
        // throws if no constant has that name.
        out.writeString(type.name)
        out.writeString(color)
        out.writeInt(layer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CellDecoration> = CellDecorationCreator()

        private class CellDecorationCreator : Parcelable.Creator<CellDecoration> {
            override fun createFromParcel(parcel: Parcel): CellDecoration {
                return CellDecoration(MarkerDecorationType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<out CellDecoration?> = arrayOfNulls(size)
        }
    }
}
