/*
 * Stores one measurement line as a Realm object keyed by a random offline UUID, with a backlink to
 * the scaffold entries that list it. Entries built from server JSON through fromJson are marked
 * synced and given a composite id. toJson sends back only the item type and the four quantity
 * dimensions. A companion query counts stored entries per service sheet.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import org.json.JSONObject
import java.util.UUID

open class MeasurementEntry : RealmObject() {

    /**
     * Realm fills this with every ScaffoldEntry whose scaffolds field contains this entry.
     */
    @LinkingObjects("scaffolds")
    val scaffold: RealmResults<ScaffoldEntry>? = null

    var id: String = ""

    var projectNo: Long = -1

    var itemId: Long = -1

    var contractServiceSheetId: Long = -1

    var itemType: String = "POS"

    var description: String = ""

    var serviceItemNo: String = ""

    var quantityCount: Double = 0.0

    var quantityLength: Double = 0.0

    var quantityDepth: Double = 0.0

    var quantityHeight: Double = 0.0

    var quantity: Double = 0.0

    var unitPrice: Double = 0.0

    var totalPrice: Double = 0.0

    var currency: String = ""

    var synced: Boolean = false

    @PrimaryKey
    var offlineId: String = ""

    init {
        id = ""
        // Each new instance, including those made in fromJson, gets a fresh UUID as its primary
        // key.
        offlineId = UUID.randomUUID().toString()
        itemId = -1
        projectNo = -1
        contractServiceSheetId = -1
        itemType = "POS"
        description = ""
        serviceItemNo = ""
        currency = ""
    }

    val isTextOnly: Boolean
        get() = listOf("GK", "TXT", "TK").contains(itemType)

    fun toJson(): JsonObject {
        return jsonObject(
            "itemType" to itemType,
            "quantityCount" to quantityCount,
            "quantityLength" to quantityLength,
            "quantityDepth" to quantityDepth,
            "quantityHeight" to quantityHeight
        )
    }

    companion object {
        fun fromJson(json: JSONObject) : MeasurementEntry {
            return MeasurementEntry().apply {
                // getLong and getDouble throw JSONException when a key is missing or its value is
                // not numeric.
                itemId = json.getLong("itemId")
                projectNo = json.getLong("projectNo")
                itemType = json.getStringOrEmpty("itemType")
                description = json.getStringOrEmpty("description")
                serviceItemNo = json.getStringOrEmpty("serviceItemNo")
                contractServiceSheetId = json.getLong("contractServiceSheetId")
                quantityCount = json.getDouble("quantityCount")
                quantityLength = json.getDouble("quantityLength")
                quantityDepth = json.getDouble("quantityDepth")
                quantityHeight = json.getDouble("quantityHeight")
                quantity = json.getDouble("quantity")
                unitPrice = json.getDouble("unitPrice")
                totalPrice = json.getDouble("totalPrice")
                currency = json.getStringOrEmpty("currency")
                synced = true
                // For projectNo 12, sheet 3 and item 7, this gives "12 - 3 - 7".
                id = "${projectNo} - ${contractServiceSheetId} - ${itemId}"
            }
        }

        fun fetchMeasurementCountByIntnr(intnr: Long): Int {
            // use closes the Realm instance after counting; the Long count is narrowed to Int.
            return Realm.getDefaultInstance()
                .use { it.where(MeasurementEntry::class.java).equalTo("contractServiceSheetId", intnr).count().toInt() }
        }
    }
}
