/*
 * Realm model for one feedback comment, with a parser that makes an unsaved entry from each JSON
 * object in a fetched response.
 */
package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.RealmObject

open class FeedbackCommentEntry: RealmObject() {
    var text: String = ""
    var author: String = ""
    var date: String = ""
    var images: String = ""

    companion object {
        fun fromJson(j: FuelJson): List<FeedbackCommentEntry> {
            return j.toArrayWithJsonObjects().map { c ->
                val entry = FeedbackCommentEntry()
                entry.text = c.getString("body")
                entry.author = c.getString("author")
                entry.date = c.getString("date")
                // Images are kept as one string joined by "~"; a missing or non-array field gives
                // an empty string.
                entry.images = c.optJSONArray("images")?.join("~") ?: ""
                entry
            }
        }
    }
}
