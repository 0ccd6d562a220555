/*
 * Stores a print option in Realm keyed by its id, with a display name and a URL. It can be built
 * from JSON, passed through a Parcel, and mapped into SearchableTwoLineItem rows.
 */
package de.velnenia.scaffolding.app.database.documentation

import android.os.Parcel
import android.os.Parcelable

import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class PrintOptionEntry(
	@PrimaryKey var id: String = "",
	var printName: String = "",
	var printUrl: String = ""
) : RealmObject(), Parcelable {
	override fun describeContents() = 0
	
	/**
	 * The write order id, printName, printUrl must match the read order in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(id)
		writeString(printName)
		writeString(printUrl)
	}
	
	companion object {
		fun fromJson(j: JSONObject): PrintOptionEntry = PrintOptionEntry().apply {
			// getString throws JSONException when "id" is absent; the other two fields fall back
			// to optString defaults.
			id = j.getString("id")
			printName = j.optString("printName")
			printUrl = j.optString("printUrl")
		}
		
		@JvmField
		val CREATOR: Parcelable.Creator<PrintOptionEntry> = object : Parcelable.Creator<PrintOptionEntry> {
			override fun createFromParcel(parcel: Parcel): PrintOptionEntry {
				return PrintOptionEntry(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
				)
			}
			
			override fun newArray(size: Int): Array<PrintOptionEntry?> {
				return arrayOfNulls(size)
			}
		}
	}
}

/**
 * Each option becomes a row with its printName as the first line and an empty second line.
 */
fun List<PrintOptionEntry>.toSearchableTwoLineItems() = map { printOption -> SearchableTwoLineItem(printOption, printOption.printName, "") }
