/*
 * Serves scaffold entries per project, keyed by ktr, by reading them from a local dao and fetching
 * them through an api. The sync, downloadBy and putScaffold methods write what the api returns
 * into the dao. getAllLive follows the project list and rebuilds its merged list as each project's
 * dao query emits. The companion Koin module builds one repository from the injected Realm and
 * registers a view model that takes a project number and a scaffold id.
 */
package de.velnenia.scaffolding.app.features.scaffold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.scaffoldlists.ScaffoldViewModel
import de.velnenia.scaffolding.app.utilities.extensions.mediatorLiveDataOf

import io.realm.Realm

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ScaffoldRepository(private val dao: ScaffoldDao, private val api: ScaffoldApi, private val projectRepo: ProjectRepository) {
    // Merges the local scaffolds of every frame-contract project into one live list.
    fun getAllLive(): LiveData<List<ScaffoldEntry>> = projectRepo.fetchAllExternalLive().switchMap { projects ->
        val mediator: MediatorLiveData<List<ScaffoldEntry>> = mediatorLiveDataOf()
        val frameContracts = projects.filter { it.isFrameContract }
        // One slot per project, so each new emission replaces that project's earlier list. Slots
        // stay null until their project emits. With no frame-contract projects, the mediator never
        // gets a value.
        val latest = arrayOfNulls<List<ScaffoldEntry>>(frameContracts.size)
        frameContracts.forEachIndexed { index, project ->
            mediator.addSource(dao.getByProjectLive(project.ktr)) {
                // The value is the concatenation of the latest list of every project that has
                // emitted so far.
                latest[index] = it
                // If A emits 2 entries and B emits 3, the value has 5 entries. When A then emits
                // 1, it has 4. Order follows the project list, not emission order.
                mediator.value = latest.filterNotNull().flatten()
            }
        }
        // switchMap drops the previous mediator whenever the project list changes.
        mediator
    }

    // Downloads the scaffolds of all frame-contract projects and stores them locally.
    suspend fun sync() {
        // Projects are fetched one after another. The single insert below runs only after every
        // fetch returns.
        val entries = projectRepo.fetchAllFrameContract().flatMap { project -> api.fetchByProject(project.ktr) }
        dao.insert(entries.toTypedArray())
    }

    suspend fun getAllByProject(ktr: Long): List<ScaffoldEntry> = dao.getByProject(ktr)
    suspend fun getById(ktr: Long, localId: String): ScaffoldEntry? = dao.getById(ktr, localId)
    fun getByIdLive(ktr: Long, id: String): LiveData<ScaffoldEntry> = dao.getByIdLive(ktr, id)
    suspend fun getBy(ktr: Long, intnr: Long): ScaffoldEntry? = dao.getByIntnr(ktr, intnr)
    /**
     * Only a response with a body is stored. Otherwise the result is null and the dao is left
     * unchanged.
     */
    suspend fun downloadBy(knr: Long, intnr: Long): ScaffoldEntry? = api.fetchById(knr, intnr).bodyOrNull?.also { dao.insert(arrayOf(it)) }
    /**
     * The caller gets the whole response. Only the entry the server returned is stored, not the
     * one passed in.
     */
    suspend fun putScaffold(entry: ScaffoldEntry): ApiResponse<ScaffoldEntry> = api.put(entry).also { it.bodyOrNull?.also { scaffold -> dao.insert(arrayOf(scaffold)) } }

    companion object {
        val module = module {
            single { ScaffoldRepository(ScaffoldDaoRealm(get<Realm>()), ScaffoldApiFuel, get()) }
            viewModel { (projectNo: Long, scaffoldId: String) -> ScaffoldViewModel(projectNo, scaffoldId, get()) }
        }
    }
}
