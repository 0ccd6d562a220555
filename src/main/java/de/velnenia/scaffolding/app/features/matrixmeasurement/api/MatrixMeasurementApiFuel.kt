/*
 * Fetches and submits matrix measurements over HTTP with Fuel, as a singleton with no fields that
 * implements MatrixMeasurementApi. Each call builds its URL from the shared PATH, and each read
 * appends one segment to it. Wire response classes are turned into the app models through
 * mapped(). A null from the await helpers becomes ApiResponse.error(). Posting serializes the
 * model into a request object and returns the id read from the reply.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.features.matrixmeasurement.api.MatrixMeasurementApi.Companion.PATH
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchorResponse
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPointResponse
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurementRequest
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurementResponse
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePartResponse
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.awaitObjectOf
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.get
import de.velnenia.scaffolding.app.utilities.post
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull

object MatrixMeasurementApiFuel : MatrixMeasurementApi {

    /**
     * Appends the id as one path segment, so id "42" requests PATH followed by /42; the response
     * is mapped to MatrixWithCells only when it is non-null.
     */
    override suspend fun get(id: String): ApiResponse<MatrixWithCells> {
        val path = PATH
            .buildUpon()
            .appendPath(id)
            .build()

        // null on a failed request or an unsuccessful response
        val matrixMeasurement = Fuel.get(path)
            .awaitObjectOf<MatrixMeasurementResponse>()

        return if (matrixMeasurement != null) {
            ApiResponse.of(matrixMeasurement.mapped())
        } else ApiResponse.error()
    }

    override suspend fun getAvailableAnchors(): ApiResponse<List<MatrixMeasurementAvailableAnchor>> {
        val path = PATH
            .buildUpon()
            .appendPath("anchors")
            .build()

        val list = Fuel.get(path)
            .awaitListOf<MatrixMeasurementAvailableAnchorResponse>()

        return if (list != null) {
            // An empty list from the server still yields a successful, empty result; only a null
            // from awaitListOf counts as an error.
            ApiResponse.of(list.map { it.mapped() })
        } else ApiResponse.error()
    }

    /**
     * Follows the anchors call step for step, differing only in the path segment and the element
     * types.
     */
    override suspend fun getAvailableBuildingPoints(): ApiResponse<List<MatrixMeasurementAvailableBuildingPoint>> {
        val path = PATH
            .buildUpon()
            .appendPath("buildingPointTypes")
            .build()

        val list = Fuel.get(path)
            .awaitListOf<MatrixMeasurementAvailableBuildingPointResponse>()

        return if (list != null) {
            ApiResponse.of(list.map { it.mapped() })
        } else ApiResponse.error()
    }

    override suspend fun getAvailableParts(): ApiResponse<List<MatrixMeasurementAvailablePart>> {
        val path = PATH
            .buildUpon()
            .appendPath("parts")
            .build()

        val list = Fuel.get(path)
            .awaitListOf<MatrixMeasurementAvailablePartResponse>()

        return if (list != null) {
            ApiResponse.of(list.map { it.mapped() })
        } else ApiResponse.error()
    }

    override suspend fun post(matrixMeasurement: MatrixWithCells): ApiResponse<String> {
        val request = MatrixMeasurementRequest.from(matrixMeasurement)
        // Builds a new Moshi instance from Fuel's default builder on every post, then writes the
        // request as the JSON string sent as the body.
        val json = defaultMoshi
            .build()
            .adapter(MatrixMeasurementRequest::class.java)
            .toJson(request)

        // The header marks the body as JSON; the destructured response supplies the status, and
        // the result carries the parsed body or the failure.
        val (_, response, result) = Fuel.post(PATH)
            .header(mapOf("Content-Type" to "application/json"))
            .body(json)
            .awaitJson()

        // Both checks are needed, so a failing status or a body that fails to parse leads to the
        // error branch, which passes on the failure's message.
        return if (response.isSuccessful && result is Result.Success) {
            ApiResponse.of(result.get().obj().getStringOrNull("id"))
        } else {
            ApiResponse.error(errorMessage(result))
        }
    }
}
