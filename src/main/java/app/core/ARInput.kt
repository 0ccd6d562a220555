/*
 * Holds an identifier and display string for an input, which it can write out as a JSON object or
 * pass through a Parcel.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class ArInput(
    val id: String,
    val displayString: String
)
    :
    Parcelable
{

    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("displayString", displayString)

    // Reads the id and then the display string, the order writeToParcel writes them in; a null
    // string read here throws.
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayString)
    }

    companion object CREATOR : Parcelable.Creator<ArInput> {
        override fun createFromParcel(parcel: Parcel) =
            ArInput(parcel)

        override fun newArray(size: Int): Array<ArInput?> =
            arrayOfNulls(size)
    }
}
