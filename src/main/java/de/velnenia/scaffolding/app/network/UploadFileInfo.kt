/*
 * Builds the key-value parameter lists that describe a file upload, and carries an upload target
 * between Android components. An UploadFileInfo holds the target rel type and key, a description,
 * and an optional category, labels and permission group ids. The companion factories fill these in
 * for documentation, chat rooms, invoices, profile pictures or any RelKeys. toParams turns an
 * instance, together with a file Uri and a filename, into pairs, adding EXIF data, the last device
 * location and the uploader from Prefs. createParamsForPhoto builds a similar list directly from a
 * PhotoEntry. The hand-written Parcelable code must read fields in exactly the order it writes
 * them.
 */
package de.velnenia.scaffolding.app.network

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.fileExifData
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust

/**
 * relType and relKey name the record the file is attached to. The parcel format keeps a null
 * labels or permissionGroupIds list apart from an empty one.
 */
data class UploadFileInfo(
    val relType: String,
    val relKey: String,
    val description: String,
    val category: String? = null,
    val labels: List<Long>? = null,
    val permissionGroupIds: List<Long>? = null,
) : Parcelable {

    @Suppress("unused")
    fun toParams(
        uri: Uri,
        filename: String,
    ): MutableList<Pair<String, String>> {
        // These four pairs always come first, and the optional pairs below are appended after them
        // in code order.
        val params = mutableListOf(
            "rel_type" to relType,
            "rel_key" to relKey,
            "filename" to filename,
            "uploader" to Prefs.pnr.toString(),
        )

        // EXIF coordinates win; the last known device location is only a fallback
        val (exifLatitude, exifLongitude, exifDateTime) = uri.fileExifData()
        // Latitude and longitude fall back separately, so a file with only an EXIF latitude gets
        // paired with the device's last longitude.
        val lastLocation = VeroApp.lastLocation
        (exifLatitude ?: lastLocation?.latitude)?.let { lat ->
            params += ("gpsLatitude" to lat.toString())
        }
        (exifLongitude ?: lastLocation?.longitude)?.let { lon ->
            params += ("gpsLongitude" to lon.toString())
        }
        // creation_time comes only from EXIF, so without an EXIF date the key is left out
        // entirely.
        exifDateTime?.let { dateTime ->
            params += ("creation_time" to dateTime)
        }

        // origin is fixed to "shared" here, while createParamsForPhoto takes it from the photo.
        params += "origin" to "shared"
        if (description.isNotBlank()) params += ("description" to description)
        // Each label becomes its own repeated "labels[]" pair, so labels [3, 9] add "labels[]"→"3"
        // and "labels[]"→"9".
        if (labels.isNotNullOrEmpty()) {
            labels?.forEach {
                params += "labels[]" to it.toString()
            }
        }
        // joinToString uses its default ", " separator, so ids [4, 12] are sent as the single
        // value "4, 12".
        if (permissionGroupIds.isNotNullOrEmpty()) params += "group_ids" to permissionGroupIds!!.joinToString()
        if (category != null) {
            params += "category" to category
        }
        return params
    }

    companion object {

        /**
         * When the photo has no relKeys, rel_type falls back to RelType.Project and rel_key to an
         * empty string. Values are typed Any, so labels pass through without conversion.
         */
        fun createParamsForPhoto(raw: Boolean, photo: PhotoEntry): MutableList<Pair<String, Any>> {
            val relType = photo.relKeys?.relType ?: RelType.Project
            val relKey = photo.relKeys?.compoundKey ?: ""
            val params = mutableListOf<Pair<String, Any>>(
                "rel_type" to relType.rawType,
                "rel_key" to relKey,
                "filename" to "image.jpeg",
                "uploader" to Prefs.pnr.toString(),
            )

            if (photo.latitude != null) {
                params += ("gpsLatitude" to photo.latitude.toString())
                params += ("gpsLongitude" to photo.longitude.toString())
            }
            photo.getOriginEnum()?.let { params += "origin" to it.apiValue }
            if (photo.description.isNotBlank()) params += "description" to photo.description
            // An annotated photo gets "measurement_raw" when raw is true and "measurement"
            // otherwise. A photo that is not annotated gets no category.
            if (photo.isAnnotated && raw) {
                //add raw tag
                params += "category" to "measurement_raw"
            } else if (photo.isAnnotated) {
                //add normal tag
                params += "category" to "measurement"
            }
            // The stored time is parsed by fromServerDateTimeRobust and written back out as
            // "yyyy-MM-dd HH:mm:ss". A blank creationTime omits the key.
            if (photo.creationTime.isNotBlank()) {
                params += ("creation_time" to photo.creationTime.fromServerDateTimeRobust().toString("yyyy-MM-dd HH:mm:ss"))
            }
            if (photo.labels.isNotEmpty()) {
                photo.labels.forEach {
                    params += ("labels[]" to it)
                }
            }
            return params
        }

        /**
         * Returns null when the photo has no relKeys, unlike createParamsForPhoto, which falls
         * back to a project target.
         */
        fun getForPhoto(photo: PhotoEntry): UploadFileInfo? = photo.relKeys?.let {
            getForRelKeys(it, photo.description)
        }

        fun getForDocumentation(documentationId: Long, desc: String = "", category: String? = null): UploadFileInfo {
            return UploadFileInfo("dynamic_documentation", documentationId.toString(), desc, category)
        }

        /**
         * Feedback uploads use a fixed list with no rel type, rel key or uploader.
         */
        fun getForFeedback(): FileApi.UploadParams.PlainParams = FileApi.UploadParams.PlainParams(
            mutableListOf(
                "platform" to "Android",
                "name" to "image",
                "type" to "image/jpeg",
            )
        )

        fun getForInvoice(invoiceId: Int, description: String = "") =
            getForRelKeys(RelKeys.forInvoice(invoiceId.toLong()), description, "invoice")

        fun getForChatRooms(chatRoomId: Long, desc: String = "", category: String? = null): UploadFileInfo {
            return UploadFileInfo("chat_room", chatRoomId.toString(), desc, category)
        }

        fun getForProfilePictureEmployee(employeeId: Long, description: String) =
            getForRelKeys(RelKeys.forEmployee(employeeId), description, "profile_picture")

        fun getForProfilePictureResource(resourceId: Long, description: String) =
            getForRelKeys(RelKeys.forResource(resourceId), description, "profile_picture")

        @Suppress("SameParameterValue")
        fun getForRelKeys(relKeys: RelKeys, desc: String = "", category: String? = null): UploadFileInfo {
            return UploadFileInfo(relKeys.relType.rawType, relKeys.compoundKey, desc, category)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadFileInfo> {
            // The reads must mirror writeToParcel exactly. The first three strings use !! because
            // they were written from non-null properties.
            override fun createFromParcel(parcel: Parcel): UploadFileInfo {
                val relType = parcel.readString()!!
                val relKey = parcel.readString()!!
                val description = parcel.readString()!!
                val category = parcel.readString()

                // A presence flag is read first, then a size and that many longs; a flag of 0
                // restores null.
                val labels = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Long>(size).apply {
                        repeat(size) {
                            add(parcel.readLong())
                        }
                    }
                } else {
                    null
                }

                val permissionGroupIds = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Long>(size).apply {
                        repeat(size) {
                            add(parcel.readLong())
                        }
                    }
                } else {
                    null
                }

                return UploadFileInfo(relType, relKey, description, category, labels, permissionGroupIds)
            }

            override fun newArray(size: Int): Array<UploadFileInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is four strings, then for each list a flag (0 for null, 1 for present), its size
     * and its longs. For example, labels [5, 7] write 1, 2, 5, 7. An empty list writes 1, 0 and is
     * read back as empty, not null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(relType)
        out.writeString(relKey)
        out.writeString(description)
        out.writeString(category)
        if (labels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(labels.size)
            labels.forEach {
                out.writeLong(it)
            }
        }
        if (permissionGroupIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(permissionGroupIds.size)
            permissionGroupIds.forEach {
                out.writeLong(it)
            }
        }
    }
}
