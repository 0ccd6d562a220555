/*
 * Fetches one page of a project's media on the IO dispatcher and parses it with
 * WorkingOrderFileEntry.fromJson. It then stores the result in Realm on the main dispatcher. The
 * URL comes from ProjectMediaSync.projectMediaUrl. A Realm instance is opened for each call and
 * closed by use.
 */
@file:JvmName("ProjectMediaSyncKt")

package de.velnenia.scaffolding.app.network.projects

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libs.kodatimes.now

// Downloads one page of project media, stores it and returns the visible entries, or null on failure.
suspend fun downloadAndPersistPaginatedProjectMediaAwait(
    projectId: Int,
    page: Int,
    labelIds: List<LabelEntry> = emptyList()
): List<WorkingOrderFileEntry>? = Dispatchers.IO.let {
    withContext(it) {
        val request = Fuel.get(ProjectMediaSync.projectMediaUrl(projectId, page, labelIds))
        val (_, response, result) = request.awaitJson()
        return@withContext if (response.isSuccessful && result is Result.Success) {
            val files = WorkingOrderFileEntry.fromJson(result.value, projectId)
            // The Realm work runs on the main dispatcher, and the list returned from use becomes
            // the result of the whole call.
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    ProjectEntry.fetchByIdAwait(projectId.toLong(), realm)?.let {
                        it.apply {
                            lastMediaSynced = now().toUtc()
                        }.insertOrUpdateAwait(realm)
                    }
                    files.insertOrUpdateAllAwait(realm)
                    // Every parsed file is stored, but only the visible ones are returned.
                    return@use files.filter { it.isVisible }
                }
            }
        } else null
    }
}
