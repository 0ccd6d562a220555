/*
 * Holds one filter as an id plus parallel string lists of logic and values, so it can be passed in
 * a Parcel or stored as JSON. Parceling writes and reads the fields in a fixed order, and JSON
 * conversion works on whole lists through one lazily built Moshi adapter.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Wrapper for basic filter components. It can be parceled
 * and converted to and from JSON.
 */
@JsonClass(generateAdapter = true)
data class BasicFilterWrapper(
    val filterId: String,
    val filterLogic: List<String>,
    val filterValues: List<String>
) : Parcelable {
    /**
     * createFromParcel reads the fields back in this order, so changing one order without the
     * other mixes up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(filterId)
            writeStringList(filterLogic)
            writeStringList(filterValues)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicFilterWrapper> = object : Parcelable.Creator<BasicFilterWrapper> {
            override fun createFromParcel(parcel: Parcel): BasicFilterWrapper {
                return BasicFilterWrapper(
                    filterId = parcel.readString()!!,
                    filterLogic = parcel.createStringArrayList()!!,
                    filterValues = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<BasicFilterWrapper?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Built on first use, then shared by fromJson and toJson.
         */
        private val moshi by lazy { Moshi.Builder().build() }
        private val adapter by lazy {
            // Describes List<BasicFilterWrapper>, so a whole JSON array of filters is read or
            // written at once.
            val type = Types.newParameterizedType(List::class.java, BasicFilterWrapper::class.java)
            moshi.adapter<List<BasicFilterWrapper>>(type)
        }

        /**
         * Returns null when the JSON is the literal null, while malformed JSON makes Moshi throw.
         */
        fun fromJson(json: String): List<BasicFilterWrapper>? = adapter.fromJson(json)

        fun toJson(value: List<BasicFilterWrapper>): String = adapter.toJson(value)
    }
}
