/*
 * Describes a gable type by id, name and abbreviation and parcels them as a long then two strings,
 * an order the creator reads back field by field; Gable embeds it by calling these methods
 * directly.
 */
package gable

import android.os.Parcel
import android.os.Parcelable

data class GableType(val id: Long,
                val name: String,
                val abbreviation: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(abbreviation)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<GableType> =
                GableTypeCreator()

        private class GableTypeCreator : Parcelable.Creator<GableType> {
            override fun createFromParcel(parcel: Parcel): GableType {
                // A null string read here throws NullPointerException through the !! checks.
                return GableType(parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!)

            }

            override fun newArray(size: Int): Array<GableType?> {
                return Array(size)  { _ -> null }
            }
        }
    }
}
