package de.velnenia.scaffolding.app.database.workflowautomation

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DefaultDocumentChild(
    @PrimaryKey var id: String = "",
    var title: String = "",
    var type: String = "",
    var required: Boolean = false,
    var reportedValues: RealmList<String> = RealmList()
) : RealmObject() {

    fun toDynamicDocument() : DynamicDocumentationEntry {
        val dynamicDocumentationEntry = DynamicDocumentationEntry()
        // The string id is parsed back to a number, so "42" becomes 42L, while a non-numeric or
        // empty id becomes -1L.
        dynamicDocumentationEntry.id = id.toLongOrNull() ?: -1L
        dynamicDocumentationEntry.title = title
        dynamicDocumentationEntry.rawType = type
        dynamicDocumentationEntry.required = required
        dynamicDocumentationEntry.reportedValues = reportedValues
        return dynamicDocumentationEntry
    }

}
