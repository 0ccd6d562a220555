/*
 * Calls the feedback REST endpoints through Fuel and wraps each outcome in an ApiResponse.
 * fetchAll reads the Android feedback issues and parses the JSON into FeedbackIssueEntry objects.
 * postImageToExistingIssue posts the given strings as one comment on an existing issue. A call
 * counts as successful only when both the HTTP status and the JSON result succeed.
 */
package de.velnenia.scaffolding.app.features.feedback

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FeedbackApiFuel : FeedbackApi {

    override suspend fun fetchAll(): ApiResponse<List<FeedbackIssueEntry>> {
        val (_, response, result) = Fuel.get("feedbacks/android?state=all")
                .awaitJson()
        return if (response.isSuccessful && result is Result.Success) {
            val entries = FeedbackIssueEntry.fromJson(result.value)
            ApiResponse.success(entries)
        } else {
            ApiResponse.error(errorMessage(result))
        }
    }

    override suspend fun postImageToExistingIssue(
            list: List<String>,
            existingIssueId: Long
    ): ApiResponse<Boolean> = withContext(Dispatchers.IO) {
        // The strings are joined with a blank line between them, so a list of two strings becomes
        // one comment with two paragraphs.
        val parameters = jsonObject(
                "comment" to list.joinToString("\n\n"),
                "project_id" to 25,
                "iid" to existingIssueId
        )
        val (_, response, result) = Fuel.post("feedbacks/comments")
                .body(parameters)
                .awaitJson()
        if (response.isSuccessful && result is Result.Success) {
            ApiResponse.success(true)
        } else {
            ApiResponse.error(response.responseMessage)
        }
    }
}
