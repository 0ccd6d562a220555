/*
 * Realm model linking a numeric entity id to one scanned code value, with the key encoding the id,
 * the origin and the entity type. fromJson walks every Type array in a payload and, for each
 * object in it, every OriginType array, producing one entry per code string. Lookups query by key
 * pattern or by mappedTo, either through suspend helpers on the main dispatcher or synchronously.
 * idParts depends on keys having exactly the format that generatePrimaryKey writes.
 */
package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toStringList
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class QrCodeEntry : RealmObject() {
    // Stored as "<id>|<origin>|<type>", see generatePrimaryKey.
    var id: String = ""

    /**
     * Raw code string (QR content, tag id and so on) that reaches the entity; lookups match it
     * exactly.
     */
    var mappedTo: String = ""

    /**
     * Splits the key on "|" and parses each segment, so "42|rfid|resources" gives Parts(42, RFID,
     * Resources). A key with fewer than three segments, a non-numeric first segment or an unknown
     * name throws.
     */
    val idParts: Parts
        get() {
            val parts = id.split("|")

            return Parts(parts[0].toLong(), OriginType.from(parts[1]), Type.from(parts[2]))
        }

    fun setId(parts: Parts) {
        id = generatePrimaryKey(parts)
    }

    data class Parts(val id: Long, val origin: OriginType, val type: Type)

    /**
     * string is the form used inside keys and as the JSON field name in parseEntries; toApiString
     * returns differently cased text, so the two are not interchangeable.
     */
    enum class OriginType(val string: String) {
        QR("qr"),
        RFID("rfid"),
        NFC("nfcid"),
        BLE("ble");

        fun toApiString(): String {
            return when (this) {
                QR -> "QR"
                RFID -> "RFID"
                NFC -> "nfcId"
                BLE -> "ble"
            }
        }

        companion object {
            /**
             * Inverse of string, matched case-sensitively.
             */
            fun from(s: String): OriginType {
                return when (s) {
                    "qr" -> QR
                    "rfid" -> RFID
                    "nfcid" -> NFC
                    "ble" -> BLE
                    else -> {
                        throw IllegalArgumentException("$s is not a known OriginType!")
                    }
                }
            }
        }
    }

    enum class Type(val string: String) {
        Employees("employees"),
        Resources("resources"),
        Projects("projects"),
        SecurityBoxes("securityboxes");

        companion object {
            fun from(s: String): Type {
                return when (s) {
                    "employees" -> Employees
                    "resources" -> Resources
                    "projects" -> Projects
                    "securityboxes" -> SecurityBoxes
                    else -> {
                        throw IllegalArgumentException("$s is not a known Type!")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The like wildcard matches "<pnr>|<any origin>|employees", returning every code mapped to
         * that employee across all origins.
         */
        suspend fun fetchCodesForPnr(pnr: Long): List<QrCodeEntry> {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    it.where<QrCodeEntry>()
                        .like("id", "$pnr|*|${Type.Employees.string}")
                        .awaitAll()
                }
            }
        }

        /**
         * Same pattern for resources, but runs synchronously on the calling thread; results are
         * copied out of Realm before use closes the instance.
         */
        fun fetchCodesForRnr(rnr: Long): List<QrCodeEntry> {
            return Realm.getDefaultInstance().use {
                val list = it.where<QrCodeEntry>()
                        .like("id", "$rnr|*|${Type.Resources.string}")
                        .findAll()
                        .copyFromRealm()

                list
            }
        }

        /**
         * First entry whose mappedTo equals the value, whatever its type or origin; null when none
         * matches.
         */
        suspend fun fetch(mappedTo: String): QrCodeEntry? {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    it.where<QrCodeEntry>()
                        .equalTo("mappedTo", mappedTo)
                        .awaitFirst()
                }
            }
        }

        private suspend fun fetchEntityIdForCode(
            origin: OriginType, type: Type, value: String
        ): Long? {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    // like fixes origin and type while leaving the id segment open; the first
                    // entry with a matching mappedTo has its key parsed back to return the numeric
                    // id.
                    it.where<QrCodeEntry>()
                        .like("id", "*|${origin.string}|${type.string}")
                        .equalTo("mappedTo", value)
                        .awaitFirst()?.idParts?.id
                }
            }
        }

        suspend fun fetchEmployeeForCode(origin: OriginType, code: String): Long? {
            return fetchEntityIdForCode(origin, Type.Employees, code)
        }


        suspend fun fetchEmployeesFromQrCode(qrCode: String): String? {
            if (qrCode.isBlank()) return null

            // Non-numeric codes return null without querying Realm.
            qrCode.toLongOrNull() ?: return null

            // The scanned code is the stored mappedTo of "<pnr>|qr|employees"; its pnr is returned.
            return fetchEmployeeForCode(OriginType.QR, qrCode)?.toString()
        }


        suspend fun fetchSecurityBoxForCode(origin: OriginType, code: String): Long? {
            return fetchEntityIdForCode(origin, Type.SecurityBoxes, code)
        }

        /**
         * Parts(7, NFC, Projects) gives "7|nfcid|projects".
         */
        fun generatePrimaryKey(parts: Parts): String {
            return "${parts.id}|${parts.origin.string}|${parts.type.string}"
        }

        private fun parseEntries(
            c: JSONObject,
            id: Long,
            origin: OriginType,
            type: Type
        ): List<QrCodeEntry> {
            val list = mutableListOf<QrCodeEntry>()

            // A missing origin array yields an empty list. Every string in the array becomes its
            // own entry with the same key, so entries for one id, origin and type differ only in
            // mappedTo.
            if (c.has(origin.string)) {
                c.getJSONArray(origin.string).toStringList().forEach {
                    val qr = QrCodeEntry()
                    qr.setId(Parts(id, origin, type))
                    qr.mappedTo = it

                    list.add(qr)
                }
            }

            return list
        }

        fun fromJson(json: FuelJson): List<QrCodeEntry> {
            // Non-object JSON gives an empty list. For {"employees":[{"id":5,"qr":["a","b"]}]}
            // this yields two entries keyed "5|qr|employees" with mappedTo "a" and "b". Each
            // listed object needs a long "id", or getLong throws.
            val c = json.objSafe() ?: return emptyList()
            val list = mutableListOf<QrCodeEntry>()

            for (type in Type.values()) {
                val types = mutableListOf<QrCodeEntry>()
                if (c.has(type.string)) {
                    for (cc in c.getJSONArray(type.string).toArrayWithJsonObjects()) {

                        val id = cc.getLong("id")
                        for (origin in OriginType.values()) {
                            types.addAll(parseEntries(cc, id, origin, type))
                        }
                    }
                }

                list.addAll(types)
            }

            return list
        }
    }
}
