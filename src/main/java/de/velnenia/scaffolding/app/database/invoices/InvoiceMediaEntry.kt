/*
 * Keeps one invoice attachment as a Realm record that can also be passed as a Parcelable, with its
 * location held as the string _path and read or set as a Uri. getForInvoice starts a new entry for
 * the current user and the present UTC time. toWorkingOrderFileEntry turns it into the general
 * file entry, deriving the MIME type from isPdf. writeToParcel and CREATOR must list the fields in
 * the same order.
 */
package de.velnenia.scaffolding.app.database.invoices

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.toUtc

import io.realm.RealmObject

import org.joda.time.DateTime

open class InvoiceMediaEntry constructor(
        var fid: Int = -1,
        var invoiceId: Int = -1,
        var uploader: Long = -1,
        var uploadTime: String = "",
        var filename: String = "",
        var description: String = "",
        var _path: String = "",
        var isPdf: Boolean = false
) : RealmObject(), Parcelable {

    fun getPath(): Uri = Uri.parse(_path)

    fun setPath(uri: Uri) = run { _path = uri.toString() }

    /**
     * An uploader of -1, the constructor default, becomes null. Any entry with isPdf false is
     * reported as image/jpeg.
     */
    fun toWorkingOrderFileEntry(): WorkingOrderFileEntry =
            WorkingOrderFileEntry(
                    filePath = _path,
                    fileName = filename,
                    desc = description,
                    uploader = if (uploader != -1L) uploader else null,
                    uploadTime = uploadTime,
                    mimeType = if (isPdf) "application/pdf" else "image/jpeg"
            )

    override fun describeContents() = 0

    /**
     * The order of these writes must match the argument order in createFromParcel, or values land
     * in the wrong fields. isPdf is written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {

            writeInt(fid)
            writeInt(invoiceId)
            writeLong(uploader)
            writeString(uploadTime)
            writeString(filename)
            writeString(description)
            writeString(_path)
            writeInt(if (isPdf) 1 else 0)
        }
    }

    companion object {

        /**
         * fid stays -1, filename and description stay empty and isPdf stays false, so the caller
         * must set them.
         */
        fun getForInvoice(invoiceId: Int, filePath: Uri) =
                InvoiceMediaEntry().apply {
                    this.invoiceId = invoiceId
                    this.uploader = Prefs.pnr
                    this.uploadTime = DateTime.now().toUtc()

                    setPath(filePath)
                }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceMediaEntry> {

            // Reads the fields back in writeToParcel order. readString()!! throws if a null string
            // comes back.
            override fun createFromParcel(source: Parcel) = InvoiceMediaEntry(
                    source.readInt(),
                    source.readInt(),
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<InvoiceMediaEntry>(size)
        }
    }
}
