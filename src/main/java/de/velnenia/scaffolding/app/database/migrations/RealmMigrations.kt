/*
 * Holds the steps that reshape the Realm database when its schema version changes, each named
 * after the pair of versions it spans. The steps address classes by simple-name strings through
 * RealmSchema and DynamicRealm and rewrite rows in place with transform. Before an index is added,
 * duplicate rows are deleted, and the first row seen for each key is kept. Free-text relation
 * types are rewritten to RelType raw values through fromDocumentTypeToRelType, and one step
 * converts certain working orders into ProjectEntry rows.
 */
package de.velnenia.scaffolding.app.database.migrations

import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.CommentEntry
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.addIntField
import de.velnenia.scaffolding.app.utilities.extensions.addLongList
import de.velnenia.scaffolding.app.utilities.extensions.addStringField
import de.velnenia.scaffolding.app.utilities.extensions.addUUIDField
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAll
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmSchema
import io.realm.kotlin.oneOf
import timber.log.Timber

/**
 * Migrations to refactor realm entries or apply changes to the database without completely deleting it
 */
object RealmMigrations {
    /**
     * The first matching branch wins, and each pattern can match anywhere in the string, ignoring
     * case. So "workingOrderProjects" maps to Project because that check comes first, "ADDRESS"
     * maps to Customer, and text that matches no pattern yields null.
     */
    fun fromDocumentTypeToRelType(type: String): RelType? = when {
        type.contains("projects?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.Project
        type.contains("workingOrders?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.WorkingOrder
        type.contains("scaffolds?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.Scaffold
        type.contains("resources?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.Resource
        type.contains("employees?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.Employee
        type.contains("address|customers?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.Customer
        type.contains("quotationRequests?".toRegex(RegexOption.IGNORE_CASE)) -> RelType.QuotationRequest
        type.contains("documentation".toRegex(RegexOption.IGNORE_CASE)) -> RelType.Documentation
        else -> null
    }

    fun migrate182_183(schema: RealmSchema) {
        val uniqueIds = mutableListOf<String>()
        schema.get(PartnerRelationEntry::class.java.simpleName)?.transform {
            val partnerId = it.getString("partnerId")
            // Only the first row seen for each partnerId survives, so that the index is added over
            // unique values.
            if (uniqueIds.contains(partnerId)) it.deleteFromRealm() else uniqueIds.add(partnerId)
        }?.addIndex("partnerId")
    }

    fun migrate187_188(schema: RealmSchema) {
        // des-primary keyed and indexed schemaId
        schema.get(DynamicDocumentationTemplateEntry::class.java.simpleName)?.removePrimaryKey()?.removeField("id")?.setNullable(DynamicDocumentationTemplateEntry::schemaId.name, true)?.addIndex(DynamicDocumentationTemplateEntry::schemaId.name)

        // The old schemas field is dropped rather than converted, so every existing working order
        // starts with an empty schemaIds list.
        schema.get(WorkingOrderEntry::class.java.simpleName)?.removeField("schemas")?.addLongList(WorkingOrderEntry::schemaIds.name)

        // add compound keys to documents
        schema.get(DynamicDocumentationEntry::class.java.simpleName)?.addUUIDField(DynamicDocumentationEntry::compoundKey.name)?.transform { it.setCompoundKeyFromId() }

        // add compound keys to documents children
        schema.get(DocumentEntry::class.java.simpleName)?.transform { it.setChildCompoundKeys() }

        // Deduplication must come after both key passes. Otherwise, children of different
        // documents that share an id would collide on their bare-id keys, e.g. two children both
        // keyed "4" instead of "12-4" and "15-4".
        val uniqueIds = mutableListOf<String>()
        // drop duplicate compoundKey entries and index them
        schema.get(DynamicDocumentationEntry::class.java.simpleName)?.transform { realmObject ->
            val compoundKey = realmObject.getString(DynamicDocumentationEntry::compoundKey.name)
            if (uniqueIds.contains(compoundKey)) realmObject.deleteFromRealm() else uniqueIds += compoundKey
        }?.addIndex(DynamicDocumentationEntry::compoundKey.name)
    }

    fun migrate195_196(realm: DynamicRealm) {
        // delete files related to workingOrders and projects
        realm.where(WorkingOrderFileEntry::class.java.simpleName).contains("compoundKey", "project-").or().contains("compoundKey", "workingOrder-").findAll().deleteAllFromRealm()

        val schema = realm.schema

        // add relKey2 field to chat rooms
        schema[ChatRoomEntry::class.java.simpleName]?.addStringField("relKey2", null)

        // change relType strings to existing enum values
        schema[DocumentEntry::class.java.simpleName]?.transform { migrateDocumentRelType(it) }
        schema[CommentEntry::class.java.simpleName]?.transform { migrateCommentRelType(it) }
        schema[WorkingOrderFileEntry::class.java.simpleName]?.transform { migrateFileRelType(it) }
        schema[ChatRoomEntry::class.java.simpleName]?.transform { migrateChatRoomRelType(it) }
        schema[DynamicDocumentationSchemaEntry::class.java.simpleName]?.transform { migrateApplicableFor(it) }
    }

    fun migrate212_213(realm: DynamicRealm) {
        // Working orders in these states become projects. mapStateToProjectType has a branch for
        // each of these three states, so none of the migrated projects falls back to -1.
        val states = arrayOf(2L, 3L, 5L)
        val schema = realm.schema
        // The rows are copied into unmanaged ProjectEntry objects here, because the same rows are
        // deleted below before these projects are inserted.
        val projects = realm.where(WorkingOrderEntry::class.java.simpleName)?.oneOf("state", states)?.findAll()?.map {
            val woId = it.getString("id")
            // The first numeric segment of the id becomes the project id, e.g. "17-3" gives 17. If
            // no segment parses as a Long, the destructuring throws an index error.
            val (projectId) = woId.split('-')
                    .mapNotNull(String::toLongOrNull)
            ProjectEntry().apply {
                id = projectId
                name = it.getString("projectName")
                customerName = it.getString("customerName")
                _projectType = it.getInt("state").mapStateToProjectType()
            }.also { project -> Timber.e("Migrated $woId to ${project.ktr}") }
        }

        // The query is run a second time only to delete the rows that were already read above.
        realm.where(WorkingOrderEntry::class.java.simpleName)?.oneOf("state", states)?.findAll()?.deleteAllFromRealm()

        // Existing project rows get EXTERNAL as their default type; the field is added before the
        // migrated projects are inserted, so their mapped type is kept.
        schema[ProjectEntry::class.java.simpleName]?.addIntField("_projectType", ProjectEntry.Type.EXTERNAL.apiOrdinal)

        projects?.insertOrUpdateAll()

        Prefs.lastProjectSyncTimeStamp = null
    }

    private fun migrateChatRoomRelType(it: DynamicRealmObject) {
        it.migrateRelTypeField("relType")
    }

    private fun migrateApplicableFor(it: DynamicRealmObject) {
        it.migrateRelTypeField("applicableFor")
    }

    private fun migrateDocumentRelType(it: DynamicRealmObject) {
        it.migrateRelTypeField("relType")
    }

    private fun migrateCommentRelType(it: DynamicRealmObject) {
        it.migrateRelTypeField("relType")
    }

    private fun migrateFileRelType(it: DynamicRealmObject) {
        it.migrateRelTypeField("relType")
    }

    /**
     * For example, state 3 maps to INTERNAL_WRITABLE's apiOrdinal; any other state gives -1.
     */
    private fun Int.mapStateToProjectType(): Int = (when (this) {
        2 -> ProjectEntry.Type.INTERNAL_READABLE
        3 -> ProjectEntry.Type.INTERNAL_WRITABLE
        5 -> ProjectEntry.Type.TRAVEL
        else -> null
    })?.apiOrdinal ?: -1

    private fun DynamicRealmObject.migrateRelTypeField(fieldName: String) {
        val oldType = getString(fieldName)
        // Values with no matching RelType are written back unchanged, e.g. "projects" becomes
        // RelType.Project's rawType.
        val type = fromDocumentTypeToRelType(oldType)?.rawType ?: oldType
        Timber.e("Migrating $fieldName: $oldType -> $type")
        setString(fieldName, type)
    }

    private fun DynamicRealmObject.setCompoundKeyFromId() {
        // The key is the numeric id as a decimal string, e.g. id 42 gives "42".
        setString(DynamicDocumentationEntry::compoundKey.name, "${getLong(DynamicDocumentationEntry::id.name)}")
    }

    private fun DynamicRealmObject.setChildCompoundKeys() {
        getList(DocumentEntry::children.name).forEach {
            // The parent's id is read as a string but each child's id as a long, giving keys such
            // as "12-4".
            it.setString(DynamicDocumentationEntry::compoundKey.name, "${getString(DynamicDocumentationEntry::id.name)}-${it.getLong(DynamicDocumentationEntry::id.name)}")
        }
    }
}
