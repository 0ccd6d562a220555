/*
 * Carries a document id and a subtitle across Android component boundaries as a Parcelable.
 * writeToParcel and CREATOR must write and read the two strings in the same order.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.os.Parcel
import android.os.Parcelable

class DocumentDetailParams(val documentId: String, val subtitle: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(documentId)
            writeString(subtitle)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDetailParams> = object : Parcelable.Creator<DocumentDetailParams> {
            // Reads documentId first and subtitle second, matching the write order. The !!
            // assertions throw a NullPointerException if a null string is read.
            override fun createFromParcel(source: Parcel): DocumentDetailParams
                    = DocumentDetailParams(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<DocumentDetailParams?>
                    = arrayOfNulls(size)
        }

        fun getParams(documentId: String, subtitle: String) = DocumentDetailParams(documentId, subtitle)
    }
}
