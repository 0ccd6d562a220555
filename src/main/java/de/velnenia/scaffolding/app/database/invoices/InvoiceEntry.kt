package de.velnenia.scaffolding.app.database.invoices

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryItem
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.fromUtc
import de.velnenia.scaffolding.app.utilities.parseDateOrNull
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.toInt

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.io.use

import org.joda.time.DateTime

/**
 * Database entity for an invoice.
 *
 * @property idYear represents the combination of belegNr (id) and year as one primary key.
 * @property year Year of the booking.
 * @property month Invoice month the booking was made.
 * @property creationDate Creation date.
 * @property project Project number.
 * @property paid Paid flag.
 * @property booked Booked flag.
 * @property invoiceDate The date of the invoice.
 * @property invoiceNo Invoice number.
 * @property description Description (info in backend api)
 * @property netAmount Total net amount.
 * @property grossAmount Total gross amount.
 * @property vatPercent VAT percent value.
 * @property vatTotal VAT amount.
 * @property taxKey Tax key.
 * @property currency Currency code.
 * @property currencySymbol Currency symbol.
 *
 * @property media Collection containing all media files belonging to this
 *   invoice.
 */
open class InvoiceEntry(
        @PrimaryKey var idYear: String = "",
        var id: Int = -1,
        var year: Int = -1,
        var month: Int = -1,
        var creationDate: String = "",
        var project: Int = 0,
        var paid: Boolean = false,
        var booked: Boolean = false,
        var customer: CustomerEntry? = null,
        var invoiceDate: String = "",
        var invoiceNo: String = "",
        var description: String = "",
        var netAmount: Double = 0.0,
        var grossAmount: Double = 0.0,
        var vatPercent: Double = 0.0,
        var vatTotal: Double = 0.0,
        var taxKey: Int = 0,
        var currency: String = "",
        var currencySymbol: String = "",
        var media: RealmList<InvoiceMediaEntry> = RealmList(),
        var positions: RealmList<PositionEntry> = RealmList(),
        var type: String = ""
) : RealmObject(), Parcelable {

    /**
     * This is empty when invoiceDate cannot be parsed.
     */
    val invoiceDateAsReportDay: String
        get() = invoiceDate.parseDateOrNull()?.convert(DisplayOption.ReportDay) ?: ""

    /**
     * This is null when type matches no known apiString.
     */
    val invoiceType: InvoiceType?
        get() = InvoiceType.values().firstOrNull { it.apiString == type }

    /**
     * Inserts the gallery headers (e.g. the upload date)
     * between every group of files with equal upload day.
     */
    fun getMediaWithHeaders(ctx: Context): List<FilterableGalleryItem> {
        val result = ArrayList<FilterableGalleryItem>()
        // LinkedHashMap keeps days in the order they are first seen in media, so header order
        // follows media order, not calendar order. Files from the same day are grouped even when
        // they are not adjacent in media.
        val itemsByDate = LinkedHashMap<DateTime, ArrayList<InvoiceMediaEntry>>()
        media.forEach { image ->
            val location = image.uploadTime.fromUtc().withTimeAtStartOfDay()
            itemsByDate.getOrPut(location, { arrayListOf() }).add(image)
        }
        itemsByDate.forEach { entry ->
            val readableDate = entry.key.toHumanReadable(true)
            // A header item carries no file, only the readable day.
            result.add(FilterableGalleryItem(null, readableDate))
            entry.value.forEach {
                result.add(FilterableGalleryItem(it.toWorkingOrderFileEntry()))
            }
        }
        // If media is empty, the result is an empty list with no headers.
        return result
    }

    fun hasMedia(): Boolean = media.isNotEmpty()

    /**
     * The write order here is the wire format: createFromParcel reads the same fields in the same
     * order, so adding, removing or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idYear)
        parcel.writeInt(id)
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeString(creationDate)
        parcel.writeInt(project)
        // Booleans are written as 1 or 0, and createFromParcel reads any non-zero value as true.
        parcel.writeInt(if (paid) 1 else 0)
        parcel.writeInt(if (booked) 1 else 0)
        parcel.writeParcelable(customer, flags)
        parcel.writeString(invoiceDate)
        parcel.writeString(invoiceNo)
        parcel.writeString(description)
        parcel.writeDouble(netAmount)
        parcel.writeDouble(grossAmount)
        parcel.writeDouble(vatPercent)
        parcel.writeDouble(vatTotal)
        parcel.writeInt(taxKey)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        // The media and position lists use their own parcelers. Each write must stay paired with
        // the matching create call in CREATOR.
        with(InvoiceMediaParceler) { media.write(parcel, flags) }
        with(PositionParceler) { positions.write(parcel, flags) }
        parcel.writeString(type)
    }

    /**
     * Nothing in this parcel holds a file descriptor, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * Identity is the idYear key alone, so two entries with the same id and year are equal even if
     * every other field differs.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is InvoiceEntry) false
        else other.idYear == idYear

    /**
     * Kept in step with equals, which compares only idYear.
     */
    override fun hashCode(): Int = idYear.hashCode()

    fun searchRepr(): StringBuilder {
        return buildSearchString(
                creationDate,
                invoiceNo,
                netAmount.toString(),
                grossAmount.toString(),
                id.toString(),
                invoiceDate.parseDateOrNull()?.convert(DisplayOption.ReportDay),
                *customer?.let {
                    // If there is no customer, the spread array is empty, so no customer terms are
                    // added to the search string.
                    arrayOf(it.address, it.city, it.postalCode, it.phone, it.salutation,
                            it.name, it.searchName, it.displayName, it.knr.toString())
                } ?: arrayOfNulls(0)
        )
    }

    /**
     * Returns the JSON representation of this entry.
     *
     * Note that not all members are included and some are
     * dropped in the conversion.
     *
     * @return JSON object holding all relevant members.
     */
    fun toJson(): JsonObject {
        // netto, ustdm, taxKey and erfdatum are not included here, although fromJson reads them.
        return jsonObject(
                "year" to year,
                "ktr" to project,
                "rechnr" to invoiceNo,
                "info" to description,
                "bezahlt" to paid.toInt(),
                "abbuch" to booked.toInt(),
                "rechdatum" to invoiceDate,
                "brutto" to grossAmount,
                "ustproz" to vatPercent,
                "dcurrenc" to currency,
                "dsymbol" to currencySymbol,
                "type" to type,
                "positions" to jsonArray(positions.map{ it.toJson() })).apply {
            // Customer keys are always written. If customer is null, they get empty strings or 0.
            putCustomerFields(this, customer)
            // An id of -1 is the constructor default, so belegnr is only sent for entries that
            // have a real document id.
            if (id != -1) {
                putDocumentId(this@InvoiceEntry, this)
            }
        }
    }

    companion object {

        /**
         * Separates id and year in the idYear column.
         */
        private const val PK_YEAR_SEPARATOR = "-"

        /**
         * Field wise transfers customer to given JSON object using the
         * backend api key names.
         *
         * @param o JSON object to be filled.
         * @param entry Source database entry.
         */
        private fun putCustomerFields(o: JsonObject, entry: CustomerEntry?) {
            o.addProperty("ksuchname", entry?.searchName ?: "")
            o.addProperty("knr", entry?.knr ?: 0)
            o.addProperty("kanrede", entry?.salutation ?: "")
            o.addProperty("kname", entry?.name ?: "")
            o.addProperty("kaddr1", entry?.address ?: "")
            o.addProperty("kplz", entry?.postalCode ?: "")
            o.addProperty("kort", entry?.city ?: "")
            o.addProperty("ktelefon", entry?.phone ?: "")
            o.addProperty("debnum", entry?.debNum ?: 0)
        }

        /**
         * Sets the invoice document id, actually the key variable, with the backend api
         * key name.
         *
         * @param j JSON object to be filled.
         * @param e Source database entry.
         */
        private fun putDocumentId(e: InvoiceEntry, j: JsonObject) {
            j.addProperty("belegnr", e.id)
        }

        /**
         * Parses the customer entry from given JSON payload and returns the result.
         *
         * When the JSON doesn't contain the customer number or it is 0, the entry will be null.
         *
         * @param c JSON object with the backend api customer fields.
         * @return Parsed entry or null.
         */
        private fun parseCustomer(c: JSONObject): CustomerEntry? =
                if (!c.has("knr") || c.get("knr") == 0) null
                else CustomerEntry().apply {
                    // This is only reached when knr is present and not 0. Otherwise the invoice
                    // has no customer.
                    knr = c.getInt("knr")
                    salutation = c.optString("kanrede")
                    name = c.optString("kname")
                    searchName = c.optString("ksuchname")
                    address = c.optString("kaddr1")
                    city = c.optString("kort")
                    postalCode = c.optString("kplz")
                    phone = c.optString("ktelefon")
                    debNum = c.optInt("debnum")
                }


        /**
         * The Realm instance is opened and closed on the main thread inside use.
         */
        suspend fun fetchById(id: String): InvoiceEntry? = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                realm.where<InvoiceEntry>()
                        .equalTo("idYear", id)
                        .awaitFirst()
            }
        }

        /**
         * The caller owns the realm and its lifetime.
         */
        fun fetchById(id: String, realm: Realm)
                = realm.where<InvoiceEntry>().equalTo("idYear", id).firstOrNull(realm)

        /**
         * The stored row with this key is deleted first, so the copy writes a fresh row instead of
         * merging into the old one. Both calls need an open write transaction on the given realm.
         */
        fun createOrUpdate(invoiceEntry: InvoiceEntry, realm: Realm) {
            realm.where(InvoiceEntry::class.java)
                    .equalTo("idYear", invoiceEntry.idYear)
                    .findAll()
                    .deleteAllFromRealm()

            realm.copyToRealmOrUpdate(invoiceEntry)
        }

        /**
         * Creates a new entry from given object and month value.
         *
         * The idYear column is created by combining the belegNr and year.
         *
         * @param j JSON object from api.
         * @param month Month of the invoice.
         * @return New entry.
         */
        fun fromJson(j: JSONObject, month: Int): InvoiceEntry = InvoiceEntry().apply {
            id = j.getInt("belegnr")
            year = j.getInt("year")
            // The key is built from id and year, so both must be set before this line. For
            // example, id 17 and year 5 give "17-5".
            idYear = "${id}${PK_YEAR_SEPARATOR}${year}"
            this.month = month
            creationDate = j.getStringOrEmpty("erfdatum")
            project = j.optInt("ktr")
            // Only the value 1 counts as true. Any other value maps to false.
            paid = j.optInt("bezahlt") == 1
            booked = j.optInt("abbuch") == 1
            invoiceDate = j.optString("rechdatum")
            invoiceNo = j.optString("rechnr")
            description = j.optString("info")
            netAmount = j.optDouble("netto")
            grossAmount = j.optDouble("brutto")
            currency = j.optString("dcurrenc")
            currencySymbol = j.optString("dsymbol")
            vatPercent = j.optDouble("ustproz")
            vatTotal = j.optDouble("ustdm")
            taxKey = j.optInt("taxKey")
            type = j.getStringOrEmpty("type")
            customer = parseCustomer(j)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceEntry> = object : Parcelable.Creator<InvoiceEntry> {
            // Arguments follow the constructor order and must match writeToParcel field by field;
            // a mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel): InvoiceEntry {
                return InvoiceEntry(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readParcelable(InvoiceEntry::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        InvoiceMediaParceler.create(parcel)!!,
                        PositionParceler.create(parcel)!!,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<InvoiceEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
