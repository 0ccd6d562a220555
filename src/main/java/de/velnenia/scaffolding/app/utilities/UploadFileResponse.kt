/*
 * Carries a file upload result, built from JSON by a Moshi-generated adapter that maps thumb_path
 * to thumbnail, and passed between Android components as a Parcelable.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFileResponse(
    val fid: Long,
    val filepath: String,
    val compoundKey: String?,
    val filename: String?,
    @Json(name = "thumb_path")
    val thumbnail: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadFileResponse> {
            // Reads values back in the same order writeToParcel writes them; any reordering on
            // either side shifts every field.
            override fun createFromParcel(parcel: Parcel) = UploadFileResponse(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UploadFileResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fid)
        parcel.writeString(filepath)
        parcel.writeString(compoundKey)
        parcel.writeString(filename)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }
}
