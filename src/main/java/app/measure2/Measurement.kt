/*
 * Holds one measurement: an id, a service number, an amount and three dimensions. It moves through
 * Parcel and JSON. writeToParcel and the Parcel constructor must keep the same field order, two
 * strings and then four doubles, or the fields read back shifted.
 */
package app.measure2

import android.os.Parcel
import android.os.Parcelable

import com.github.salomonbrys.kotson.jsonObject

data class Measurement(
    val id: String,
    val serviceNumber: String,
    val amount: Double,
    val length: Double,
    val depth: Double,
    val height: Double
): Annotated{
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(id)
        writeString(serviceNumber)
        writeDouble(amount)
        writeDouble(length)
        writeDouble(depth)
        writeDouble(height)
    }

    /**
     * The id is written under the JSON key "name".
     */
    fun toJsonObject() = jsonObject(
        "name" to id,
        "serviceNumber" to serviceNumber,
        "amount" to amount,
        "length" to length,
        "depth" to depth,
        "height" to height
    )

    /**
     * A null string read from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel): this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Two measurements are equal when their ids match, even if other fields differ. hashCode uses
     * only the id, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        // A null or non-Measurement argument casts to null and so compares unequal.
        return id == (other as? Measurement)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<Measurement> {
            override fun createFromParcel(parcel: Parcel): Measurement {
                return Measurement(parcel)
            }

            override fun newArray(size: Int): Array<Measurement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
