/*
 * Converts WorkingOrderFilterMapper to and from a JSON object with the keys filterType,
 * filterName, filterValues and filterLogic. Each key has its own delegate adapter taken from the
 * Moshi instance. While reading, fromJson keeps each value in a local, skips unknown keys, and
 * checks the required ones only after the object is closed. filterValues is the only key that may
 * be absent or null. toJson writes all four keys in a fixed order and rejects a null mapper.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

class WorkingOrderFilterMapperJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<WorkingOrderFilterMapper>() {

    /**
     * The order here sets the indexes 0 to 3 that fromJson matches in its when. Reordering these
     * names without changing the branches would put values into the wrong fields.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("filterType", "filterName", "filterValues", "filterLogic")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "filterType",
    )

    private val localizedStringAdapter: com.squareup.moshi.JsonAdapter<LocalizedString> = moshi.adapter(
        LocalizedString::class.java,
        kotlin.collections.emptySet(),
        "filterName",
    )

    /**
     * This is the only adapter typed as nullable, so branch 2 of fromJson stores a JSON null as it
     * is and does not throw.
     */
    private val nullableLocalizedArrayAdapter: com.squareup.moshi.JsonAdapter<LocalizedArray?> = moshi.adapter(
        LocalizedArray::class.java,
        kotlin.collections.emptySet(),
        "filterValues",
    )

    private val listOfStringAdapter: com.squareup.moshi.JsonAdapter<List<String>> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java),
        kotlin.collections.emptySet(),
        "filterLogic",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): WorkingOrderFilterMapper = reader.run {
        // Each local stays null until its key is read. This lets a missing required key be told
        // apart from one that was present, and the check happens after endObject.
        var _filterType: String? = null
        var _filterName: LocalizedString? = null
        var _filterValues: LocalizedArray? = null
        var _filterLogic: List<String>? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull. A
                // key that never appears fails later with missingProperty.
                0 -> _filterType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "filterType",
                    "filterType",
                    reader,
                )
                1 -> _filterName = localizedStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "filterName",
                    "filterName",
                    reader,
                )
                2 -> _filterValues = nullableLocalizedArrayAdapter.fromJson(reader)
                3 -> _filterLogic = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "filterLogic",
                    "filterLogic",
                    reader,
                )
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped to keep the reader on the next pair.
                    skipName()
                    skipValue()
                }
            }
        }

        endObject()

        // If a key appears twice, the later value wins because each read overwrites the local. For
        // filterValues, an absent key and a JSON null both give null.
        WorkingOrderFilterMapper(
            filterType = _filterType ?: throw com.squareup.moshi.internal.Util.missingProperty("filterType", "filterType", reader),
            filterName = _filterName ?: throw com.squareup.moshi.internal.Util.missingProperty("filterName", "filterName", reader),
            filterValues = _filterValues,
            filterLogic = _filterLogic ?: throw com.squareup.moshi.internal.Util.missingProperty("filterLogic", "filterLogic", reader),
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, mapper: WorkingOrderFilterMapper?) {
        if (mapper == null) {
            // A null top-level value is refused here, so a caller that needs nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()

            name("filterType")
            stringAdapter.toJson(writer, mapper.filterType)

            name("filterName")
            localizedStringAdapter.toJson(writer, mapper.filterName)

            name("filterValues")
            // The key is always named, even when filterValues is null, and the null is handed to
            // the nullable adapter.
            nullableLocalizedArrayAdapter.toJson(writer, mapper.filterValues)

            name("filterLogic")
            listOfStringAdapter.toJson(writer, mapper.filterLogic)

            endObject()
        }
    }

    /**
     * The capacity 46 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", plus 24 for the type name, plus 1 for ')'.
     */
    override fun toString(): String = (46).let { sb ->
        buildString(capacity = sb) {
            append("GeneratedJsonAdapter(")
            append("WorkingOrderFilterMapper")
            append(')')
        }
    }
}
