/*
 * Models a customer, supplier or address record that is stored in Realm, parsed from server JSON,
 * passed between Android components as a Parcelable, and exported as JSON or a vCard. Server
 * arrays go through toCustomersFromJson, which calls fromJson once per object.
 * persistAndReturnCustomers writes those rows and reads back every stored row of the same kind.
 * The kind is stored as the CustomerType ordinal in type, and every fetch filters on that ordinal,
 * so reordering the enum would mislabel rows that are already stored.
 */
package de.velnenia.scaffolding.app.database

import android.os.Parcel
import android.os.Parcelable
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import ezvcard.VCard
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.StructuredName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.app.database.CustomerType.Customer
import de.velnenia.scaffolding.app.database.CustomerType.Supplier
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

/**
 * Realm primary key knr alone decides identity. A row created with the default -1 has not yet been
 * given an id from the server.
 */
@Suppress("unused")
open class CustomerEntry(
    @PrimaryKey var knr: Int = -1,
    var salutation: String = "",
    var name: String = "",
    var searchName: String = "",
    var address: String = "",
    var city: String = "",
    var postalCode: String = "",
    var phone: String = "",
    var debNum: Int? = null,
    var displayName: String = "",
    var type: Int = 0,
    var countryCode: String = "",
    var info: String = "",
    var currency: String = "",
    var homepage: String = "",
    var email: String = "",
    var fax: String = "",
    var activeProjectsCount: Int = 0
) : RealmObject(), Parcelable, Searchable {

    /**
     * Joins street, postal code and city in that order with ", " as the separator.
     */
    val combinedAddress: String
        get() = joinStringParts(listOf(address, postalCode, city), ", ")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only knr, so two entries with the same number but different field values count as
     * equal. This matches hashCode, which returns knr.
     */
    override fun equals(other: Any?): Boolean {
        val entry = other as? CustomerEntry
        return entry != null && entry.knr == this.knr
    }

    override fun hashCode(): Int {
        return this.knr
    }

    /**
     * Matching covers searchName, address, city, postalCode, phone and displayName, but not name,
     * email or info.
     */
    override fun searchRepr(): StringBuilder {
        return buildSearchString(searchName, address, city, postalCode, phone, displayName)
    }

    /**
     * Outgoing keys differ from the property names (title, postcode, phoneNumber, faxNumber). knr,
     * debNum, type, searchName and displayName are not sent. editBy is read from Prefs at call
     * time.
     */
    fun toJson() = jsonObject(
        "title" to this@CustomerEntry.salutation,
        "name" to this@CustomerEntry.name,
        "address" to this@CustomerEntry.address,
        "city" to this@CustomerEntry.city,
        "postcode" to this@CustomerEntry.postalCode,
        "countryCode" to this@CustomerEntry.countryCode,
        "phoneNumber" to this@CustomerEntry.phone,
        "faxNumber" to this@CustomerEntry.fax,
        "email" to this@CustomerEntry.email,
        "homepage" to this@CustomerEntry.homepage,
        "info" to this@CustomerEntry.info,
        "currency" to this@CustomerEntry.currency,
        "editBy" to Prefs.pnr.toString()
    )

    /**
     * The family name comes from name, the formatted name from searchName, and the salutation goes
     * into the name prefixes. Phone, email and address are each tagged WORK.
     */
    fun toVCardString(): String {
        val vcard = VCard()
        val structuredName = StructuredName().apply {
            family = this@CustomerEntry.name
            prefixes.addIfNotBlank(this@CustomerEntry.salutation)
        }
        vcard.structuredName = structuredName
        vcard.setFormattedName(this.searchName)
        vcard.addTelephoneNumber(this.phone, TelephoneType.WORK, TelephoneType.VOICE)
        vcard.addEmail(this.email, EmailType.WORK)
        vcard.addAddress(Address().apply {
            postalCode = this@CustomerEntry.postalCode
            streetAddress = this@CustomerEntry.address
            locality = this@CustomerEntry.city
            types += AddressType.WORK
        })
        vcard.addUrl(this.homepage)
        return vcard.write()
    }

    /**
     * Field order here must match createFromParcel exactly, because a Parcel is read back by
     * position. Any field added or moved must change in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(knr)
        out.writeString(salutation)
        out.writeString(name)
        out.writeString(searchName)
        out.writeString(address)
        out.writeString(city)
        out.writeString(postalCode)
        out.writeString(phone)
        // A presence flag precedes the optional debitor number
        if (debNum == null) {
            // For example, null writes just 0, while debNum 4711 writes 1 and then 4711, so the
            // reader knows whether a second int follows.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(debNum!!)
        }
        out.writeString(displayName)
        out.writeInt(type)
        out.writeString(countryCode)
        out.writeString(info)
        out.writeString(currency)
        out.writeString(homepage)
        out.writeString(email)
        out.writeString(fax)
        out.writeInt(activeProjectsCount)
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CustomerEntry> {
            override fun createFromParcel(parcel: Parcel): CustomerEntry {
                val knr = parcel.readInt()
                val salutation = parcel.readString()!!
                val name = parcel.readString()!!
                val searchName = parcel.readString()!!
                val address = parcel.readString()!!
                val city = parcel.readString()!!
                val postalCode = parcel.readString()!!
                val phone = parcel.readString()!!
                // The flag is read first, and the second readInt runs only when the flag is
                // non-zero, which mirrors the optional write.
                val debNum = if (parcel.readInt() == 0) null else parcel.readInt()
                val displayName = parcel.readString()!!
                val type = parcel.readInt()
                val countryCode = parcel.readString()!!
                val info = parcel.readString()!!
                val currency = parcel.readString()!!
                val homepage = parcel.readString()!!
                val email = parcel.readString()!!
                val fax = parcel.readString()!!
                val activeProjectsCount = parcel.readInt()
                return CustomerEntry(
                    knr,
                    salutation,
                    name,
                    searchName,
                    address,
                    city,
                    postalCode,
                    phone,
                    debNum,
                    displayName,
                    type,
                    countryCode,
                    info,
                    currency,
                    homepage,
                    email,
                    fax,
                    activeProjectsCount
                )
            }

            override fun newArray(size: Int): Array<out CustomerEntry?> {
                // Android uses this to build typed arrays when unparceling lists. Slots stay null
                // until filled.
                return arrayOfNulls(size)
            }
        }

        @Deprecated("")
        suspend fun fetchAll(): List<CustomerEntry> {
            // The default Realm instance is opened on the main thread and closed by use once the
            // query has been awaited.
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    it.where<CustomerEntry>().awaitAll()
                }
            }
        }

        @Deprecated("")
        fun fetchByKnr(kNr: Long, realm: Realm): CustomerEntry? {
            return realm.where<CustomerEntry>()
                .equalTo("knr", kNr).firstOrNull(realm)
        }

        @Deprecated("")
        suspend fun fetchByKnr(kNr: Int): CustomerEntry? {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    it.where<CustomerEntry>()
                        .equalTo("knr", kNr).awaitFirst()
                }
            }
        }

        @Deprecated("")
        suspend fun fetchByKnr(kNr: Long): CustomerEntry? {
            // toInt keeps only the low 32 bits, so a number beyond the Int range turns into a
            // different knr.
            return fetchByKnr(kNr.toInt())
        }

        fun fromJson(json: JSONObject, customerType: CustomerType): CustomerEntry
        {
            // A missing key or a value of 0 both become null. For example, 0 becomes null and 1002
            // stays 1002, so a real debitor number 0 cannot be represented.
            val debNum = json.optInt("debitorNumber", 0).takeIf { it != 0 }
            return CustomerEntry(
                knr = json.getInt("id"),
                salutation = json.optString("title"),
                name = json.getString("name"),
                searchName = json.getString("searchName"),
                address = json.optString("address"),
                city = json.optString("city"),
                postalCode = json.optString("postcode"),
                phone = json.optString("phoneNumber"),
                debNum = debNum,
                displayName = json.optString("displayName"),
                type = customerType.ordinal,
                countryCode = json.optString("countryCode"),
                info = json.optString("info"),
                currency = json.optString("currency"),
                homepage = json.optString("homepage"),
                email = json.optString("email"),
                fax = json.optString("faxNumber"),
                activeProjectsCount = json.optInt("activeProjectsCount"),
            )
        }

        suspend fun needsToDownloadAwait(kNr: Long, realm: Realm): Boolean {
            // knr is narrowed to Int to match the field. The result is true only when no row with
            // that number exists yet.
            val customer: CustomerEntry? = realm.where(CustomerEntry::class.java)
                .equalTo("knr", kNr.toInt())
                .awaitFirst()
            return (customer == null)
        }
    }
}

// region Getter
fun fetchAllAddresses(realm: Realm): List<CustomerEntry> = realm.copyFromRealm(
		realm.where<CustomerEntry>()
				.equalTo("type", CustomerType.Address.ordinal)
				.findAll())

/**
 * Unlike fetchAllAddresses, this returns the awaited query result and not a copyFromRealm copy.
 */
suspend fun fetchAllAddressesAwait(realm: Realm) = withContext(Dispatchers.Main) { // on the thread of the caller's Realm
	realm.where<CustomerEntry>().equalTo("type", CustomerType.Address.ordinal)
			.awaitAll()
}

/**
 * copyFromRealm returns detached objects, which can still be read after the Realm is closed.
 */
fun fetchAllCustomers(realm: Realm): List<CustomerEntry> = realm.copyFromRealm(
		realm.where<CustomerEntry>().equalTo("type", CustomerType.Customer.ordinal)
				.findAll())

suspend fun fetchAllCustomersAwait(realm: Realm) = withContext(Dispatchers.Main) { // on the thread of the caller's Realm
	realm.where<CustomerEntry>().equalTo("type", CustomerType.Customer.ordinal)
			.awaitAll()
}

/**
 * There is no awaiting variant for suppliers. Like the others, this runs findAll synchronously on
 * the caller's thread.
 */
fun fetchAllSuppliers(realm: Realm): List<CustomerEntry> = realm.copyFromRealm(
		realm.where<CustomerEntry>().equalTo("type", CustomerType.Supplier.ordinal)
				.findAll())
// endregion

suspend fun persistAndReturnCustomers(json: FuelJson, type: CustomerType) = withContext(Dispatchers.Main) { // the write awaits on this Realm's thread
	// The instance is closed when use ends. The fetch functions below return detached copies, so
	// the list returned to the caller is still readable.
	Realm.getDefaultInstance().use {
		with(toCustomersFromJson(json, type)) {
			// An empty response skips the write but still reaches the read below, which then
			// returns whatever rows of this kind were already stored.
			if (isNotEmpty()) {
				insertOrUpdateAllAwait(it)
			}
		}

		// The write above must finish first, so the read includes the new rows. It returns every
		// stored row of this kind, including rows that were absent from the response, and the
		// branch chosen by type decides the result.
		when (type) {
			Supplier -> fetchAllSuppliers(it)
			Customer -> fetchAllCustomers(it)
			CustomerType.Address -> fetchAllAddresses(it)
		}
	}
}

/**
 * Converts a [FuelJson] into a [List] of [CustomerEntry] of a given [CustomerType]
 *
 * @param customerType The [CustomerType] to generate
 */
fun toCustomersFromJson(json: FuelJson, customerType: CustomerType): List<CustomerEntry> {
	val iterable = json.toArrayWithJsonObjects()

	val generatedItems = mutableListOf<CustomerEntry>()
	// Items are converted in array order. A single object missing id, name or searchName throws
	// and discards the whole list.
	for (jsonObject in iterable) {
		generatedItems.add(CustomerEntry.fromJson(jsonObject, customerType))
	}

	return generatedItems
}

/**
 * Returns a sorted list of the customers
 *
 * @return Sorted list of type [CustomerEntry]
 */
fun List<CustomerEntry>.sorted() = sortedBy {
	// sortedBy is stable and uses case-sensitive String ordering, so "Zeta" sorts before "apple",
	// and entries with equal searchName keep their input order.
	it.searchName
}
