/*
 * Realm model of a quotation request, keyed by its request number, with a two-way mapping between
 * numeric status codes and localized status labels. fromJson turns a server JSON array into
 * unsaved entries. toJson builds the outgoing payload, adding optional fields only when present
 * and attaching the app's last known location. Companion helpers query, fetch or delete single
 * entries by id in a Realm the caller supplies, except the deprecated fetchById, which opens and
 * closes the default instance itself.
 */
package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobustToDateTime
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringSafe
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns a new list ordered by objectDescription using plain string comparison, so upper-case
 * letters sort before lower-case ones.
 */
fun List<QuotationRequestEntry>.sorted() = sortedBy { it.objectDescription }

/**
 * Represents a single request of the Quotations module stored in Realm.
 */
open class QuotationRequestEntry : RealmObject(), Searchable {
    @PrimaryKey
    var id = -1 // requestNo

    var objectDescription = ""
    var detailDescription = ""
    var matchCode = ""
    var date = ""
    var statusValue = 0

    // Address related fields
    var addressPhone = ""
    var addressSalutation = ""
    var addressName = ""
    var addressStreet = ""
    var addressPostalCode = ""
    var addressCity = ""

    // Contact related fields
    var contactName = ""
    var contactPhone = ""
    var contactCellPhone = ""
    var contactEmail = ""

    var technicalContactKey: Long? = null

    var responsibleEmployeeNo: Long? = null

    var customerNo: Long? = null
    var projectNo: Long? = null

    /**
     * Starts at the SHOW constant of PERSIST_STATE for every new entry, including those built by
     * fromJson.
     */
    var persistState = PERSIST_STATE.SHOW.constant

    fun getReadableAddress() =
            joinStringParts(listOf(addressStreet, addressPostalCode, addressCity), listOf(", ", " "))

    /**
     * Feeds buildSearchString with the request number as text plus description, match code,
     * address name, postal code and city; contact fields and detail text are not searchable.
     */
    override fun searchRepr() =
            buildSearchString(id.toString(), objectDescription, matchCode, addressName,
                    addressPostalCode, addressCity)

    /**
     * Maps the code to a string resource and resolves it with string, so 50 becomes the
     * quotationOffer label. Any code not listed, such as 20, throws IllegalStateException instead
     * of showing a fallback.
     */
    fun getStatusValueAsString() = when (statusValue) {
        0 -> R.string.quotationNoOrder
        1 -> R.string.quotationNoOffer
        10 -> R.string.quotationFirstTalk
        30 -> R.string.quotationRequest
        40 -> R.string.quotationLongTimeRequest
        50 -> R.string.quotationOffer
        60 -> R.string.quotationDirectPlacing
        80 -> R.string.quotationRenegotiation
        100 -> R.string.quotationOrderFix
        110 -> R.string.quotationDeducted
        else -> throw IllegalStateException("Unknown request status value: $statusValue")
    }.let(::string)

    /**
     * Treats null, zero and negative numbers alike as no project. Because fromJson uses optLong, a
     * request without projectNo gets 0 and so reports false.
     */
    fun hasLinkedProject() = ((projectNo ?: 0) > 0)

    /**
     * Entries compare equal by request number only, so two copies with different field values
     * still count as the same request. hashCode returns the same id to keep sets and maps
     * consistent.
     */
    override fun equals(other: Any?) = other is QuotationRequestEntry && other.id == id

    override fun hashCode() = id

    /**
     * Date, status, description, customer number and the given user name are always written. The
     * apply block then adds each optional field only when it holds text or a value.
     */
    fun toJson(name: String) = jsonObject(
            "requestDate" to date,
            "requestStatusValue" to statusValue,
            "objectDescription" to objectDescription,
            "createdByUserName" to name,
            "customerNo" to customerNo
    ).apply {
        addIfNotBlank("detailDescription", detailDescription)
        addIfNotNull("technicalContactKey", technicalContactKey)
        addIfNotNull("responsibleEmployeeNo", responsibleEmployeeNo)
        addIfNotBlank("addressLine1", addressStreet)
        addIfNotBlank("addressZipCode", addressPostalCode)
        addIfNotBlank("addressCity", addressCity)

        // Reads the app-wide last location once; when it is null, both coordinates passed on are
        // null.
        VeroApp.lastLocation.let {
            addIfNotNull("gpsLongitude", it?.longitude)
            addIfNotNull("gpsLatitude", it?.latitude)
        }
    }

    companion object {
        /**
         * True when the given Realm has no entry with this id, meaning the request is not stored
         * locally yet.
         */
        suspend fun needsToDownloadAwait(id: Int, realm: Realm) = realm.where(QuotationRequestEntry::class.java)
                .equalTo("id", id)
                .awaitFirst() == null

        /**
         * Switches to the main thread before querying, so the Realm passed in has to be one opened
         * on the main thread, since Realm instances are confined to their thread.
         */
        suspend fun fetchByIdAwait(id: Int, realm: Realm) = withContext(Dispatchers.Main) {
            realm.where<QuotationRequestEntry>()
                    .equalTo("id", id)
                    .awaitFirst()
        }

        @Deprecated("")
        fun fetchById(id: Int) = Realm.getDefaultInstance().use {
            it.where<QuotationRequestEntry>()
                    .equalTo("id", id)
                    .firstOrNull(it)
        }

        /**
         * Does nothing and returns null when no entry has this id. deleteFromRealm needs an open
         * write transaction on the given Realm.
         */
        fun deleteRequest(id: Int, realm: Realm) = realm.where(QuotationRequestEntry::class.java)
                .equalTo("id", id)
                .findFirst()?.run { deleteFromRealm() }

        /**
         * Reverse of getStatusValueAsString, comparing against the labels in the current language;
         * the quotationOffer label yields 50. Text in another language or edited text throws
         * IllegalArgumentException.
         */
        fun getStatusValueFromString(s: String) = when (s) {
            string(R.string.quotationNoOrder) -> 0
            string(R.string.quotationNoOffer) -> 1
            string(R.string.quotationFirstTalk) -> 10
            string(R.string.quotationRequest) -> 30
            string(R.string.quotationLongTimeRequest) -> 40
            string(R.string.quotationOffer) -> 50
            string(R.string.quotationDirectPlacing) -> 60
            string(R.string.quotationRenegotiation) -> 80
            string(R.string.quotationOrderFix) -> 100
            string(R.string.quotationDeducted) -> 110
            else -> throw IllegalArgumentException("Unknown request status: $s")
        }

        /**
         * Labels in ascending order of their codes, 0 through 110, the same set that both lookups
         * accept.
         */
        fun getStatusValueStrings() = listOf(
                R.string.quotationNoOrder,
                R.string.quotationNoOffer,
                R.string.quotationFirstTalk,
                R.string.quotationRequest,
                R.string.quotationLongTimeRequest,
                R.string.quotationOffer,
                R.string.quotationDirectPlacing,
                R.string.quotationRenegotiation,
                R.string.quotationOrderFix,
                R.string.quotationDeducted)
                .map(::string)

        /**
         * Builds one unsaved entry per object of the JSON array. getInt makes requestNo and
         * requestStatusValue required, so a missing one throws and aborts the whole list.
         */
        fun fromJson(json: FuelJson) = json.toArrayWithJsonObjects().map {
            QuotationRequestEntry().apply {
                this.id = it.getInt("requestNo")

                this.objectDescription = it.getStringSafe("objectDescription")
                this.detailDescription = it.getStringSafe("detailDescription")
                this.matchCode = it.getStringSafe("matchcode")
                // A blank or missing date stays empty instead of being passed to the server date
                // parser.
                this.date = it.optString("requestDate").let { dateString ->
                    if (dateString.isBlank()) "" else dateString.fromServerDateTimeRobustToDateTime()
                }

                this.statusValue = it.getInt("requestStatusValue")

                this.addressPhone = it.getStringSafe("addressPhone")
                this.addressSalutation = it.getStringSafe("addressSalutation")
                this.addressName = it.getStringSafe("addressName")
                this.addressStreet = it.getStringSafe("addressLine1")
                this.addressPostalCode = it.getStringSafe("addressZipCode")
                this.addressCity = it.getStringSafe("addressCity")

                // optString yields an empty string for missing contact keys, so these fields never
                // hold null.
                this.contactName = it.optString("contactName")
                this.contactPhone = it.optString("contactPhone")
                this.contactCellPhone = it.optString("contactCellPhone")
                this.contactEmail = it.optString("contactEmail")

                // optLong returns 0 for a missing key, so this field and the three numbers below
                // hold 0 rather than null after parsing.
                this.technicalContactKey = it.optLong("technicalContactKey")

                this.customerNo = it.optLong("customerNo")
                this.responsibleEmployeeNo = it.optLong("responsibleEmployeeNo")
                this.projectNo = it.optLong("projectNo")
            }
        }
    }
}
