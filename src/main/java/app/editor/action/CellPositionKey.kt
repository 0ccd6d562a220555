/*
 * Parcelable key pairing a RowColumn with a Decoration; the two ints go first, then the Decoration
 * as a nested Parcelable.
 */
package app.editor.action

import android.os.Parcel
import android.os.Parcelable
import marker.view.Decoration

data class CellPositionKey(val rowColumn: RowColumn, val position: Decoration) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        rowColumn.writeToParcel(out, flags)
        out.writeParcelable(position, flags)
    }

    companion object CREATOR : Parcelable.Creator<CellPositionKey> {
        /**
         * Fields are read back in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): CellPositionKey {
            return CellPositionKey(
                RowColumn.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(CellPositionKey::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CellPositionKey?> {
            return arrayOfNulls(size)
        }
    }

}
