/*
 * Holds a gable's height, width, type and sort order and parcels them; writeToParcel and the
 * creator must keep one field order: height, width, the nested GableType, then sortOrder.
 */
package gable

import android.os.Parcel
import android.os.Parcelable

data class Gable(val height: Int,
                val width: Int,
                val type: GableType,
                val sortOrder: Int = nextSortOrder++): Parcelable {

    val heightValue: Int
        get() = height

    val widthValue: Int
        get() = width

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(height)
        out.writeInt(width)
        type.writeToParcel(out, flags)
        out.writeInt(sortOrder)
    }

    companion object {
        private var nextSortOrder = 0

        @JvmField final val CREATOR: Parcelable.Creator<Gable> =
                GableCreator()

        private class GableCreator : Parcelable.Creator<Gable> {
            override fun createFromParcel(parcel: Parcel): Gable {
                return Gable(parcel.readInt(),
                            parcel.readInt(),
                            GableType.CREATOR.createFromParcel(parcel),
                            parcel.readInt())

            }

            override fun newArray(size: Int): Array<Gable?> {
                return Array(size)  { _ -> null }
            }
        }
    }
}
