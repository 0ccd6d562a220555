/*
 * Models a hierarchical label as a parcelable Realm object. Each label holds its children in a
 * RealmList, and each child's parentId points back to its parent. fromJson parses a whole JSON
 * tree recursively. childrenTransitive flattens that tree into label/depth pairs. toSearchableItem
 * turns each label into an indented list row whose colour comes from ColorLogic. Equality uses
 * labelId alone.
 */
package de.velnenia.scaffolding.app.database.labels

import android.os.Parcelable
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.optRelType
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.trimIf
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
@Suppress("PropertyName")
open class LabelEntry(
        @PrimaryKey
        var labelId: Long = 0,
        var displayText: String = "",
        var enumName: String = "",
        var parentId: Long? = null,
        var colorCode: String = "",
        var children: @WriteWith<LabelParceler> RealmList<LabelEntry> = RealmList(),
        var _baseEntity: String = RelType.Files.rawType,
        var _relatableEntity: String? = null
): RealmObject(), Parcelable {


    /**
     * fromJson only sets parentId for labels parsed from a parent's children array, so top-level
     * labels from JSON are roots.
     */
    val isRoot: Boolean get() = parentId == null

    /**
     * When orNullIfBlank yields null for displayText, the enum name is shown instead.
     */
    val formattedText: String get() = displayText.orNullIfBlank() ?: enumName

    val isProfilePicture get() = enumName == "profile_picture"

    /**
     * Matches the stored string against RelType enum names and gives null when none matches.
     */
    val baseEntity get() = RelType.values().find { it.name == _baseEntity }

    val relatableEntity get() = RelType.values().find { it.name == _relatableEntity }


    /**
     * Example: A has children B and C, and B has child D. A.childrenTransitive() returns
     * [(B,1),(C,1),(D,2)], because all direct children come first and the deeper results are
     * appended after them, not interleaved.
     */
    fun childrenTransitive(nesting: Int = 1): List<Pair<LabelEntry, Int>> {
        val next = this.children.map { it to nesting }
        val alsoChildren = children.fold(mutableListOf<Pair<LabelEntry, Int>>()) { acc, labelEntry ->
            acc.addAll(labelEntry.childrenTransitive(nesting + 1))
            acc
        }
        return next + alsoChildren
    }

    fun toSearchableItem(nesting: Int): SearchableTwoLineItem<LabelEntry> {
        // With nesting 2 the text is two tabs, a space and formattedText. Nesting 0 is the only
        // case where trimIf receives true.
        val tabOffset = "\t".repeat(nesting)
        val text = "$tabOffset ${formattedText}".trimIf(nesting == 0)

        return SearchableTwoLineItem(
                item = this,
                firstLine = text,
                secondLine = "",
                colorLogic = ColorLogic.from(colorCode))
    }

    /**
     * Same indentation as the single-line variant. The second line shows fileCount through the
     * numberOfFiles string resource, indented to match the first line.
     */
    fun toSearchableItem(fileCount: Int, nesting: Int): SearchableTwoLineItem<LabelEntry> {
        val tabOffset = "\t".repeat(nesting)
        val text = "$tabOffset ${formattedText}".trimIf(nesting == 0)
        val subtext = "$tabOffset ${formattedString(R.string.numberOfFiles, fileCount)}".trimIf(nesting == 0)

        return SearchableTwoLineItem(
                item = this,
                firstLine = text,
                secondLine = subtext,
                colorLogic = ColorLogic.from(colorCode))
    }


    /**
     * Two instances with the same labelId are equal even if their other fields differ, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? LabelEntry)?.let {
            it.labelId == labelId
        } == true
    }

    override fun hashCode() = labelId.hashCode()

    override fun toString(): String {
        return "$labelId - $displayText"
    }


    companion object {
        /**
         * getLong makes "id" mandatory. org.json's optString returns an empty string for the
         * absent keys "enum", "displayText" and "colorCode".
         */
        fun fromJson(json: JSONObject, parentId: Long? = null): LabelEntry {
            val id = json.getLong("id")
            val enumName = json.optString("enum")
            val displayText = json.optString("displayText")
            val colorCode = json.optString("colorCode")

            val baseEntity = json.optRelType("baseEntity")
            val relatableEntity = json.optRelType("relatableEntity").orNullIfBlank()

            // toRealmList also accepts a missing children array
            val children  = json.optJSONArray("children")?.let { jsonData ->
                jsonData.toArrayWithJsonObjects()?.map { jsonObject ->
                    fromJson(jsonObject, json.getLong("id"))
                }
            }.toRealmList()

            return LabelEntry(
                    labelId = id,
                    displayText = displayText,
                    enumName = enumName,
                    parentId = parentId,
                    colorCode = colorCode,
                    children = children,
                    _baseEntity = baseEntity,
                    _relatableEntity = relatableEntity)
        }

        /**
         * The default Realm is closed by use after the query, and the result is nullable.
         */
        fun fetchById(id: Long): LabelEntry? {
            return Realm.getDefaultInstance().use {
                it.where(LabelEntry::class.java)
                        .equalTo("labelId", id)
                        .firstOrNull(it)
            }
        }
    }
}
