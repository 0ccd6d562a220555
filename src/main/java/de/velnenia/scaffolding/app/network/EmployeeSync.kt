package de.velnenia.scaffolding.app.network

import android.os.Looper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Download a single employee and persist it into the realm.
 *
 * @param pnr personnel number of the employee
 * @param realm realm to persist the employee into
 */
fun downloadAndPersistEmployee(pnr: Long, realm: Realm) {
    val (_, response, result) = Fuel.get("v3/employees/$pnr").responseJson()

    if (response.isSuccessful && result is Result.Success) {
        // A body that is not a JSON object is silently ignored, leaving the stored employee
        // untouched.
        val json = result.value.objSafe() ?: return
        realm.insertOrUpdate(EmployeeEntry.fromJson(json))
    }
}

/**
 * Download the root structure of available files for an employee.
 *
 * @param pnr personnel number of the employee
 * @return list of file entries, empty on failure
 */
suspend fun downloadFilesForPnr(pnr: Long): List<WorkingOrderFileEntry> = withContext(Dispatchers.IO) {
    val (_, response, result) = Fuel.get("files/pnr/$pnr").awaitJson()

    // Any failed status or parse error yields an empty list, so callers cannot tell failure from
    // an employee without files.
    return@withContext if (response.isSuccessful && result is Result.Success) {
        WorkingOrderFileEntry.fromJson(result.value)
    } else {
        listOf()
    }
}

/**
 * Finish a contract from persons employment.
 *
 * @param pnr personnel number of the employee
 * @param date date to set as the end-date of employment
 * @return 'true' on success
 */
fun finishContractOnDate(pnr: Long, contractId: Int, date: String): Boolean {
    val (_, response, result) = Fuel.put("employees/$pnr/contracts/$contractId/finish/$date").responseJson()

    if (response.isSuccessful && result is Result.Success) {
        // The write below runs on the calling thread; calling from the main thread is reported but
        // still carried out.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    // The !! throws if no employee with this pnr is stored, even after the server
                    // accepted the change.
                    realm.where(EmployeeEntry::class.java)
                            .equalTo("pnr", pnr)
                            .findFirst()!!.validUntil = date
                }
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }

            // TODO reload contracts?
        }
        // True reflects only the server response, not whether the local entry was updated.
        return true
    }
    return false
}

/**
 * Persist employees into the realm and cast their [FuelJson] response into model.
 *
 * @param response FuelJson
 * @return List of EmployeeEntry
 */
suspend fun persistAndReturnEmployees(response: FuelJson): List<EmployeeEntry> =
    response.toArrayWithJsonObjects()
        .map { EmployeeEntry.fromJson(it); }.apply { insertOrUpdateAllAwait() }

/**
 * Download all employees and persist them into the realm.
 *
 * @return ApiResponse with the list of EmployeeEntry
 */
suspend fun syncEmployees(): ApiResponse<List<EmployeeEntry>> {
    // The full employee list can be large, so the timeout is raised to 30000 ms.
    val (_, response, result) = Fuel.get("v3/employees").timeoutRead(30000).awaitJson()

    return if (response.isSuccessful && result is Result.Success) {
        // Employees are persisted before the success response is built, so callers reading the
        // realm afterwards see the same list.
        ApiResponse.success(persistAndReturnEmployees(result.value))
    } else {
        ApiResponse.error()
    }
}

/**
 * Grants admin rights to [toPnr] and, only if that succeeded, revokes them from the current user.
 */
fun transferAdminRights(toPnr: Long): Boolean {
    val deleteAdmin = jsonObject(
        "action" to "delete",
        "group_id" to 1,
        "user_id" to Prefs.pnr
    )

    val addAdmin = jsonObject(
        "action" to "add",
        "group_id" to 1,
        "user_id" to toPnr
    )

    // The add request runs first and && short-circuits, so the current user is only removed once
    // the new admin exists; a failed add leaves admin rights unchanged.
    return Fuel.post("authorize/groupusers")
            .body(addAdmin)
            .responseJson()
            .second
            .isSuccessful &&
        Fuel.post("authorize/groupusers")
            .body(deleteAdmin)
            .responseJson()
            .second
            .isSuccessful
}
