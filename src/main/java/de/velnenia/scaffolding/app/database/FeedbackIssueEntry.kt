/*
 * Realm model for a feedback issue keyed by id, parsed from a JSON list; the State enum is stored
 * as its ordinal Int, so setState and getState keep the two in step.
 */
package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FeedbackIssueEntry: RealmObject() {
    @PrimaryKey
    var id: Long = -1
    var title: String = ""
    var description: String = ""
    var date: String = ""
    var commentCount: Int = 0
    var state: Int = 0

    /**
     * Splitting on triple backticks puts fenced code at odd indexes, so keeping even ones drops
     * it: "a```x```b" gives "ab", and an unclosed "a```x" gives "a".
     */
    val descriptionWithoutCodeBlocks get() = description.split("```")
                .filterIndexed { i, _ -> i % 2 == 0  }
                .joinToString(separator = "")
                .trim()

    fun setState(state: State) { this.state = state.ordinal }
    /**
     * An ordinal outside the enum's range throws here.
     */
    fun getState(): State = State.values()[state]

    enum class State { Open, Closed }

    companion object {
        fun fromJson(j: FuelJson): List<FeedbackIssueEntry> {
            return j.toArrayWithJsonObjects().map { c ->
                val entry = FeedbackIssueEntry()
                entry.id = c.getLong("iid")
                entry.title = c.getString("title")
                entry.description = c.getString("description")
                entry.date = c.getString("date")
                entry.commentCount = c.getInt("comments_count")
                // Any state other than "opened" is stored as Closed.
                entry.setState(if (c.getString("state") == "opened") State.Open else State.Closed)
                entry
            }
        }
    }
}
