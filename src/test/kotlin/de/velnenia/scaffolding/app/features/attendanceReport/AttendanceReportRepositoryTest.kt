/*
 * Checks that syncing attendance reports for one project replaces only that project's stored
 * reports. An in-memory AppDatabase holds the reports, and ServerStub answers per project from a
 * fixed map. After the sync, reports the server no longer lists for the project are gone and new
 * ones are added. Other projects' reports are left untouched. The server's values overwrite the
 * local ones, and a blank colour code is stored as null.
 */
package de.velnenia.scaffolding.app.features.attendanceReport

import android.app.Application
import androidx.room.Room
import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.features.attendanceReport.api.AttendanceReportApi
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportGetResponse
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPayload
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPostResponse
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.GroupBy
import de.velnenia.scaffolding.app.rest.ApiResponse
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendanceReportRepositoryTest {

    /**
     * Main-thread queries are allowed because the test calls the DAO from runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    /** Server side of the test: answers the project fetch with a fixed list. */
    private class ServerStub(private val byProject: Map<Long, List<AttendanceReportGetResponse>>) : AttendanceReportApi {
        // All projects' reports joined into one list.
        override suspend fun fetchAll(): ApiResponse<List<AttendanceReportGetResponse>> =
            ApiResponse.success(byProject.values.flatten())

        // An unknown project gets an empty list rather than an error.
        override suspend fun fetchByProject(projectNo: Long): ApiResponse<List<AttendanceReportGetResponse>> =
            ApiResponse.success(byProject[projectNo].orEmpty())

        override suspend fun postStatesForEmployees(payload: AttendanceReportPayload): ApiResponse<List<AttendanceReportPostResponse>> =
            ApiResponse.error("not used")
    }

    /**
     * The employee number is parsed from the id, so ids given here must be numeric.
     */
    private fun report(id: String, projectNo: Long) = AttendanceReport(
        id = id, employeeNo = id.toLong(), projectNo = projectNo, registrationTime = null,
        expirationTime = DateTime(2026, 1, 1, 12, 0, DateTimeZone.UTC), stateRaw = "PRESENT", colorCode = null
    )

    /**
     * Every server report is ABSENT with a blank colour code, unlike the PRESENT local ones, so
     * the assertions can tell which side a stored value came from.
     */
    private fun response(id: Int, projectNo: Long) = AttendanceReportGetResponse(
        id, id.toLong(), projectNo, null, "2026-01-01T12:00:00Z", "ABSENT", ""
    )

    @After
    fun close() = db.close()

    @Test
    fun syncOfOneProjectReplacesOnlyThatProjectsReports() = runBlocking {
        val dao = db.attendanceReportDao()
        // Project 7 starts with reports 1 and 3 and project 8 with 9, while the server lists 1 and
        // 2 for project 7.
        dao.insert(arrayOf(report("1", 7), report("3", 7), report("9", 8)))
        val repository = AttendanceReportRepository(dao, ServerStub(mapOf(7L to listOf(response(1, 7), response(2, 7)))))

        repository.sync(GroupBy.State(7))

        val stored = dao.getAll().sortedBy { it.id }
        // report 3 is gone from the server, report 9 belongs to another project and stays
        assertEquals(listOf("1", "2", "9"), stored.map { it.id })
        // Reports 1 and 2 carry the server's state, while 9 keeps its own.
        assertEquals(listOf("ABSENT", "ABSENT", "PRESENT"), stored.map { it.stateRaw })
        // a blank colour code from the server is stored as null
        assertEquals(null, stored.first().colorCode)
    }
}
