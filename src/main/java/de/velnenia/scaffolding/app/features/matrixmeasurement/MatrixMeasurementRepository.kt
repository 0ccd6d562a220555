/*
 * Moves matrix measurements and accessory lists between a remote API and a local DAO. Reads check
 * the DAO first, and fetchById falls back to the API and stores what it gets. uploadMatrix posts a
 * stored matrix, then re-keys it with the server's response. syncAvailableAccessories fills the
 * DAO lists that the getAvailable methods later read and map.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement

import de.velnenia.scaffolding.app.features.matrixmeasurement.api.MatrixMeasurementApi
import de.velnenia.scaffolding.app.features.matrixmeasurement.database.MatrixMeasurementDao
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MatrixMeasurementRepository(
    private val api: MatrixMeasurementApi,
    private val dao: MatrixMeasurementDao
) {

    /**
     * Returns the stored matrix if present. Otherwise it persists the API body and returns that
     * same object, since apply yields its receiver, so an empty response gives null.
     */
    suspend fun fetchById(id: String): MatrixWithCells? {
        return dao.getById(id) ?: run {
            api.get(id).bodyOrNull?.apply {
                persistMatrix(this)
            }
        }
    }

    suspend fun getById(id: String): MatrixWithCells? {
        return dao.getById(id)
    }

    suspend fun persistMatrix(matrix: MatrixWithCells): String {
        return dao.insert(matrix)
    }

    /**
     * Returns an error without calling the API when the id is not stored. On success, the response
     * body replaces the local record's id.
     */
    suspend fun uploadMatrix(id: String): Result<String> {
        val matrix = dao.getById(id) ?: return Result.error()

        val response = api.post(matrix)
        if (response is ApiResponse.Success) {
            dao.updateId(id, response.body)
        }

        return Result.of(response)
    }

    suspend fun syncAvailableAccessories() {
        // All three requests start in parallel before any await. A missing body skips only that
        // list's insert.
        coroutineScope {
            val anchorsDeferred = async { api.getAvailableAnchors() }
            val partsDeferred = async { api.getAvailableParts() }
            val pointsDeferred = async { api.getAvailableBuildingPoints() }

            anchorsDeferred.await().bodyOrNull?.apply {
                dao.insert(toTypedArray())
            }

            partsDeferred.await().bodyOrNull?.apply {
                dao.insert(toTypedArray())
            }

            pointsDeferred.await().bodyOrNull?.apply {
                dao.insert(toTypedArray())
            }
        }
    }

    suspend fun getAvailableAnchors() = dao.getAvailableAnchors().map {
        it.mapped()
    }
    suspend fun getAvailableParts() = dao.getAvailableParts().map {
        it.mapped()
    }
    suspend fun getAvailableBuildingPoints() = dao.getAvailableBuildingPoints().map {
        it.mapped()
    }

    suspend fun updatePendingState(id: String, state: Boolean) {
        dao.updatePendingStateById(id, state)
    }

    suspend fun deleteMatrices(ids: Array<String>) {
        // Each id gets its own delete call, and an empty array does nothing.
        for (id in ids) {
            dao.deleteById(id)
        }
    }

    suspend fun deleteAllPending() {
        dao.deleteAllPending()
    }
}
