/*
 * Carries a photo's URI, description and optional file id across Parcels, as the light form that
 * PhotoEntry converts to and from.
 */
package de.velnenia.scaffolding.app.database

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PhotoEntryMinified(val uri: Uri?, val description: String, val fid: Long? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. fid is written as a 0/1 presence flag followed
     * by the long only when present, and writeParcelable handles a null uri.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(description)
        if (fid != null) {
            dest.writeInt(1)
            dest.writeLong(fid)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEntryMinified> = object : Parcelable.Creator<PhotoEntryMinified> {
            override fun createFromParcel(source: Parcel): PhotoEntryMinified {
                val uri = source.readParcelable<Uri>(PhotoEntryMinified::class.java.classLoader)
                // readString()!! throws if the description was written as null.
                val description = source.readString()!!
                val fid = if (source.readInt() == 0) null else source.readLong()
                return PhotoEntryMinified(uri, description, fid)
            }

            override fun newArray(size: Int): Array<PhotoEntryMinified?> {
                return arrayOfNulls(size)
            }
        }
    }
}
