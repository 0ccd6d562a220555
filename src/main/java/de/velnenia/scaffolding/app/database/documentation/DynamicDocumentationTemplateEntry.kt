/*
 * Stores a documentation template in Realm under its schema id, with its title, its child entries
 * and its workflow automation ids. The two fetch helpers look a template up by that id, one
 * blocking and one suspending. The two JSON builders fill the same fields: fromJson reads the id
 * from the payload and gives up without one, while fromIncludePositionsJson takes the id from its
 * caller.
 */
package de.velnenia.scaffolding.app.database.documentation

import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.toStringList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

open class DynamicDocumentationTemplateEntry : RealmObject() {
	
	@PrimaryKey
	var schemaId: Long = -1L
	var title: String = ""
	var children: RealmList<DynamicDocumentationEntry> = RealmList()
	var workflowAutomationIds: RealmList<String> = RealmList()
	
	companion object {
		
		/**
		 * Fetches the template with the given schema id synchronously on the calling thread.
		 */
		@Deprecated("DynamicDocumentationTemplateEntry.fetchTemplate is way to slow! Use fetchTemplateAwait instead")
		fun fetchTemplate(templateId: Long): DynamicDocumentationTemplateEntry? = Realm.getDefaultInstance().use {
			it.where(DynamicDocumentationTemplateEntry::class.java).equalTo("schemaId", templateId).firstOrNull(it)
		}
		
		/**
		 * Fetches the template with the given schema id, suspending until the query result is available.
		 */
		suspend fun fetchTemplateAwait(templateId: Long): DynamicDocumentationTemplateEntry? = withContext(Dispatchers.Main) {
			Realm.getDefaultInstance().use {
				it.where(DynamicDocumentationTemplateEntry::class.java).equalTo("schemaId", templateId).awaitFirst()
			}
		}
		
		fun fromJson(j: JSONObject?): DynamicDocumentationTemplateEntry? = if (j != null) DynamicDocumentationTemplateEntry().apply {
			title = j.optString("title")
			// The return inside run exits fromJson itself, since apply is inline, so a payload
			// without "schemaId" yields null rather than a partly built entry.
			schemaId = j.getLongOrNull("schemaId") ?: run {
				Timber.tag(DynamicDocumentationTemplateEntry::class.java.simpleName).e("Malformed json returned `id` == null")
				return null
			}
			// Each child JSON object goes through DynamicDocumentationEntry.fromJson and the whole
			// list through calculateHeaderChildren; a missing "children" array leaves null for
			// toRealmList.
			children = j.optJSONArray("children")?.toArrayWithJsonObjects()?.map(DynamicDocumentationEntry.Companion::fromJson)?.let { DynamicDocumentationEntry.calculateHeaderChildren(it) }.toRealmList()
			// The JSON key is "workflowAutomations", stored here as workflowAutomationIds.
			workflowAutomationIds = j.optJSONArray("workflowAutomations")?.toStringList().asRealmList()
		} else null
		
		/**
		 * Builds a template from a JSON object that carries the template name under "name" and the given schema id.
		 */
		fun fromIncludePositionsJson(templateId: Long, json: JSONObject): DynamicDocumentationTemplateEntry = DynamicDocumentationTemplateEntry().apply {
			// The title comes from "name", not "title" as in fromJson, and no field is checked, so
			// an entry is always returned.
			title = json.optString("name")
			schemaId = templateId
			children = json.optJSONArray("children")?.toArrayWithJsonObjects()?.map(DynamicDocumentationEntry.Companion::fromJson)?.let { DynamicDocumentationEntry.calculateHeaderChildren(it) }.toRealmList()
			workflowAutomationIds = json.optJSONArray("workflowAutomations")?.toStringList().asRealmList()
		}
	}
}
