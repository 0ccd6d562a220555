/*
 * Fetches one day of scoreboard data, either the overview list or the details for one pnr, stores
 * it in the default Realm and returns the parsed entries. Both functions take the same path:
 * request, parse the JSON array, check the thread, then write in one transaction.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.ScoreboardDetailEntry
import de.velnenia.scaffolding.app.database.ScoreboardListEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm

import org.joda.time.DateTime

/**
 * The same day goes out as date and to_date, so the request covers exactly one day. A failed
 * response yields an empty list and leaves Realm untouched.
 */
fun syncScoreboardDetailsForDateAndPnr(date: DateTime, pnr: Long): List<ScoreboardDetailEntry> {
    val day = date.convert(DisplayOption.ServerDay)
    val (_, response, result) = Fuel.get("reports/scoreboard/$pnr/?date=$day&to_date=$day").responseJson()
    if (!response.isSuccessful || result !is Result.Success) return listOf()
    val entries = result.value.toArrayWithJsonObjects().map {
        ScoreboardDetailEntry.fromJson(it, pnr)
    }
    // Running on the main thread is only reported, and the write still goes ahead.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    // replace the stored entries with the fetched ones
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                // Deleting and inserting in one transaction means an exception in either step
                // rolls back both.
                entries.forEach { entry -> entry.deleteFromRealm(realm) }
                realm.insertOrUpdate(entries)
            }
        } else {
            // The write is skipped here, but the fetched entries are still returned, so callers
            // can't tell from the result whether they were stored.
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }
    }
    return entries
}

/**
 * Same flow as the detail sync, but without a pnr.
 */
fun syncScoreboardForDate(date: DateTime): List<ScoreboardListEntry> {
    val day = date.convert(DisplayOption.ServerDay)
    val (_, response, result) = Fuel.get("reports/scoreboard?date=$day&to_date=$day").responseJson()
    if (!response.isSuccessful || result !is Result.Success) return listOf()
    val entries = result.value.toArrayWithJsonObjects().map {
        ScoreboardListEntry.fromJson(it)
    }
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
    }
    // replace the stored entries with the fetched ones
    Realm.getDefaultInstance().use { realm ->
        if (!realm.isInTransaction) {
            realm.executeTransaction {
                entries.forEach { entry -> entry.deleteFromRealm(realm) }
                realm.insertOrUpdate(entries)
            }
        } else {
            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }
    }
    return entries
}
