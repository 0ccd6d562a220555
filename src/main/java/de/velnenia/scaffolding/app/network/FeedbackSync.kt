/*
 * Downloads every Android feedback issue from the API, saves it to the default Realm and returns
 * it. A failed request returns an empty list and saves nothing.
 */
package de.velnenia.scaffolding.app.network

import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.awaitJson
import io.realm.Realm

suspend fun downloadFeedbacksFromApi(): List<FeedbackIssueEntry> {
    val (_, response, result) = Fuel.get("feedbacks/android?state=all").awaitJson()

    return if (response.isSuccessful && result is Result.Success) {
        val tickets = FeedbackIssueEntry.fromJson(result.value)

        // This check only reports to Analytics. The Realm write below still runs on the main
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        // If a write transaction is already open, the tickets are not saved but are still
        // returned.
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction)
                realm.executeTransaction { realm.insertOrUpdate(tickets) }
            else
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
        }

        tickets
    } else {
        listOf()
    }
}
