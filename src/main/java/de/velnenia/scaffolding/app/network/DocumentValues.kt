/*
 * Pairs a dynamic documentation entry with its string values so they can be passed in a Parcel,
 * stored as a Realm list, or sent as JSON. writeToParcel writes the child and then the values
 * array, and CREATOR reads them back in that same order.
 */
package de.velnenia.scaffolding.app.network

import android.os.Parcel
import android.os.Parcelable

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList

import io.realm.RealmList

/**
 * @param [child] The child document
 * @param [values] The values of said child
 */
class DocumentValues(val child: DynamicDocumentationEntry, vararg val values: String?) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(child, flags)
        writeStringArray(values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentValues> = object : Parcelable.Creator<DocumentValues> {
            override fun createFromParcel(source: Parcel): DocumentValues = DocumentValues(
                source.readParcelable<DynamicDocumentationEntry>(DocumentValues::class.java.classLoader)!!,
                *source.createStringArray()!!
            )

            override fun newArray(size: Int): Array<DocumentValues?> = arrayOfNulls(size)
        }
    }

    /**
     * A single value is sent as a plain string and several as an array, so ("a") gives "a" and
     * ("a", "b") gives ["a","b"]; at least one value is required because values[0] is read.
     */
    fun toJson(): JsonObject = jsonObject("id" to child.id, "value" to if (values.size > 1) jsonArray(values.toList()) else values[0])

    /**
     * Null values are dropped here, while the parcel keeps them in place.
     */
    fun getValues(): RealmList<String> = values.filterNotNull().asRealmList()

}
