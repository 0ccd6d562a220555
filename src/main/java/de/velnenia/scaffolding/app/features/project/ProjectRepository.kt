/*
 * Keeps a local project store in step with a remote project API and serves local reads. Sync
 * methods call the api, write results through dao.insert, and on failure either report to
 * Analytics, log with Timber or fall back to stored data. Read methods pass straight through to
 * the dao, as suspend calls or as LiveData. One sync also saves a working order in Prefs before
 * inserting. A Koin module builds one shared instance wired to ProjectDaoRealm and ProjectApiFuel.
 */
package de.velnenia.scaffolding.app.features.project

import android.net.Uri
import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.currentYear
import org.koin.dsl.module
import timber.log.Timber

class ProjectRepository(private val dao: ProjectDao, private val api: ProjectApi) {

    /**
     * Fetches the full project list and writes it in one insert; nothing here removes local
     * entries missing from the response.
     */
    suspend fun sync() {
        val allProjects = api.fetchProjects()
        dao.insert(allProjects.toTypedArray())
    }

    suspend fun syncById(id: Long, year: Int = currentYear): ProjectEntry? {
        // A null response ends the call without touching the database.
        val projectFetched = api.fetchById(projectNo = id, year = year) ?: return null

        dao.insert(arrayOf(projectFetched))
        return projectFetched
    }

    suspend fun syncSubProjectsFor(projectNo: Long) {
        val response = api.fetchSubProjectsFor(projectNo = projectNo)
        // Errors are only reported to Analytics; the method returns normally in both cases.
        when (response) {
            is ApiResponse.Success -> {
                // A success with no body inserts an empty array.
                dao.insert((response.bodyOrNull ?: listOf()).toTypedArray())
            }
            is ApiResponse.Error -> Analytics.reportException(response.message)
        }
    }

    suspend fun syncTaskBasedInternalProject(): Boolean {

        return when (val response = api.downloadProjectForSingleWoMode()) {

            is ApiResponse.Error -> {
                Timber.tag(ProjectRepository::class.java.simpleName).e(response.message)
                false
            }

            is ApiResponse.Success -> {
                // The working order is saved before the insert, so Prefs is already updated if the
                // insert then throws.
                Prefs.singleModeWorkingOrder = response.body.projectWo
                dao.insert(arrayOf(response.body))
                true
            }
        }
    }

    suspend fun downloadById(projectNo: Long): ProjectEntry? {

        // For projectNo 42 the query carries filter[projectNo][eq]=42 and expand=subprojects;
        // Uri.Builder encodes the bracketed key.
        val uri = Uri.Builder()
                .appendPath("v3")
                .appendPath("projects")
                .appendQueryParameter("filter[projectNo][eq]", projectNo.toString())
                .appendQueryParameter("expand", "subprojects")
                .build()

        val response = api.downloadProjectsForPathAwait(uriPath = uri)
        // Only the first matching project is returned, and nothing is written locally.
        return response.bodyOrNull?.firstOrNull()
    }

    suspend fun fetchInternal() = dao.fetchInternal()

    fun fetchInternalLive(): LiveData<List<ProjectEntry>> = dao.fetchInternalLive()

    suspend fun fetchInternalDrive(): ProjectEntry? = dao.fetchInternalDrive()

    suspend fun fetchAllExternal(): List<ProjectEntry> = dao.fetchAllExternal()

    fun fetchAllExternalLive(): LiveData<List<ProjectEntry>> = dao.fetchAllExternalLive()

    suspend fun fetchAllFrameContract(): List<ProjectEntry> = dao.fetchAllFrameContract()

    suspend fun fetchActive(): List<ProjectEntry> = dao.fetchActive()

    /**
     * Ids that don't parse as Long are dropped, so ["12", "x"] queries only project 12.
     */
    suspend fun fetchByIds(ids: List<String>): List<ProjectEntry> = dao.fetchByIds(ids.mapNotNull { it.toLongOrNull() })

    suspend fun fetchById(projectNo: Long): ProjectEntry? = dao.fetchById(projectNo)

    suspend fun fetchProjectCount(): Long = dao.fetchProjectCount()

    fun fetchByIdLive(projectNo: Long): LiveData<ProjectEntry?> = dao.fetchByIdLive(projectNo)

    suspend fun syncInternalDriveTracking() {
        when (val projectInternalResponse = api.downloadInternalDriveTrackingProject()) {
            is ApiResponse.Error -> {
                Timber.tag(ProjectRepository::class.java.simpleName).e(projectInternalResponse.message)
                return
            }
            is ApiResponse.Success -> dao.insert(arrayOf(projectInternalResponse.body))
        }
    }

    /**
     * The stored list for knr is returned whether or not the download succeeded, so on error the
     * caller still gets previously saved projects.
     */
    suspend fun syncProjectCustomersUntilToday(knr: Long): List<ProjectEntry> {

        val response = api.downloadProjectCustomersUntilToday(knr)

        return when (response) {
            is ApiResponse.Success -> {
                dao.insert(response.body.toTypedArray())
                dao.fetchAllExternalByKnr(knr)
            }
            is ApiResponse.Error -> dao.fetchAllExternalByKnr(knr)
        }
    }

    fun getAllLive(): LiveData<List<ProjectEntry>> = dao.getAllLive()
    fun getAllExternalForCustomerLive(knr: Long): LiveData<List<ProjectEntry>> = dao.getAllExternalByKnrLive(knr)


    /**
     * Unlike fetchAllExternal this is not a suspend function, so it runs on whatever thread calls
     * it.
     */
    fun fetchAllExternalBlocking(): List<ProjectEntry> = dao.fetchAllExternalBlocking()

    /**
     * The local counter is reset only after the server accepts the seen mark; on an error response
     * it stays unchanged.
     */
    suspend fun markAsSeenFor(projectNo: Long, type: NotificationBubbleType) {
        val response = api.postSeen(projectNo, type)

        if (response is ApiResponse.Success) {
            dao.resetCounterFor(projectNo, type)
        }
    }

    suspend fun insert(entries: Array<ProjectEntry>) = dao.insert(entries)

    companion object {

        val module = module {

            // The dao takes a dependency resolved by get() from the Koin graph.
            single {
                ProjectRepository(
                        dao = ProjectDaoRealm(get()),
                        api = ProjectApiFuel
                )
            }

        }
    }
}
