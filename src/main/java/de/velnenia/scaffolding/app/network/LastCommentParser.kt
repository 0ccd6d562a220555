/*
 * Turns the optional "lastComment" object of a server JSON payload into a LastComment, or returns
 * null when that key is absent.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.CommentType
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull

import org.json.JSONObject

import org.joda.time.DateTime

object LastCommentParser {

    fun fromJson(json: JSONObject): LastComment? {
        return if (json.has("lastComment")) {
            with(json.getJSONObject("lastComment")) {
                // Missing fields fall back to defaults instead of failing: employee id 0, empty
                // strings, CommentType.Text when the "type" string matches no entry's type, and
                // the current time when the timestamp is missing or its parse yields null.
                LastComment(
                    employeeId = getLongOrNull("employeeNo") ?: 0,
                    employeeName = getStringOrEmpty("employeeDisplayName"),
                    content = getStringOrEmpty("text"),
                    type = CommentType.values().firstOrNull { it.type == getStringOrNull("type") }
                            ?: CommentType.Text,
                    timestamp = getStringOrNull("timestamp")?.fromServerDateTimeRobust() ?: DateTime.now()
                )
            }
        } else {
            null
        }
    }

}
