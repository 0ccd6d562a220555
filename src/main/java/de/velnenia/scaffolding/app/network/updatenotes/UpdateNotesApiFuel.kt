/*
 * Fetches the update-notes head over HTTP with Fuel, parses the body with Moshi and wraps the
 * outcome in an ApiResponse. A thrown error, a non-successful status or a body that parses to null
 * all end in ApiResponse.error(). Only a parsed head records the current version code in Prefs and
 * returns success.
 */
package de.velnenia.scaffolding.app.network.updatenotes

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.awaitResponse
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.moshi.defaultMoshi
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.closeQuietly
import okio.buffer
import okio.source
import java.io.InputStream

class UpdateNotesApiFuel : UpdateNotesApi {
    override suspend fun fetchAll(): ApiResponse<UpdateNotesHeadMapper> {
        // The path is appended to Prefs.updateNotesUrl with nothing in between, so the base URL
        // has to end with a separator.
        val request =
            Fuel.get(Prefs.updateNotesUrl + UpdateNotesApi.path(Prefs.principal))
                .header(UpdateNotesApi.PRINCIPAL)
                .timeout(UpdateNotesApi.TIMEOUT_MS)

        val updateNoteHead = try {
            val jsonAdapter = defaultMoshi.build().adapter(UpdateNotesHeadMapper::class.java)

            // Fuel may hand over either a stream or a string, and both go to the same adapter.
            // Either form can yield null, which later falls through to the error response.
            val responseDeserializable = object : ResponseDeserializable<UpdateNotesHeadMapper> {
                override fun deserialize(inputStream: InputStream) =
                    jsonAdapter.fromJson(inputStream.source().buffer())

                override fun deserialize(content: String) =
                    jsonAdapter.fromJson(content)
            }

            val (_, response, result) = request.awaitResponse(
                responseDeserializable
            )
            // A parsed body is discarded when the status is not successful.
            if (response.isSuccessful) result else null
        } catch (e: FuelError) {
            // The failed response is closed through closeQuietly before falling back to null.
            e.response.closeQuietly()
            null
        } catch (e: Exception) {
            null
        }

        return updateNoteHead
            ?.let {
                Prefs.updateNotesVersionCode = BuildConfig.VERSION_CODE
                ApiResponse.success(it)
            } ?: ApiResponse.error()
    }
}
