/*
 * Holds one delivery note as a Realm-persisted record with a Long primary key. Instances are built
 * in bulk from a JSON array, loaded back by id from the default Realm, turned into a search string
 * and written out as JSON for sending.
 */
package de.velnenia.scaffolding.app.database

import com.github.kittinunf.fuel.json.FuelJson
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.invoices.InvoiceType
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import org.joda.time.DateTime

open class DeliveryNoteEntry : RealmObject() {
	@PrimaryKey
	var id : Long = -1

	var type = InvoiceType.IncomingDeliveryNote.apiString
	var number = ""
	var creationDate = ""
	var date = ""
	var projectId : Long = -1
	var supplierId : Long = -1
	var description = ""

	companion object {
		/**
		 * Opens the default Realm, queries by the primary key and closes the instance through use
		 * once the lookup returns.
		 */
		fun fetchById(id: Long): DeliveryNoteEntry? = Realm.getDefaultInstance().use {
			it.where<DeliveryNoteEntry>().equalTo("id", id).firstOrNull(it)
		}

		fun fromJson(json: FuelJson): List<DeliveryNoteEntry> {
			val items = json.toArrayWithJsonObjects()

			return items.map { jsonObject ->
				DeliveryNoteEntry().apply {
					// The id is read from the "deliveryNoteId" key, not from "id".
					id = jsonObject.optLong("deliveryNoteId")
					type = jsonObject.optString("type")
					number = jsonObject.optString("number")
					creationDate = jsonObject.optString("creationDate")
					date = jsonObject.optString("date")
					supplierId = jsonObject.optLong("supplierId")
					description = jsonObject.optString("description")
					projectId = jsonObject.optLong("projectId")
				}
			}
		}
	}

	/**
	 * Passes creation date, number, id, description and the date parsed with Joda and formatted as
	 * ReportDay to buildSearchString.
	 */
	fun searchRepr() = buildSearchString(
			creationDate, number, id.toString(), description,
			DateTime.parse(date).convert(DisplayOption.ReportDay)
	)

	/**
	 * Leaves out id and type, so only the editable fields are written.
	 */
	fun toJson() = jsonObject(
			"number" to number, "creationDate" to creationDate, "date" to date, "supplierId" to supplierId,
			"description" to description, "projectId" to projectId
	)
}
