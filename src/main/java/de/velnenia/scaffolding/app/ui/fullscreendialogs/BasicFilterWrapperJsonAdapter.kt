/*
 * Converts BasicFilterWrapper to and from a JSON object with the keys filterId, filterLogic and
 * filterValues. fromJson reads keys in any order, dispatches on their index in options, and skips
 * unknown keys. It checks for missing keys only after the object has ended. toJson always writes
 * the three keys in a fixed order.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes BasicFilterWrapper, the saved filters of the working order lists; all three
 * fields are required.
 */
class BasicFilterWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<BasicFilterWrapper>() {

    /**
     * Index 0 is "filterId", 1 "filterLogic", 2 "filterValues", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filterId", "filterLogic", "filterValues")

    /**
     * The "filterId" argument is only the name Moshi uses in this adapter's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "filterId")

    /**
     * One list adapter serves both lists; "filterLogic" is only the name used in error messages.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        newParameterizedType(List::class.java, String::class.java), setOf(), "filterLogic")

    override fun toString(): String = "GeneratedJsonAdapter(BasicFilterWrapper)"

    override fun fromJson(reader: JsonReader): BasicFilterWrapper {
        var filterId: String? = null
        var filterLogic: List<String>? = null
        var filterValues: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for an unknown name without consuming
            // it, which is why skipName is needed before skipValue.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; an absent key fails only after the object ends.
                0 -> filterId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("filterId", "filterId", reader)
                1 -> filterLogic = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("filterLogic", "filterLogic", reader)
                2 -> filterValues = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("filterValues", "filterValues", reader)
                -1 -> {
                    // Unknown name, skip it with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every key must be present; for example, {"filterId":"a","filterLogic":[]} fails here on
        // filterValues.
        return BasicFilterWrapper(
            filterId = filterId ?: throw missingProperty("filterId", "filterId", reader),
            filterLogic = filterLogic ?: throw missingProperty("filterLogic", "filterLogic", reader),
            filterValues = filterValues ?: throw missingProperty("filterValues", "filterValues", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BasicFilterWrapper?) {
        if (value == null) {
            // Null is rejected; use nullSafe() to write a nullable BasicFilterWrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in a fixed order, and both lists go through the same list adapter.
        writer.beginObject()
        writer.name("filterId")
        stringAdapter.toJson(writer, value.filterId)

        writer.name("filterLogic")
        listOfStringAdapter.toJson(writer, value.filterLogic)

        writer.name("filterValues")
        listOfStringAdapter.toJson(writer, value.filterValues)

        writer.endObject()
    }
}
