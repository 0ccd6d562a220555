/*
 * Keeps a local store of attendance reports in step with the remote API and serves the stored
 * reports to observers. Reads come from the DAO as LiveData, so changes made by
 * postStatesForEmployees and sync reach observers through the database, not through return values.
 * Both write paths call the API first and change the DAO only when the call succeeds, removing the
 * affected rows before inserting new ones.
 */
package de.velnenia.scaffolding.app.features.attendanceReport

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import de.velnenia.scaffolding.app.features.attendanceReport.api.AttendanceReportApi
import de.velnenia.scaffolding.app.features.attendanceReport.database.AttendanceReportDao
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportGetResponse
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPayload
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPostResponse
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.GroupBy
import de.velnenia.scaffolding.app.rest.ApiResponse
import timber.log.Timber

class AttendanceReportRepository constructor(private val dao: AttendanceReportDao, private val api: AttendanceReportApi) {
    fun fetchAttendanceReportLive(groupBy: GroupBy): LiveData<List<AttendanceReport>> {
        return when (groupBy) {
            GroupBy.Project -> dao.getAllLive()
            is GroupBy.State -> dao.getByProjectLive(groupBy.projectNo).map {
                // Reports are sorted by state ordinal, and a report with no state gets a null key,
                // which sortedBy places first.
                it.sortedBy { toSort -> toSort.state?.ordinal }
            }
        }
    }

    suspend fun postStatesForEmployees(
        requestData: AttendanceReportPayload,
        employees: List<String>
    ): ApiResponse<List<AttendanceReportPostResponse>> {
        val response = api.postStatesForEmployees(requestData)
        when (response) {
            is ApiResponse.Success -> {
                // Only stored reports whose id is listed in employees are replaced; the response
                // is matched against them by employeeNo.
                val targetReports = dao.getAll().filter { employees.contains(it.id) }
                val updatedReports = response.body.map { apiResponse ->
                    targetReports.find { it.employeeNo == apiResponse.employeeNo }?.let {
                        apiResponse.map(it, requestData.state)
                    }
                }.filterNotNull()
                // A target report with no matching response entry is removed here and not inserted
                // again.
                dao.remove(targetReports.toTypedArray())
                dao.insert(updatedReports.toTypedArray())
            }
            is ApiResponse.Error -> return@postStatesForEmployees response
        }
        return response
    }

    suspend fun sync(by: GroupBy) {
        val targetProjectNo = when (by) {
            GroupBy.Project -> null
            is GroupBy.State -> by.projectNo
        }
        // Project grouping fetches every report, while State grouping fetches only that project's
        // reports.
        val remoteResponse = if (targetProjectNo == null) api.fetchAll() else api.fetchByProject(targetProjectNo)
        when (remoteResponse) {
            is ApiResponse.Success -> Unit
            is ApiResponse.Error -> {
                Timber.e("Attendance Report sync failed due to:${remoteResponse.message}")
                return
            }
            // A null response ends the sync without changing the DAO.
            null -> return
        }
        val local = dao.getAll()
        // Only local reports in the synced scope that the server no longer returns are removed
        val scopedLocal = local.filter { targetProjectNo == null || it.projectNo == targetProjectNo }
        val remote = remoteResponse.body.map { it.mapped() }
        // contains compares with equals, so a local row in scope that equals no remote report is
        // removed; rows of other projects stay.
        dao.remove(scopedLocal.filter { !remote.contains(it) }.toTypedArray())
        dao.insert(remote.toTypedArray())
    }
}
