package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScaffoldSync
{
    private suspend fun Realm.loadFrameContractProjects(): List<ProjectEntry> {
        return where(ProjectEntry::class.java)
            .equalTo("isFrameContract", true)
            .awaitAll()
    }

    fun shouldSyncScaffoldItems(): Boolean = canAny(Permission.adm_scaff_view, Permission.adm_wo_transformToScaffoldListItem)

    // Runs on the main dispatcher so the Realm instance stays on one thread across the query and
    // every per-project download.
    suspend fun syncScaffoldItemsForProjects()
    {
        withContext(Dispatchers.Main)
        {
            Realm.getDefaultInstance().use { realm ->
                realm.loadFrameContractProjects()
                    .forEach { project ->
                        downloadScaffoldsForProject(project.id, realm)
                    }
            }
        }
    }
}
