/*
 * Sends contact event entries to a REST backend with Fuel and wraps each outcome in ApiResponse.
 * Each call suspends on awaitResponseResult with a JSON deserializer and counts as success only
 * when the HTTP status is successful and the result is Result.Success; any other case becomes an
 * error built from the result by errorMessage. Creation writes the returned id back into the
 * passed entry, and put and delete put entry.id in their paths.
 */
package de.velnenia.scaffolding.app.features.contactEvent.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

object ContactEventApiFuel : ContactEventApi {

  override suspend fun createEvent(entry: ContactEventEntry): ApiResponse<ContactEventEntry> {

    //Hint: Http request with the kittinunf fuel library.
    val request = Fuel.post("/v1/contactevents")
      .body(entry.toJson()) //Body for with json object needed by fuel: .body
    val (_, response, result) = request.awaitResponseResult(jsonDeserializer())

    return if (response.isSuccessful && result is Result.Success) {
      // A missing ContactEventID gives -1 and a null from objSafe gives null; both go to the error
      // branch below, so only a real id counts as success.
      val contactEventId = result.get().objSafe()?.optLong("ContactEventID", -1)
      if (contactEventId != null && contactEventId != -1L) {

        // This changes the caller's entry in place, so the response holds that same object with
        // its new id.
        entry.id = contactEventId
        ApiResponse.of(entry)
      } else {
        ApiResponse.error(errorMessage(result)) //Helper function
      }
    } else {
      ApiResponse.error(errorMessage(result)) //Helper function
    }
  }

  override suspend fun fetch(): ApiResponse<List<ContactEventEntry>> {
    val (_, response, result) = Fuel.get("/v1/contactevents").awaitResponseResult(jsonDeserializer())
    return when {
      response.isSuccessful && result is Result.Success -> {
        val list = result.value.toArrayWithJsonObjects().filterNotNull()
        // Entries with a blank startDate after parsing are dropped, so the list is empty when the
        // array is empty or every entry is blank.
        ApiResponse.of(list.map { ContactEventEntry.fromJson(it) }.filterNot { it.startDate.isBlank() })
      }
      else -> ApiResponse.error(errorMessage(result)) //Helper function
    }
  }

  override suspend fun put(entry: ContactEventEntry): ApiResponse<Unit> {

    //Hint: Http request with the kittinunf fuel library.
    val request = Fuel.put("/v1/contactevents/${entry.id}")
      .body(entry.toJson()) //Body for with json object needed by fuel: .body
    val (_, response, result) = request.awaitResponseResult(jsonDeserializer())

    // The parsed body is not read here; only the status and the parse outcome decide the result.
    return if (response.isSuccessful && result is Result.Success) {
      ApiResponse.success(Unit)
    } else {
      ApiResponse.error(errorMessage(result))
    }
  }

  override suspend fun delete(entry: ContactEventEntry): ApiResponse<Unit> {
    val (_, response, result) = Fuel.delete("contactevents/${entry.id}").awaitResponseResult(jsonDeserializer())
    return when {
      response.isSuccessful && result is Result.Success -> {
        ApiResponse.of(Unit)
      }
      else -> {
        ApiResponse.error(errorMessage(result))
      }
    }
  }
}
