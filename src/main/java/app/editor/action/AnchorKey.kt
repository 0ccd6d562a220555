/*
 * Parcelable key pairing a RowColumn with a CellAnchor, parcelled as the row and column ints
 * followed by the anchor's enum name.
 */
package app.editor.action

import android.os.Parcel
import android.os.Parcelable
import de.veltanex.matrix.table.CellAnchor

data class AnchorKey(val rowColumn: RowColumn, val position: CellAnchor) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        rowColumn.writeToParcel(out, flags)
        // The anchor is stored by name, so valueOf on the read side throws if the name is unknown.
        out.writeString(position.name)
    }

    companion object CREATOR : Parcelable.Creator<AnchorKey> {
        override fun createFromParcel(parcel: Parcel): AnchorKey {
            // Reads must follow the write order: the RowColumn first, then the anchor name.
            return AnchorKey(
                RowColumn.CREATOR.createFromParcel(parcel),
                CellAnchor.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AnchorKey?> {
            return arrayOfNulls(size)
        }
    }

}
