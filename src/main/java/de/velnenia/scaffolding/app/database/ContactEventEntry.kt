/*
 * Stores a contact event as a Realm object whose list-like fields (participants, files) are kept
 * as "~"-joined strings and read back through parsing getters. fromJson builds an unmanaged entry
 * from a JSON object, and toJson writes one back, leaving out numbers still at -1 and blank
 * strings. The companion queries read entries either from a Realm passed in or from a default
 * instance they open and close themselves. toWrappedEvent joins an entry with its employees,
 * contact persons, customer, project and quotation request, all looked up in the same open Realm.
 */
package de.velnenia.scaffolding.app.database

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.ui.contactevents.ContactEventWrapper
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringSafe
import de.velnenia.scaffolding.app.utilities.extensions.joinNotNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONArray
import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ContactEventEntry : RealmObject() {
    @PrimaryKey
    var id = -1L

    var occasionDescription = ""

    /**
     * -1 marks an unset number here and in projectNo and requestNo; toJson omits the key for that
     * value.
     */
    var customerNo = -1L

    var projectNo = -1L

    var requestNo = -1L

    var startDate = ""

    var endDate = ""

    /**
     * Holds "customerNo-partnerNo" pairs joined by "~", e.g. "12-3~12-7", as parsePartners writes
     * them.
     */
    var externalParticipants = ""

    var internalParticipants = ""

    var address = ""

    var detailDescription = ""

    var files = ""

    var createdBy = -1L

    var agreementDescription = ""

    var reminderDate = ""

    var isIgnored = false

    var ignoreText = ""

    /**
     * The blank check is needed because splitting "" yields [""], which would count as one empty
     * participant.
     */
    val externalParticipantList: List<String>
        get() =
            if (externalParticipants.isBlank()) listOf()
            else externalParticipants.split("~")

    /**
     * No blank check is needed here: parts that are not numbers, such as the lone "" from an empty
     * string, are dropped, so "5~x~7" gives [5, 7].
     */
    val fileIds: List<Long>
        get() =
            files.split("~")
                .mapNotNull { it.toLongOrNull() }

    val internalParticipantPnrs: List<Long>
        get() =
            internalParticipants.split("~")
                .mapNotNull { it.toLongOrNull() }

    fun searchRepr() = buildSearchString(id.toString(), occasionDescription, address)

    /**
     * Replaces the whole field; an id that itself contains "~" would come back as several entries.
     */
    fun setExternalParticipants(ids: List<String>) {
        externalParticipants = ids.joinToString("~")
    }

    fun setInternalParticipants(pnrs: List<Long>) {
        internalParticipants = pnrs.joinToString("~")
    }

    /**
     * The four keys above are always written; every other field is added below only when set.
     */
    fun toJson() = jsonObject(
        "createdBy" to createdBy,
        "occasionDescription" to occasionDescription,
        "startDate" to startDate,
        "endDate" to endDate
    ).also {
        if (customerNo != -1L) {
            it.addProperty("customerNo", customerNo)
        }

        if (projectNo != -1L) {
            it.addProperty("projectNo", projectNo)
        }

        if (requestNo != -1L) {
            it.addProperty("requestNo", requestNo)
        }

        if (address.isNotBlank()) {
            it.addProperty("address", address)
        }

        if (detailDescription.isNotBlank()) {
            it.addProperty("detailDescription", detailDescription)
        }

        if (agreementDescription.isNotBlank()) {
            it.addProperty("agreementDescription", agreementDescription)
        }

        if (reminderDate.isNotBlank()) {
            it.addProperty("reminderDate", reminderDate)
        }

        if (internalParticipants.isNotBlank()) {
            it.add("internalParticipants", jsonArray(internalParticipantPnrs))
        }

        if (externalParticipants.isNotBlank()) {
            it.add(
                "externalParticipants", jsonArray(
                    externalParticipantList.map {
                        // Each entry must contain "-" because s[1] is read; "12-3" becomes
                        // {"customerNo":"12","partnerNo":"3"}, with both numbers sent as strings.
                        val s = it.split("-")
                        jsonObject("customerNo" to s[0], "partnerNo" to s[1])
                    }
                )
            )
        }
    }

    /**
     * The realm must stay open for all five lookups; participants with no matching row are
     * skipped, not kept as nulls.
     */
    fun toWrappedEvent(realm: Realm) =
        ContactEventWrapper(
            this,
            findEmployees(this, realm),
            findContactPersons(this, realm),
            findCustomer(this, realm),
            findProject(this, realm),
            findQuotationRequest(this, realm)
        )

    companion object {

        // copyFromRealm returns detached copies, so the list stays usable after the realm is
        // closed.
        fun fetchAll(realm: Realm): List<ContactEventEntry> = realm.copyFromRealm(
            realm.where(ContactEventEntry::class.java).findAll()
        )

        @Deprecated("this should be async")
        fun fetchById(id: Long): ContactEventEntry? {

            // The result is captured inside use so the default instance is closed before
            // returning.
            var ret: ContactEventEntry? = null

            Realm.getDefaultInstance().use { db ->
                ret = db.where(ContactEventEntry::class.java)
                    .equalTo("id", id)
                    .firstOrNull(db)
            }

            return ret
        }

        suspend fun fetchByIdAwait(id: Long): ContactEventEntry? {
            // The Realm instance is opened and closed within the Main block, so it is used only on
            // that thread.
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { db ->
                    db.where(ContactEventEntry::class.java)
                        .equalTo("id", id)
                        .awaitFirst()
                }
            }
        }

        // Only the month is compared, so matching events from every year are returned; startDate
        // is converted to local time first, so an event stored in UTC just before midnight can
        // fall into the next local month.
        fun fetchForMonth(month: Int) =
            Realm.getDefaultInstance().use { db ->
                fetchAll(db)
                    .filter {
                        it.startDate.fromUtcToLocal().monthOfYear == month
                    }
                    .map { it.toWrappedEvent(db) }
            }

        fun fetchForMonthYear(monthYear: MonthYear) =
            Realm.getDefaultInstance().use { db ->
                fetchAll(db)
                    .filter {
                        // Both month and year must match; the UTC to local conversion runs twice
                        // for each entry.
                        it.startDate.fromUtcToLocal().monthOfYear == monthYear.month &&
                                it.startDate.fromUtcToLocal().year == monthYear.year
                    }
                    .map { it.toWrappedEvent(db) }
            }

        fun fromJson(json: JSONObject) =
            ContactEventEntry().also {
                // getLong throws when contactEventId, customerNo, projectNo or requestNo is
                // missing, so those keys are required.
                it.id = json.getLong("contactEventId")
                it.occasionDescription = json.getStringSafe("occasionDescription")
                it.customerNo = json.getLong("customerNo")
                it.projectNo = json.getLong("projectNo")
                it.requestNo = json.getLong("requestNo")
                it.startDate = json.getStringSafe("startDate")
                it.endDate = json.getStringSafe("endDate")
                // externalParticipants is required as well (getJSONArray), while
                // internalParticipants and files below are read with optJSONArray.
                it.externalParticipants = parsePartners(json.getJSONArray("externalParticipants"))
                it.internalParticipants = json.optJSONArray("internalParticipants").joinNotNull("~")
                it.address = json.getStringSafe("address")
                it.detailDescription = json.getStringSafe("detailDescription")
                it.files = json.optJSONArray("files").joinNotNull("~")
                // optLong gives 0 when createdBy is missing, not the -1 default, so toJson would
                // then send 0.
                it.createdBy = json.optLong("createdBy")
                it.agreementDescription = json.getStringSafe("agreementDescription")
                it.reminderDate = json.getStringSafe("reminderDate")

                // optBoolean gives false when the key is missing.
                it.isIgnored = json.optBoolean("isIgnored")
                it.ignoreText = json.getStringSafe("ignoreText")
            }

        // The customer is matched by its knr field against customerNo.
        private fun findCustomer(entry: ContactEventEntry, db: Realm) =
            db.where(CustomerEntry::class.java)
                .equalTo("knr", entry.customerNo)
                .firstOrNull(db)

        // Each whole "customerNo-partnerNo" string is compared against the contact person's id.
        private fun findContactPersons(entry: ContactEventEntry, db: Realm) =
            entry.externalParticipantList
                .mapNotNull { partnerString ->
                    db.where(ContactPersonEntry::class.java)
                        .equalTo("id", partnerString)
                        .firstOrNull(db)
                }

        private fun findEmployees(entry: ContactEventEntry, db: Realm) =
            entry.internalParticipantPnrs
                .mapNotNull { pnr ->
                    db.where(EmployeeEntry::class.java)
                        .equalTo("pnr", pnr)
                        .firstOrNull(db)
                }

        private fun findProject(entry: ContactEventEntry, db: Realm) =
            db.where(ProjectEntry::class.java)
                .equalTo("id", entry.projectNo)
                .firstOrNull(db)

        private fun findQuotationRequest(entry: ContactEventEntry, db: Realm) =
            db.where(QuotationRequestEntry::class.java)
                .equalTo("id", entry.requestNo)
                .firstOrNull(db)

        // Joins the partners as "customerNo-partnerNo" entries separated by "~"
        private fun parsePartners(a: JSONArray) =
            a.toArrayWithJsonObjects()
                .joinToString("~") {
                    "${it.getLong("customerNo")}-${it.getLong("partnerNo")}"
                }

    }
}
