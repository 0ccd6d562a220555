/*
 * Describes a marker with an id, names, the set of decorations it applies to and an optional cell
 * decoration, and parcels all of them. Identity rests on id alone: equals and hashCode ignore
 * every other field, so two markers with the same id but different names are equal and collapse in
 * a set. writeToParcel and MarkerCreator must keep the same field order.
 */
package marker.view

import android.os.Parcel
import android.os.Parcelable

data class Marker2(
    val id: Long,
    val name: String,
    val abbreviation: String,
    val applicableOrigin: Set<Decoration>,
    val decoration: CellDecoration?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = id == (other as? Marker2)?.id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String =
        "Marker(id=$id, name=$name, abbreviation=$abbreviation, applicableOrigin=$applicableOrigin, decoration=$decoration)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(abbreviation)
        out.writeInt(applicableOrigin.size)
        // writeParcelable also records each element's class name, so readParcelable can pick the
        // matching subtype's CREATOR.
        applicableOrigin.forEach { out.writeParcelable(it, flags) }
        // A 0 or 1 flag comes before the optional decoration, which is then written inline without
        // a class name.
        if (decoration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            decoration.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marker2> = MarkerCreator()

        private class MarkerCreator : Parcelable.Creator<Marker2> {
            override fun createFromParcel(parcel: Parcel): Marker2 {
                return Marker2(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { count ->
                        LinkedHashSet<Decoration>(count)
                            .also { result ->
                                repeat(count) {
                                    // The count read above presizes the set and bounds this loop,
                                    // and the set keeps insertion order.
                                    result.add(parcel.readParcelable(Marker2::class.java.classLoader))
                                }
                            }
                    },
                    if (parcel.readInt() == 0) null else CellDecoration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<out Marker2?> = arrayOfNulls(size)
        }
    }
}
