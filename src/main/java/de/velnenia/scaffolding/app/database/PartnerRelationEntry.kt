/*
 * Stores a partner relation as a Realm object keyed by a compound string id, and moves it between
 * server JSON, Parcels and the database. fromJson and fromJsonArray join customerNo and partnerNo
 * into partnerId, and toJsonArray splits that id back into the two numbers. Equality and hashing
 * use partnerId alone, which matches the primary key.
 */
package de.velnenia.scaffolding.app.database

import android.os.Parcel
import android.os.Parcelable

import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray

import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONArray
import org.json.JSONObject

open class PartnerRelationEntry(@PrimaryKey var partnerId: String = "",
                                var role: String = "",
                                var displayName: String = "") : RealmObject(), Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two entries are equal when their partnerIds match, even if role or displayName differ; null
     * or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        val obj = other as? PartnerRelationEntry
        return obj?.partnerId == partnerId
    }

    override fun hashCode(): Int {
        return partnerId.hashCode()
    }

    /**
     * The three strings are written in the order createFromParcel reads them back, so changing one
     * order without the other swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(partnerId)
            writeString(role)
            writeString(displayName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerRelationEntry> = object : Parcelable.Creator<PartnerRelationEntry> {
            override fun createFromParcel(parcel: Parcel): PartnerRelationEntry {
                // readString()!! throws if a field was written as null.
                return PartnerRelationEntry(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PartnerRelationEntry?> {
                return arrayOfNulls(size)
            }
        }

        fun fetchById(id: String, realm: Realm): PartnerRelationEntry? {
            return realm.where<PartnerRelationEntry>().equalTo("partnerId", id).firstOrNull(realm)
        }

        fun fromJson(j: JSONObject): PartnerRelationEntry {
            val entry = PartnerRelationEntry()

            // For customerNo 12 and partnerNo 3 the id is "12-3". Both numbers are required, so
            // getInt throws JSONException when either is missing or not numeric, while role and
            // displayName fall back to empty strings.
            entry.partnerId = "${j.getInt("customerNo")}-${j.getInt("partnerNo")}"
            entry.role = j.optString("role")
            entry.displayName = j.optString("displayName")

            return entry
        }

        fun fromJsonArray(j: JSONArray): List<PartnerRelationEntry> {
            return j.toArrayWithJsonObjects().map { PartnerRelationEntry.Companion.fromJson(it) }
        }

        /**
         * A null list returns null, not an empty array.
         */
        fun toJsonArray(list: List<PartnerRelationEntry>?): com.google.gson.JsonArray? {
            return list?.mapNotNull { entry ->
                // Only ids of the form "customerNo-partnerNo" can be converted back
                if (!entry.partnerId.contains("-")) return@mapNotNull null
                // For "12-3" this gives customerNo 12 and partnerNo 3; toLong throws if either
                // part isn't numeric.
                val list = entry.partnerId.split('-')
                jsonObject("customerNo" to list[0].toLong(),
                        "partnerNo" to list[1].toLong(),
                        "role" to entry.role,
                        "displayName" to entry.displayName)
            }?.toJsonArray()
        }
    }
}
