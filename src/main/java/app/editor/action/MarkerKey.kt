/*
 * Parcelable key holding a RowColumn and a Decoration, written as the cell ints and then the
 * Decoration as its own Parcelable.
 */
package app.editor.action

import android.os.Parcel
import android.os.Parcelable
import marker.view.Decoration

data class MarkerKey(val rowColumn: RowColumn, val position: Decoration) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        rowColumn.writeToParcel(out, flags)
        out.writeParcelable(position, flags)
    }

    companion object CREATOR : Parcelable.Creator<MarkerKey> {
        /**
         * Read order must match writeToParcel: the RowColumn, then the Decoration.
         */
        override fun createFromParcel(parcel: Parcel): MarkerKey {
            return MarkerKey(
                RowColumn.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(MarkerKey::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MarkerKey?> {
            return arrayOfNulls(size)
        }
    }

}
