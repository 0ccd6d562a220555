package app.core

import android.os.Parcel
import android.os.Parcelable
import jb.c_2

data class ARInput(
    val id: String,
    val displayString: String
)
    :
    Parcelable
{

    // JSON keys match the property names.
    fun toJson(): c_2 = c_2()
        .N("id", id)
        .N("displayString", displayString)

    // Reads the fields in the same order writeToParcel writes them; a missing string throws.
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayString)
    }

    companion object CREATOR : Parcelable.Creator<ARInput> {
        override fun createFromParcel(parcel: Parcel) =
            ARInput(parcel)

        override fun newArray(size: Int): Array<ARInput?> =
            arrayOfNulls(size)
    }
}
