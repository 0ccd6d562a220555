/*
 * Suspending network contract for matrix measurements: fetch one matrix with its cells by id, post
 * a matrix and get a string back, and load the available parts, anchors and building points, each
 * result wrapped in ApiResponse.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.api

import android.net.Uri
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart
import de.velnenia.scaffolding.app.rest.ApiResponse

interface MatrixMeasurementApi {

    suspend fun get(id: String): ApiResponse<MatrixWithCells>

    suspend fun post(matrix: MatrixWithCells): ApiResponse<String>

    suspend fun getAvailableParts(): ApiResponse<List<MatrixMeasurementAvailablePart>>

    suspend fun getAvailableAnchors(): ApiResponse<List<MatrixMeasurementAvailableAnchor>>

    suspend fun getAvailableBuildingPoints(): ApiResponse<List<MatrixMeasurementAvailableBuildingPoint>>

    companion object {
        // Relative path of the segments v1 then matrixmeasurements, built once in the companion
        // and shared by every caller.
        val PATH: Uri = Uri.Builder()
            .appendPath("v1")
            .appendPath("matrixmeasurements").build()
    }

}
