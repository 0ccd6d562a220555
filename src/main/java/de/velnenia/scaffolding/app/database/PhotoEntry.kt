/*
 * Persists photos as Realm objects tied to a related record through relType and relKey, and
 * converts them into the entry types used elsewhere: live ticker, quotation request file, working
 * order file and minified entries. Companion queries look photos up by uid, by path or by relation
 * prefix. purgeMissingPhotoEntries removes rows whose files are gone. equals uses the file path
 * while the database key is uid, and setPath keeps the path, name and extension together.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.toFileOrNull
import io.realm.Realm
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.getMimeType
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.LongRealmListParceler
import de.velnenia.scaffolding.app.utilities.extensions.inRealmAwait
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.extractMetaData
import de.velnenia.scaffolding.app.utilities.extensions.mimeType
import de.velnenia.scaffolding.app.utilities.extensions.toUriOrNull
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libs.kodatimes.now
import org.joda.time.DateTime

/**
 * Splits entries by whether their path still resolves to an existing file and returns the existing
 * ones in input order; a path that can't be resolved counts as missing.
 */
suspend fun purgeMissingPhotoEntries(entries: List<PhotoEntry>, realm: Realm): List<PhotoEntry> {
    val goodEntries = mutableListOf<PhotoEntry>()
    val badEntries = mutableListOf<PhotoEntry>()

    entries.forEach {
        val file = it.path.toFileOrNull()
        if (file != null && file.exists()) {
            goodEntries += it
        } else {
            badEntries += it
        }
    }

    // Each missing entry is deleted by uid inside the transaction realm, so the deletion goes
    // through tmpRealm and not the realm the entries came from.
    realm.executeAsync { tmpRealm ->
        badEntries.forEach { it.deleteFromRealm(tmpRealm) }
    }

    return goodEntries
}

open class PhotoEntry(
    @PrimaryKey
    var uid: String = UUID.randomUUID().toString(),
    var _filePath: String = "",
    var relType: String = "",
    var relKey: String = "",
    var synced: Boolean = false,
    var sendOnMobile: Boolean = false,
    var description: String = "",
    var uploadTime: String = "",
    var isAnnotated: Boolean = false,
    var latitude: Double? = null,
    var longitude: Double? = null,
    /**
     * PhotoEntry.Origin
     */
    var origin: String = "",
    /**
     * utc
     */
    var creationTime: String = "",
    var shapes: String = "",
    var unmodifiedImage: PhotoEntry? = null,
    // The file id
    var unmodifiedFid: Long? = null,
    var fileName: String = "",
    var fileExtension: String = "",
    var labels: RealmList<Long> = RealmList()
) : RealmObject(), Parcelable {

    enum class Origin(val apiValue: String) {
        FromCamera("photo"),
        FromGallery("cameraRoll"),
        SharedInto("shared")
    }

    /**
     * Deletes by a uid query rather than through this object, so it works on whichever realm is
     * passed in; that realm must be in a write transaction, and no match deletes nothing.
     */
    fun deleteFromRealm(realm: Realm) {
      realm.where(PhotoEntry::class.java).equalTo(PhotoEntry::uid.name, uid).findAll().deleteAllFromRealm()
    }


    /**
     * Equality and hashCode use _filePath, not the uid primary key, so two rows that point at the
     * same file are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PhotoEntry)?._filePath == _filePath
    }

    override fun hashCode(): Int {
        return _filePath.hashCode()
    }

    /**
     * origin stores the enum constant name, not apiValue, so FromGallery is stored as
     * "FromGallery". A blank value gives null, and any other text that doesn't match makes valueOf
     * throw.
     */
    fun getOriginEnum(): Origin? = if (origin.isBlank()) null else PhotoEntry.Origin.valueOf(origin)

    fun setOriginEnum(value: Origin) {
        origin = value.toString()
    }

    val path: Uri
        get() = Uri.parse(_filePath)

    // Ensures _filePath, fileName and fileExtension will always be consistent.
    fun setPath(uri: Uri) {
        _filePath = uri.toString()
        val (displayName, extension) = uri.extractMetaData()
        fileName = displayName
        fileExtension = extension
    }

    /**
     * Rebuilt from relType and relKey on every read; assigning null leaves both fields unchanged.
     */
    var relKeys: RelKeys?
        get() = RelKeys.fromRaw(relType, relKey)
        set(value) {
            if (value == null) return
            relType = value.relType.rawType
            relKey = value.compoundKey
        }

    val isRawMeasurement: Boolean
        get() = isAnnotated && shapes.isBlank()

    /**
     * Updates the synced status of this photo to synced
     */
    fun markSynced(realm: Realm){
        // Sets synced on the row found by uid in the given realm, which Realm allows only inside a
        // write transaction; a missing row is skipped.
        realm.where(PhotoEntry::class.java).equalTo(PhotoEntry::uid.name, uid).findFirst()?.synced = true
    }

    /**
     * Blank shapes give an empty array; text that parses to something other than a JSON array
     * makes asJsonArray throw.
     */
    val shapesArray: JsonArray
        get() = if (shapes.isBlank()) JsonArray() else JsonParser().parse(shapes).asJsonArray

    fun toLiveTickerEntry(): LiveTickerEntry = LiveTickerEntry(
        relKeys = relKeys
    ).apply {
        // A blank creationTime falls back to the current UTC time. The two lines call now
        // separately, so their values can differ slightly.
        timestamp = this@PhotoEntry.creationTime.orNullIfBlank() ?: DateTime.now().toUtc()
        creationTime = this@PhotoEntry.creationTime.orNullIfBlank() ?: DateTime.now().toUtc()
        employeeNo = Prefs.pnr
        description = this@PhotoEntry.description
        filePath = path.toString()
        thumbPath = path.toString()
        mimeType = getMimeType(filePath)
        action = LiveTickerAction.ADD.apiName
        origin = LiveTickerOrigin.Files.apiName
        id = uid
    }

    /**
     * Keeps only the path and unmodifiedFid; the description is always empty here.
     */
    fun toPhotoEntryMinified(): PhotoEntryMinified = PhotoEntryMinified(
        uri = path,
        description = "",
        fid = unmodifiedFid
    )

    fun toQuotationRequestFileEntry(): QuotationRequestFileEntry? {
        val relationKeys = relKeys
        // Only photos related to a quotation request convert; any other relation, or none, gives
        // null.
        if(relationKeys?.relType != RelType.QuotationRequest)
            return null

        // relKey1 must be numeric, otherwise toInt throws NumberFormatException.
        val requestId = relationKeys.relKey1.toInt()

        return QuotationRequestFileEntry().apply {
            this.requestId = requestId
            filePath = this@PhotoEntry._filePath
            uploadTime = this@PhotoEntry.uploadTime
            uploader = Prefs.pnr;
            desc = this@PhotoEntry.description
            mimeType = "image/jpeg"
            fileName = File(filePath).name
        }
    }

    fun toWorkingOrderFileEntry(): WorkingOrderFileEntry? {
        val filePath = _filePath
        // Without relation keys there is nothing to attach the file to, so null is returned.
        val relationKeys = relKeys ?: return null
        val id = WorkingOrderFileEntry.computeIdForUnsyncedFile()
        val relatedType = relationKeys.relType.rawType
        val relatedKey = relationKeys.compoundKey

        val uploadTime = uploadTime.orNullIfBlank() ?: now().toUtc()
        val creationTime = creationTime.orNullIfBlank() ?: now().toUtc()
        val uploader = Prefs.pnr
        val description = description
        // Uses the MIME type derived from the URI when there is one, else image/jpeg.
        val mimeType = filePath.toUriOrNull()?.mimeType() ?: "image/jpeg"
        val fileName = File(filePath).name
        return WorkingOrderFileEntry(
            id = id,
            filePath = filePath,
            fileName = fileName,
            desc = description,
            uploader = uploader,
            uploadTime = uploadTime,
            creationTime = creationTime,
            mimeType = mimeType,
            relType = relatedType,
            relKey = relatedKey
        ).apply {
            // compoundKey carries this photo's uid, which links the working order file back to the
            // photo.
            compoundKey = uid
        }
    }

    /**
     * The field order here must match createFromParcel exactly. Each nullable number is written as
     * a 0/1 presence flag, followed by the value only when it is present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(_filePath)
        out.writeString(relType)
        out.writeString(relKey)
        out.writeInt(if(synced) 1 else 0)
        out.writeInt(if(sendOnMobile) 1 else 0)
        out.writeString(description)
        out.writeString(uploadTime)
        out.writeInt(if(isAnnotated) 1 else 0)
        if(latitude == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        if(longitude == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }
        out.writeString(origin)
        out.writeString(creationTime)
        out.writeString(shapes)
        out.writeParcelable(unmodifiedImage, flags)
        if(unmodifiedFid == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(unmodifiedFid!!)
        }
        out.writeString(fileName)
        out.writeString(fileExtension)
        with(LongRealmListParceler) { labels.write(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoEntry> {
            // Reads in write order. For latitude, longitude and unmodifiedFid, a flag of 0 yields
            // null and no value is read after it.
            override fun createFromParcel(inStream: Parcel) = PhotoEntry(
                uid = inStream.readString(),
                _filePath = inStream.readString(),
                relType = inStream.readString(),
                relKey = inStream.readString(),
                synced = inStream.readInt() != 0,
                sendOnMobile = inStream.readInt() != 0,
                description = inStream.readString(),
                uploadTime = inStream.readString(),
                isAnnotated = inStream.readInt() != 0,
                latitude = if(inStream.readInt() == 0) null else inStream.readDouble(),
                longitude = if(inStream.readInt() == 0) null else inStream.readDouble(),
                origin = inStream.readString(),
                creationTime = inStream.readString(),
                shapes = inStream.readString(),
                unmodifiedImage = inStream.readParcelable<PhotoEntry>(PhotoEntry::class.java.classLoader),
                unmodifiedFid = if (inStream.readInt() == 0) null else inStream.readLong(),
                fileName = inStream.readString(),
                fileExtension = inStream.readString(),
                labels = LongRealmListParceler.create(inStream)!!
            )
            override fun newArray(size: Int) = arrayOfNulls<PhotoEntry>(size)
        }
        /**
         * A null uri gives null. Otherwise this makes a new row with a fresh uid and the given
         * path, marked synced, and copies the relation, description, location, annotation, origin
         * and time fields from photo. shapes, unmodifiedImage, unmodifiedFid and labels are not
         * copied.
         */
        fun createFromUri(uri: Uri?, photo: PhotoEntry): PhotoEntry? = uri?.let {
            PhotoEntry().apply {
                setPath(it)
                synced = true

                relType = photo.relType
                relKey = photo.relKey
                description = photo.description
                latitude = photo.latitude
                longitude = photo.longitude
                isAnnotated = photo.isAnnotated
                sendOnMobile = photo.sendOnMobile
                origin = photo.origin
                creationTime = photo.creationTime
                uploadTime = photo.uploadTime
            }
        }

        // Note: This also fetches related quotation requests or positions.
        suspend fun fetchByKeysTransitiveAwait(keys: RelKeys): List<PhotoEntry> = inRealmAwait { it.where(PhotoEntry::class.java).beginsWith(PhotoEntry::relType.name, keys.relType.rawType).beginsWith(PhotoEntry::relKey.name, keys.compoundKey).awaitAll() }
        /**
         * The relType and relKey matches are prefix matches, so rows whose keys start with
         * keys.compoundKey are included; only rows with synced false are kept.
         */
        suspend fun fetchUnsyncedByKeysTransitiveAwait(keys: RelKeys): List<PhotoEntry> = inRealmAwait { it.where(PhotoEntry::class.java).beginsWith(PhotoEntry::relType.name, keys.relType.rawType).beginsWith(PhotoEntry::relKey.name, keys.compoundKey).equalTo(PhotoEntry::synced.name, false).awaitAll() }

        /**
         * Runs on the main dispatcher. Realm instances are confined to their thread, so realm must
         * be one opened on the main thread.
         */
        suspend fun fetchUnsyncedPhotosAwait(realm: Realm): List<PhotoEntry> = withContext(Dispatchers.Main) {
            realm.where(PhotoEntry::class.java).equalTo(PhotoEntry::synced.name, false).awaitAll()
        }

        suspend fun fetchByUri(uri: Uri): PhotoEntry? = inRealmAwait {
            // Matches the exact string that setPath stores, uri.toString(), so another encoding of
            // the same location won't match.
            it.where(PhotoEntry::class.java).equalTo("_filePath", uri.toString()).awaitFirst()
        }

        suspend fun fetchByUid(uid: String): PhotoEntry? = inRealmAwait {
            it.where(PhotoEntry::class.java).equalTo(PhotoEntry::uid.name, uid).awaitFirst()
        }

        /**
         * Reverses toPhotoEntryMinified: a null uri gives null, and fid goes back into
         * unmodifiedFid.
         */
        fun fromMinifiedPhoto(entryMinified: PhotoEntryMinified): PhotoEntry? = entryMinified.uri?.let { uri ->
            PhotoEntry().apply {
                setPath(uri)
                description = entryMinified.description
                unmodifiedFid = entryMinified.fid
            }
        }
    }
}
