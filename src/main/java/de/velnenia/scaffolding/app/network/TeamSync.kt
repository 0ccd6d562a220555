/*
 * Fetches the current user's team from the server, replaces the locally stored team and its
 * resources with it, and decides whether a team sync is due. shouldSyncTeam asks the first stored
 * TeamEntry, while syncTeam does the HTTP request on the IO dispatcher, then writes the result
 * through an asynchronous Realm transaction on the main thread.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.TeamResourceEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.toUtc
import io.realm.Realm
import io.realm.kotlin.delete
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import libs.kodatimes.now
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * With no stored TeamEntry this yields true, so a sync is requested.
 */
fun SyncAdapter.shouldSyncTeam(): Boolean =
    Realm.getDefaultInstance().use { realm ->
        realm.where<TeamEntry>().firstOrNull(realm)?.shouldSyncTeam()
    } ?: true

suspend fun syncTeam() {
    withContext(Dispatchers.IO) {
        Fuel.get("v2/team/${Prefs.pnr}")
            .awaitJson()
            .let { (_, response, result) ->
                if (!response.isSuccessful || result !is Result.Success) return@withContext
                // The timestamp is set before parsing, so it updates even if fromJson returns
                // null.
                Prefs.lastPreplannedTeamSync = now().toUtc()
                val team = TeamEntry.fromJson(result.value)
                // Replace the stored team and its resources with the fetched one
                withContext(Dispatchers.Main) {
                    // Realm's async transactions need a looper thread, hence Main; use closes the
                    // realm only after the coroutine resumes from a callback.
                    Realm.getDefaultInstance().use { realm ->
                        suspendCancellableCoroutine<Unit> { cont ->
                            realm.executeTransactionAsync(
                                { rl ->
                                    rl.delete<TeamEntry>()
                                    // Both tables are cleared even when team is null, leaving
                                    // nothing stored.
                                    rl.delete<TeamResourceEntry>()
                                    if (team != null) rl.copyToRealm(team)
                                },
                                { cont.resume(Unit) },
                                { error -> cont.resumeWithException(error) })
                        }
                    }
                }
            }
    }
}
