/*
 * Mutable row and column pair that parcels as two ints, row then column; addRows and addColumns
 * return shifted copies rather than changing this one.
 */
package app.editor.action

import android.os.Parcel
import android.os.Parcelable

data class RowColumn(var row: Int, var column: Int) : Parcelable {

    /**
     * Negative counts shift backward, e.g. (2,3).addRows(-1) gives (1,3).
     */
    fun addRows(rows: Int): RowColumn {
        return copy(row = row + rows)
    }

    fun addColumns(columns: Int): RowColumn {
        return copy(column = column + columns)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(row)
        out.writeInt(column)
    }

    companion object CREATOR : Parcelable.Creator<RowColumn> {
        override fun createFromParcel(parcel: Parcel): RowColumn {
            // Kotlin evaluates arguments left to right, so the first int read becomes the row,
            // matching writeToParcel.
            return RowColumn(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RowColumn?> {
            return arrayOfNulls(size)
        }
    }

}
