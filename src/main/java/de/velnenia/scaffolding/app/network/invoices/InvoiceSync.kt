/*
 * Fetches tax rates, invoices with their positions and media, and incoming delivery notes over
 * blocking or awaited Fuel HTTP calls, parses the JSON into entry objects, and for principals
 * stored in prefs writes them into Realm. It also posts new or edited invoices and new delivery
 * notes. A failed request or a non-success result ends in an empty list, false, or the unchanged
 * invoice instead of an exception. Most functions block on responseJson, so callers have to run
 * them off the main thread; the synchronous Realm writes report to Analytics when they find
 * themselves on the main thread, but they still proceed.
 */
package de.velnenia.scaffolding.app.network.invoices

import android.net.Uri
import android.os.Looper

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.database.DeliveryNoteEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry
import de.velnenia.scaffolding.app.database.invoices.PositionEntry
import de.velnenia.scaffolding.app.database.invoices.TaxEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.getFirstAndLastDayOfMonth
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAll
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm

import org.json.JSONArray
import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

import libs.kodatimes.toIsoDate

import org.joda.time.DateTime

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use

/**
 * Suspends until one of the async transaction callbacks resumes it, so a failed write is rethrown
 * to the caller. The block runs on the main dispatcher so the async transaction is started from a
 * thread with a Looper.
 */
private suspend fun persistToDatabase(entries: List<TaxEntry>): Unit = withContext(Dispatchers.Main) {
    // The Realm instance is closed only after the continuation resumes, so it stays open for the
    // whole async transaction.
    Realm.getDefaultInstance().use {
        suspendCancellableCoroutine<Unit> { c ->
            it.executeTransactionAsync(
                { tx ->
                    tx.where(TaxEntry::class.java).findAll().deleteAllFromRealm()
                    tx.insertOrUpdate(entries)
                },
                {
                    c.resume(Unit)
                }, { c.resumeWithException(it) }
            )
        }
    }
}

/**
 * True only when the adapter holds the invoice-create permission; tax values are synced under that
 * permission.
 */
fun SyncAdapter.canSyncTaxValues() = Permission.acc_invoices_create.let { can(it) }

/**
 * A failed request returns an empty list and leaves the database untouched. Otherwise the entries
 * are stored in server order and returned sorted by ascending percentage.
 */
suspend fun downloadTaxValues(principal: PrincipalEntry): List<TaxEntry> {
    val url = principal.externalUrl + "v1/taxes/vat"
    return Fuel.get(url).header(principal.toHeader()).awaitJson().let { (_, response, result) ->
        if (!response.isSuccessful || result !is Result.Success) {
            return listOf()
        }
        result.value.toArrayWithJsonObjects().map(TaxEntry::fromJson).also { entries ->
            if (principal.isStoredInPrefs())
                // Persisting happens inside also, before sortedBy, so the stored rows are not
                // affected by the sort.
                persistToDatabase(entries)
        }.sortedBy(TaxEntry::percentage)
    }
}

/**
 * Builds one InvoiceMediaEntry per JSON object and stamps each with the given invoiceId, because
 * the object's own fields are not used for that link.
 */
private fun parseInvoiceMedia(invoiceId: Int, list: FuelJson) = list
    .toArrayWithJsonObjects()
    .map { media ->
        InvoiceMediaEntry().also {
            it.fid = media.getInt("fid")
            it.invoiceId = invoiceId
            it.uploader = media.getLong("uploader")
            // The server timestamp is stored as a UTC string produced by parseUploadTime.
            it.uploadTime = media.getString("upload_time").let(::parseUploadTime)
            it.filename = media.getString("filename")
            it.description = media.getString("description")
            it.setPath(media.getString("filepath").let(Uri::parse))
            // isPdf is true only for the exact mime type string application/pdf. Any other value,
            // including one that differs only in case, counts as not PDF.
            it.isPdf = media.getString("mime_type") == "application/pdf"
        }
    }


/**
 * Parses the server date-time with the robust parser, then formats it as UTC.
 */
private fun parseUploadTime(serverTime: String): String = serverTime.fromServerDateTimeRobust().let(DateTime::toUtc)

/**
 * Blocking call that returns an empty list on any failure, so callers cannot tell "no files" apart
 * from "request failed".
 */
private fun downloadInvoiceMedia(
    principal: PrincipalEntry, invoiceId: Int
): List<InvoiceMediaEntry> = Fuel
    .get(principal.externalUrl + "files/inv/$invoiceId?category=invoice")
    .header(principal.toHeader())
    .responseJson()
    .let { (_, response, result) ->
        when {
            !response.isSuccessful || result !is Result.Success -> return listOf()
            else -> parseInvoiceMedia(invoiceId, result.value)
        }
    }

/**
 * Each array element is cast to JSONObject, so an element that is not an object throws
 * ClassCastException. The getters throw JSONException when a key is missing.
 */
private fun parsePositions(json: JSONArray): List<PositionEntry> = (0 until json.length()).map { json.get(it) as JSONObject }.map {
    PositionEntry().also { pos ->
        pos.uid = it.getInt("uid")
        // The server key belegnr holds the invoice number that links the position to its invoice.
        pos.invoiceId = it.getInt("belegnr")
        pos.year = it.getInt("year")
        pos.project = it.getInt("ktr")
        pos.title = it.getString("ktext")
        pos.description = it.getString("ltext")
        pos.posNo = it.getString("posnr")
        pos.type = it.getString("postyp")
        pos.amount = it.getDouble("menge")
        pos.entity = it.getString("einheit")
        pos.singlePrice = it.getDouble("ep")
        pos.totalPrice = it.getDouble("gp")
    }
}

/**
 * Counts as a success only when the response object contains belegnr. That number becomes the new
 * invoice id, and any other body gives InvoiceResult(false).
 */
fun uploadInvoice(invoice: InvoiceEntry, principal: PrincipalEntry): InvoiceResult = Fuel
    .post("${principal.externalUrl}invoices/head")
    .header(principal.toHeader())
    .body(invoice.toJson())
    .responseJson()
    .let { (_, response, result) ->
        when {
            !response.isSuccessful || result !is Result.Success -> InvoiceResult(false)
            else -> result.value.objSafe()?.takeIf { it.has("belegnr") }?.getInt("belegnr")?.let { id -> InvoiceResult(true, id) } ?: InvoiceResult(false)
        }
    }

/**
 * Posts to the same endpoint as uploadInvoice, but looks only at HTTP and parse success and
 * ignores the returned body.
 */
fun editInvoice(invoice: InvoiceEntry, principal: PrincipalEntry): Boolean {
    return Fuel.post("${principal.externalUrl}invoices/head")
        .header(principal.toHeader())
        .body(invoice.toJson())
        .responseJson()
        .let { (_, response, result) ->
            when {
                response.isSuccessful && result is Result.Success -> true
                else -> false
            }
        }
}

private fun toInvoiceEntries(year: Int, invoices: List<JSONObject>) = invoices.map { InvoiceEntry.fromJson(it, year) }

fun syncInvoices(year: Int, month: Int = 1, principalEntry: PrincipalEntry): List<InvoiceEntry> {
    // Only zero is rejected; any other month value, including negative values or values above 12,
    // is passed to the server unchanged.
    require(month != 0) { "month starts at 1!" }
    return "${principalEntry.externalUrl}invoices/$year?month=$month".run {
        Fuel.get(this).header(principalEntry.toHeader()).responseJson()
    }.let { (_, response, result) ->
        when {
            response.isSuccessful && result is Result.Success -> result.value
            else -> return listOf()
        }
    }.run {
        toInvoiceEntries(month, toArrayWithJsonObjects())
    }.also { invoices ->
        if (principalEntry.isStoredInPrefs()) {
            // The main-thread case is only reported; the blocking transaction still runs.
            if (Thread.currentThread() == Looper.getMainLooper().thread)
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            Realm.getDefaultInstance().use { realm ->
                if (!realm.isInTransaction) {
                    // The synchronous transaction first removes every PositionEntry row, then
                    // inserts the fetched invoices.
                    realm.executeTransaction {
                        realm.where(PositionEntry::class.java).findAll().deleteAllFromRealm()
                        realm.insertOrUpdate(invoices)
                    }
                } else {
                    // If a transaction is already open, the whole write is skipped and only a
                    // report is sent, so the database keeps its old rows.
                    Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                }
            }
        }
    }.also { it.insertOrUpdateAll() }
}

/**
 * Mutates and returns the same invoice instance. When the request fails or the positions array is
 * missing, the invoice is returned unchanged and its media are not fetched.
 */
fun syncPositionsForInvoice(invoice: InvoiceEntry, principalEntry: PrincipalEntry): InvoiceEntry = invoice.apply {
    Fuel
        .get("${principalEntry.externalUrl}invoices/$year/$id")
        .header(principalEntry.toHeader())
        .responseJson()
        .let { (_, response, result) ->
            when {
                !response.isSuccessful || result !is Result.Success -> return invoice
                else -> result.value.objSafe()?.optJSONArray("positions")
            } ?: return invoice
        }.let(::parsePositions).also { positions ->
            downloadInvoiceMedia(principalEntry, invoice.id).also { media ->
                invoice.positions.clear()
                invoice.positions.addAll(positions)
                // A failed media download yields an empty list, so the in-memory media of the
                // invoice are cleared in that case.
                invoice.media.clear()
                invoice.media.addAll(media)
                if (principalEntry.isStoredInPrefs()) {
                    if (Thread.currentThread() == Looper.getMainLooper().thread)
                        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
                    Realm.getDefaultInstance().use { realm ->
                        if (!realm.isInTransaction) {
                            realm.executeTransaction {
                                // Only this invoice's position rows are removed, so other invoices
                                // keep theirs.
                                realm.where(PositionEntry::class.java).equalTo("invoiceId", invoice.id).findAll().deleteAllFromRealm()
                                // map is used only for its side effect, one delete query per
                                // downloaded fid. Stored media whose fid is missing from the new
                                // list stay in the database.
                                media.map { entry ->
                                    realm.where(InvoiceMediaEntry::class.java).equalTo("fid", entry.fid).findAll().deleteAllFromRealm()
                                }
                                // Writes the invoice with its replaced positions and media lists
                                // in the same transaction as the deletes.
                                InvoiceEntry.createOrUpdate(invoice, realm)
                            }
                        } else {
                            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                        }
                    }
                }
            }
        }
}

/**
 * The query covers the whole calendar month of dateRange. Parsed notes are saved with
 * insertOrUpdateAll whatever the principal, and any failure returns an empty list.
 */
fun getDeliveryNotes(dateRange: DateTime): List<DeliveryNoteEntry> {
    return buildMonthQuery(dateRange).let {
        Fuel.get("v1/incomingdeliverynotes$it").responseJson()
    }.let { (_, response, result) ->
        when {
            result is Result.Success && response.isSuccessful -> result.value.run(DeliveryNoteEntry::fromJson).also { it.insertOrUpdateAll() }
            else -> listOf()
        }
    }
}

/**
 * creationDate is always the current date, while date comes from the caller. supplierId is added
 * to the body only when it is non-null.
 */
fun uploadDeliveryNotes(date: String, number: String, description: String, projectId: Int, supplierId: Int?): Boolean = Fuel
    .post("/v1/incomingdeliverynotes")
    .body(
        jsonObject(
            "number" to number,
            "creationDate" to DateTime.now().toIsoDate(),
            "date" to date,
            "description" to description,
            "projectId" to projectId
        ).apply { addIfNotNull("supplierId", supplierId) }
    )
    .responseJson()
    .run {
        // Only the result type is checked here, not response.isSuccessful as the other calls do.
        third is Result.Success
    }

private fun buildMonthQuery(time: DateTime): String {
    // The first and last day come from the year and month of time; the time of day is ignored.
    val (start, end) = getFirstAndLastDayOfMonth(time.year, time.monthOfYear)
    val startString = start.convert(DisplayOption.ServerDay)
    val endString = end.convert(DisplayOption.ServerDay)
    // Gives a query string of the form ?fromDate=X&toDate=Y, with both days formatted with
    // DisplayOption.ServerDay.
    return "?fromDate=$startString&toDate=$endString"
}
