package de.velnenia.scaffolding.app.database.scaffolds

import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.downloadSingleScaffoldItemAwait
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobustToDate
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotEqual
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getDoubleOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toInt

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Represents a single row in the "scaffold list table".
 *
 * The datatype represents all field values, because it is the Entity for the Realm database too.
 */
open class ScaffoldEntry : RealmObject() {

    //  Corresponds to the project number
    var ktr: Long = -1L

    // flag showing whether in mounting state
    var isMounted = false

    // flag showing whether in dismantling state
    var isDismantling = false

    // Type of the document, determined by the ScaffoldType enum
    var itemType: Int = ScaffoldType.SCAFFOLD.apiType

    // first part of the scaffold id
    var rvaufnr: Int = -1

    // second part of the scaffold id
    var rvteilaufnr: Int = -1

    // third part of the scaffold id
    var rvuaufnr: Int = -1

    var orderNumber: String = ""

    // Date of this entry, today by default
    var date: String = convert(today(), DisplayOption.ServerDay)

    // Date the mounting starts
    var dateOfMountingStart: String = ""

    // Date of the end of the for free rent of the scaffolds
    var endDateOfRentalFree: String = ""

    // Date of the end of the rent of the scaffolds
    var endDateOfRent: String = ""

    // Location of the scaffold
    var location: String = ""

    // rent free period
    var durationOfRentalFree: Int = 0

    // measurement type of [durationOfRentalFree]
    var typeOfTimeWithoutRent: Int = 2

    // The definition of the time span including rent
    var typeOfTimeIncludingRent: Int = 2


    // The share of the mounting for you which has to be written into PerformanceReport (Leistungsbild)
    var mountingShareForPerformanceReport: Int = 0

    // The share of the mounting that will be billed by you
    var mountingShareForBilling: Int = 0

    // The share of the unmounting that will be billed by you
    var unmountingShareForBilling: Int = 0

    // The share of the providing that will be billed by you
    var shareOfRentForBilling: Int = 0

    // The share of mounting you commit to subcontractors
    var shareOfMountingSubContractor: Int = 0

    // The share of unmounting you commit to subcontractors
    var shareOfUnmountingSubContractor: Int = 0

    var scaffoldMachinery: Boolean = false

    // Flag showing whether the measurement has been approved!
    var aufmassgenehmigt: Boolean = false

    var subContractorMounting: Int = 0
    var subContractorUnmounting: Int = 0

    var partialFinished: Boolean = false

    // flag whether a different subcontractor may do the measurement
    var allowDifferentMesaurementSubContractor: Boolean = false

    // Legal right for mounting
    var applySubContractorMountingLaw: Boolean = false

    // Legal right for dismantling
    var applySubContractorUnmountingLaw: Boolean = false

    // Title/Caption of the scaffold
    var description: String = ""

    // server side id of the entry
    var intnr: Long = -1L

    // server side directory id
    var lvid: Long = -1L

    // service sheet status option
    var aufmtyp: Boolean = false

    // billed mounting total
    var rechdmauf: Double = 0.0

    // performance of the mounting
    var leistauf: Double = 0.0

    // performance of the unmounting
    var leistab: Double = 0.0



    // False while not yet synchronised
    var synced: Boolean = false // App only field

    // the type of the scaffold
    // App only field
    var syncType: String = ScaffoldSyncType.Scaffold.name


    // the unique identifier for storage: a random UUID until synced, then ktr-intnr
    @PrimaryKey
    var offlineId: String = UUID.randomUUID().toString()

    var linkedParentScaffoldPart: String = ""

    var linkedMeasurements: RealmList<MeasurementEntry>? = null

    // displayed scaffold id, see [generateId]
    var id: String = generateId()

    var longitude: Double? = null
    var latitude: Double? = null

    /**
     * Taken from the stored preference when the entry is created. fromJson overwrites it with the
     * server value.
     */
    var createdBy: Int = Prefs.pnr.toInt()

    /**
     * Equality and hashCode use only offlineId. Because offlineId changes on sync, an entry placed
     * in a hashed set or map before updateFromJsonResponse can no longer be found there
     * afterwards.
     */
    override fun equals(other: Any?): Boolean {
        val otherEntry = other as? ScaffoldEntry
        return otherEntry?.offlineId == this.offlineId
    }

    override fun hashCode(): Int = this.offlineId.hashCode()

    fun generateId(): String {
        return if (synced) "$rvaufnr-$rvteilaufnr-$rvuaufnr"
               else offlineId
    }

    fun generatePk(): String {
        return if (synced) "$ktr-$intnr"
               else offlineId
    }

    /**
     * Unsynced entries show "0" followed by the localized unsynced label instead of their UUID.
     */
    fun getDisplayedString(): String {
        return if (this.synced) generateId()
               else "0 ${R.string.unsynced.s()}"
    }

    /**
     * The id parts are added separately as well as combined, so each number can be searched on its
     * own.
     */
    fun searchRepr(): StringBuilder {
        return buildSearchString(
                generateId(), ktr.toString(), orderNumber, location, description,
                rvaufnr.toString(), rvteilaufnr.toString(), rvuaufnr.toString()
        )
    }

    private fun addIntnrTo(o: JsonObject) {
        o.addProperty("id", intnr)
    }

    /**
     * n1 is always written, even when it is -1.
     */
    private fun addN1To(o: JsonObject) {
        o.addProperty("n1", rvaufnr.toLong())
    }


    /**
     * A part still at its -1 default is left out of the JSON entirely.
     */
    private fun addRvNumbersTo(o: JsonObject) {
        o.addIfNotEqual("n1", rvaufnr.toLong(), -1L)
        o.addIfNotEqual("n2", rvteilaufnr.toLong(), -1L)
        o.addIfNotEqual("n3", rvuaufnr.toLong(), -1L)
    }

    /**
     * withRvNumbers sends the assigned parts among n1..n3; without it only n1 is sent. withIntnr
     * adds the server id under "id".
     */
    fun toJson(
        withRvNumbers: Boolean = true,
        withIntnr: Boolean = false,
    ): JsonObject {
        val o = jsonObject(
                "projectNo" to ktr,
                "isMontage" to isMounted.toInt(),
                "isDemontage" to isDismantling.toInt(),
                "type" to itemType,
                "serviceSheetStatusOption" to aufmtyp.toInt(),
                "date" to date,
                "beginMontage" to dateOfMountingStart,
                "preEndRent" to endDateOfRentalFree,
                "endRent" to endDateOfRent,
                "location" to location,
                "timeWithoutRent" to durationOfRentalFree,
                "typeWithoutRent" to typeOfTimeWithoutRent,
                "typeWithRent" to typeOfTimeIncludingRent,
                "percentMontagePerf" to mountingShareForPerformanceReport,
                "percentMontageBill" to mountingShareForBilling,
                "percentDemontageBill" to unmountingShareForBilling,
                "percentProvision" to shareOfRentForBilling,
                "percentMontSubcontr" to shareOfMountingSubContractor,
                "percentDemontSubcontr" to shareOfUnmountingSubContractor,
                "scaffoldingSlip" to scaffoldMachinery.toInt(),
                "isApproved" to aufmassgenehmigt.toInt(),
                "subcontractorMounting" to subContractorMounting,
                "subcontractorUnmounting" to subContractorUnmounting,
                "partialFinishedStatus" to partialFinished.toInt(),
                "subContractorMeasurement" to allowDifferentMesaurementSubContractor.toInt(),
                "subContractorTempEmpLawMount" to applySubContractorMountingLaw.toInt(),
                "subContractorTempEmpLawUnmount" to applySubContractorUnmountingLaw.toInt(),
                "orderText" to orderNumber,
                "label" to description,
                "createdBy" to createdBy
        )
        // GPS keys are sent only when coordinates are present.
        o.addIfNotNull("gpsLongitude", this.longitude)
        o.addIfNotNull("gpsLatitude", this.latitude)

        // Either only the non-default rv numbers or always n1
        if (withRvNumbers)
            addRvNumbersTo(o)
        else
            addN1To(o)

        if (withIntnr)
            addIntnrTo(o)

        return o
    }

    /**
     * Any itemType not matching a known apiType gives null, not a default type.
     */
    fun type(): ScaffoldType? = when (this.itemType) {
        ScaffoldType.SCAFFOLD.apiType -> ScaffoldType.SCAFFOLD
        ScaffoldType.DAILY_WAGE.apiType -> ScaffoldType.DAILY_WAGE
        else -> null
    }

    fun updateFromJsonResponse(it: JSONObject) {
        this.rvaufnr = it.optInt("rvaufnr")
        this.intnr = it.optLong("intnr") // ID from the backend
        this.rvteilaufnr = it.optInt("rvteilaufnr")
        this.rvuaufnr = it.optInt("rvuaufnr")
        this.lvid = it.optLong("lvid")
        this.synced = true // set this to synced
        // synced must be set first, because generatePk() and generateId() return offlineId while
        // synced is false. This call turns offlineId from the UUID into "ktr-intnr", so the
        // primary key changes at this point.
        this.offlineId = generatePk()
        // Must follow synced = true. Otherwise id would keep the old offlineId instead of
        // "rvaufnr-rvteilaufnr-rvuaufnr".
        this.id = generateId() // POST SYNC
    }

    companion object {


        /**
         * Returns null and persists nothing when the download yields no entry. Otherwise the
         * stored entry is also returned.
         */
        suspend fun downloadAndPersistAwait(ktr: Long, intnr: Long): ScaffoldEntry? {
            val updatedEntry = downloadSingleScaffoldItemAwait(ktr, intnr)
            updatedEntry?.insertOrUpdateAwait()
            return updatedEntry
        }


        @Deprecated("")
        fun fetchAllForProject(ktr: Long): List<ScaffoldEntry> =
                Realm.getDefaultInstance().use {
                    // copyFromRealm keeps the results usable after use() closes the Realm
                    // instance.
                    it.where(ScaffoldEntry::class.java).equalTo("ktr", ktr).findAll().copyFromRealm()
                }


        /**
         * The caller owns the realm and must keep it open while using the results.
         */
        suspend fun fetchAllForProjectAwait(ktr: Long, realm: Realm): List<ScaffoldEntry> =
                realm.where(ScaffoldEntry::class.java)
                        .equalTo("ktr", ktr)
                        .awaitAll()


        /**
         * Matches the displayed id. For unsynced entries that id equals offlineId, so a UUID also
         * finds them.
         */
        fun fetchScaffoldById(ktr: Long, id: String, realm: Realm): ScaffoldEntry? =
                realm.where(ScaffoldEntry::class.java)
                        .equalTo("ktr", ktr)
                        .equalTo("id", id)
                        .firstOrNull(realm)


        @Deprecated("")
        fun fetchScaffoldByIntnr(ktr: Long, intnr: Long): ScaffoldEntry? =
                Realm.getDefaultInstance().use {
                    it.where(ScaffoldEntry::class.java)
                        .equalTo("ktr", ktr)
                        .equalTo("intnr", intnr)
                        .firstOrNull(it)
                }

        suspend fun fetchScaffoldByIntnrAwait(ktr: Long, intnr: Long): ScaffoldEntry? =
                withContext(Dispatchers.Main) {
                    Realm.getDefaultInstance().use {
                        it.where(ScaffoldEntry::class.java)
                                .equalTo("ktr", ktr)
                                .equalTo("intnr", intnr)
                                .awaitFirst()
                    }
                }

        /**
         * Returns a managed object, valid only on the realm's thread while that realm stays open.
         */
        fun fetchScaffoldByIntnrManaged(ktr: Long, intnr: Long, realm: Realm): ScaffoldEntry? =
                realm.where(ScaffoldEntry::class.java).equalTo("ktr", ktr).equalTo("intnr", intnr).findFirst()


        fun fetchScaffoldHistory(id: String, ktr: Long): List<ScaffoldEntry> {
            // An unsynced id is a 36-character UUID, while a synced "n1-n2-n3" id is shorter.
            // Longer ids therefore have no history.
            if (id.length > 13) { // should be invalid, unsynced item!
                return emptyList()
            }

            // Only the first id part is matched. All entries sharing rvaufnr within the project
            // count as history.
            val formattedId = id.split("-")[0].toIntOrNull()
            val all: List<ScaffoldEntry> = Realm.getDefaultInstance().use {
                        it.where(ScaffoldEntry::class.java)
                                .equalTo("ktr", ktr)
                                .equalTo("rvaufnr", formattedId)
                                .findAll().copyFromRealm()
                    }.sortedByScaffoldId()

            // The id must belong to one of the loaded entries. Otherwise index is -1 and subList
            // throws.
            val index = all.indexOfFirst { entry -> entry.generateId() == id }

            // This returns only entries sorted before the requested one and excludes the entry
            // itself. The copy detaches the result from the list that subList views.
            return all.subList(0, index).toList()
        }


        /**
         * Only entries not yet synced and of the given syncType are returned.
         */
        suspend fun fetchUnsyncedScaffoldItems(ktr: Long, type: ScaffoldSyncType): List<ScaffoldEntry> {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    it.where(ScaffoldEntry::class.java)
                            .equalTo("ktr", ktr)
                            // filter offline / Unsynced items
                            .equalTo("synced", false)
                            .equalTo("syncType", type.name)
                            .awaitAll()
                }
            }
        }

        fun fromJson(json: JSONObject): ScaffoldEntry {
            return ScaffoldEntry().apply {

                // projectNo arrives as a string. A non-numeric value makes toLong() throw
                // NumberFormatException.
                ktr                                     = json.optString("projectNo").toLong()
                isMounted                               = json.optBoolean("isMontage")
                isDismantling                           = json.optBoolean("isDemontage")
                itemType                                = json.optInt("type")
                rvaufnr                                 = json.optInt("n1")
                rvteilaufnr                             = json.optInt("n2")
                rvuaufnr                                = json.optInt("n3")
                aufmtyp                                 = json.optBoolean("serviceSheetStatusOption")
                orderNumber                             = json.optString("orderText")
                // Server dates are normalized here; toJson sends the stored value for this key.
                date                                    = json.optString("date").fromServerDateTimeRobustToDate()
                dateOfMountingStart                     = json.getStringOrEmpty("beginMontage").orNullIfBlank()?.fromServerDateTimeRobustToDate().orEmpty()
                endDateOfRentalFree                     = json.getStringOrEmpty("preEndRent").orNullIfBlank()?.fromServerDateTimeRobustToDate().orEmpty()
                endDateOfRent                           = json.getStringOrEmpty("endRent").orNullIfBlank()?.fromServerDateTimeRobustToDate().orEmpty()
                location                                = json.optString("location")
                durationOfRentalFree                    = json.optInt("timeWithoutRent")
                typeOfTimeWithoutRent                   = json.optInt("typeWithoutRent")
                typeOfTimeIncludingRent                 = json.optInt("typeWithRent")
                mountingShareForPerformanceReport       = json.optInt("percentMontagePerf")
                mountingShareForBilling                 = json.optInt("percentMontageBill")
                unmountingShareForBilling               = json.optInt("percentDemontageBill")
                shareOfRentForBilling                   = json.optInt("percentProvision")
                shareOfMountingSubContractor            = json.optInt("percentMontSubcontr")
                shareOfUnmountingSubContractor          = json.optInt("percentDemontSubcontr")
                // Only exactly 1 counts as true; any other number is false.
                scaffoldMachinery                       = json.optInt("scaffoldingSlip") == 1
                aufmassgenehmigt                        = json.optBoolean("isApproved")
                subContractorMounting                   = json.optInt("subcontractorMounting")
                subContractorUnmounting                 = json.optInt("subcontractorUnmounting")
                partialFinished                         = json.optBoolean("partialFinishedStatus")
                allowDifferentMesaurementSubContractor  = json.optBoolean("subContractorMeasurement")
                applySubContractorMountingLaw           = json.optBoolean("subContractorTempEmpLawMount")
                applySubContractorUnmountingLaw         = json.optBoolean("subContractorTempEmpLawUnmount")
                description                             = json.optString("label")
                // The server's "id" is stored as intnr, and "directoryId" as lvid.
                intnr                                   = json.optLong("id")
                lvid                                    = json.optLong("directoryId")

                rechdmauf                               = json.optDouble("billedMountingTotal")
                leistauf                                = json.optDouble("plMounting")
                leistab                                 = json.optDouble("plUnmounting")

                longitude                               = json.getDoubleOrNull("gpsLongitude")
                latitude                                = json.getDoubleOrNull("gpsLatitude")

                createdBy                               = json.optInt("createdBy")


                // Set before the two calls below, which branch on synced. For example, n1=12,
                // n2=3, n3=1, projectNo=42 and id=7 give id "12-3-1" and offlineId "42-7".
                synced                                  = true
                id                                      = this.generateId()
                offlineId                               = this.generatePk()

            }
        }

    }
}
