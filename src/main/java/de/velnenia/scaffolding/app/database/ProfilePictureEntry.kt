/*
 * Realm model for a profile picture, one row per pnr because pnr is the primary key. An entry is
 * built either from a server JSON object, which marks it synced, or from a local Uri for the
 * current Prefs.pnr, which leaves it unsynced. Setting path also fills fileName and fileExtension
 * from the Uri's metadata. Lookups switch to the main dispatcher, await the first match and close
 * their Realm instance through use.
 */
package de.velnenia.scaffolding.app.database

import android.net.Uri
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.extractMetaData
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ProfilePictureEntry : RealmObject() {

    companion object {

        suspend fun fetchOwnProfilePictureAwait(): ProfilePictureEntry? =
            fetchPictureByPnrAwait(Prefs.pnr)

        /**
         * Returns null when no stored entry has this pnr.
         */
        suspend fun fetchPictureByPnrAwait(pnr: Long): ProfilePictureEntry? =
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where(ProfilePictureEntry::class.java)
                        .equalTo(ProfilePictureEntry::pnr.name, pnr)
                        .awaitFirst()
                }
            }

        fun pictureFromJson(json: JSONObject, pnr: Long) = ProfilePictureEntry().apply {
            this.pnr = pnr
            fid = json.getLong("fid")
            path = Uri.parse(json.getString("file_path"))
            uploadTime = json.getString("upld_time")
            // optString tolerates a missing "descr" key, while getLong and getString throw
            // JSONException when their keys are absent.
            description = json.optString("descr")
            synced = true
        }

        /**
         * Keeps the defaults fid -1 and synced false.
         */
        fun pictureFromUri(uri: Uri) = ProfilePictureEntry().apply {
            pnr = Prefs.pnr
            path = uri
        }
    }

    @PrimaryKey
    var pnr: Long = -1

    var fid: Long = -1

    /**
     * Realm persists only this string; path is a computed view over it.
     */
    var _path: String = ""

    var uploadTime: String = ""

    var synced = false

    var description: String = ""

    var fileName: String = ""

    var fileExtension: String = ""

    // Stores the uri and takes file name and extension from its metadata
    var path: Uri
        set(value) {
            _path = value.toString()
            val (name, extension) = value.extractMetaData()
            fileName = name
            fileExtension = extension
        }
        get() = Uri.parse(_path)

    /**
     * If fileName is empty, the fixed default is used even when an extension is stored.
     */
    private val fileNameWithExtension: String
    get() = if (fileName.isNotEmpty()) fileName + fileExtension else "profile_picture.jpg"

    fun toMultipartParams() = listOf("filename" to fileNameWithExtension)
}
