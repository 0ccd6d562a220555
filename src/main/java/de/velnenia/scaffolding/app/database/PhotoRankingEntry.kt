/*
 * Holds one row of a photo ranking, built from a JSON object by fromJson, stored through Realm and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the eight fields in the same order and with the same types, or every value after a
 * mismatch lands in the wrong field.
 */
package de.velnenia.scaffolding.app.database

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.utilities.extensions.readStringOrEmpty
import io.realm.RealmObject
import org.json.JSONObject

open class PhotoRankingEntry() : RealmObject(), Parcelable {

    var rank: Int = 0
    var employeeNo: Int = 0
    var displayName: String = ""
    var photoCount: Int = 0
    var likeCount: Int = 0
    var measurementCount: Int = 0
    var total: Int = 0
    var prizeMoney: Int = 0

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; CREATOR builds entries
     * through this constructor.
     */
    constructor(parcel: Parcel) : this() {
        rank = parcel.readInt()
        employeeNo = parcel.readInt()
        displayName = parcel.readStringOrEmpty()
        photoCount = parcel.readInt()
        likeCount = parcel.readInt()
        measurementCount = parcel.readInt()
        total = parcel.readInt()
        prizeMoney = parcel.readInt()
    }

    companion object {
        /**
         * Keys read with getInt or getString throw JSONException when missing or not convertible,
         * so a malformed entry fails instead of quietly becoming zero.
         */
        fun fromJson(json: JSONObject): PhotoRankingEntry {
            return PhotoRankingEntry().apply {
                rank = json.getInt("rank")
                employeeNo = json.getInt("employeeNo")
                displayName = json.getString("displayName")
                photoCount = json.getInt("photoCount")
                likeCount = json.getInt("likeCount")
                // measurementCount and prizeMoney may be absent and then default to 0
                measurementCount = json.optInt("measurementCount")
                total = json.getInt("total")
                prizeMoney = json.optInt("prizeMoney")
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoRankingEntry> {
            override fun createFromParcel(parcel: Parcel): PhotoRankingEntry {
                return PhotoRankingEntry(parcel)
            }

            override fun newArray(size: Int): Array<PhotoRankingEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any nonzero amount, including a negative one, counts as prize money; a missing JSON value
     * gives 0 and so false.
     */
    fun hasPrizeMoney() = prizeMoney != 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rank)
        parcel.writeInt(employeeNo)
        parcel.writeString(displayName)
        parcel.writeInt(photoCount)
        parcel.writeInt(likeCount)
        parcel.writeInt(measurementCount)
        parcel.writeInt(total)
        parcel.writeInt(prizeMoney)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
