/*
 * Extension helpers for moving data between JSON and Kotlin values. The Gson JsonObject builders
 * add a property only when the value is present or meaningful. The org.json readers turn missing,
 * null or unreadable entries into null, empty strings or skipped list items instead of throwing.
 * The Fuel response helpers parse the body, log bad JSON through RealmLog, can post a toast, and
 * then return null. The nullable* readers pass a sentinel fallback to opt* to tell absence from a
 * value, and the get*OrNull readers and list converters build on them.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.widget.Toast
import com.github.kittinunf.fuel.json.FuelJson
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.migrations.RealmMigrations
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooper
import io.realm.log.RealmLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import com.github.salomonbrys.kotson.toJsonArray

/**
 * Fallback for optDouble in nullableDouble; Double.MIN_VALUE is the smallest positive double, so a
 * stored value exactly equal to it is read back as null.
 */
private val sentinelDouble: Double = Double.MIN_VALUE

fun JsonObject.addIfNotBlank(key: String, value: String) {
    if (value.isNotBlank()) addProperty(key, value)
}

fun <T> JsonObject.addIfNotEmpty(key: String, value: List<T>) {
    if (value.isNotEmpty()) add(key, value.toJsonArray())
}

/**
 * Numbers are compared with equals, so a value and condition of different boxed types, such as 0
 * and 0L, never match and the property is added.
 */
fun JsonObject.addIfNotEqual(key: String, value: Number, condition: Number) {
    if (value != condition) addProperty(key, value)
}

/**
 * Returns the receiver so calls can be chained; the String overload does the same, while the list
 * and element overloads return Unit.
 */
fun JsonObject.addIfNotNull(key: String, value: Number?): JsonObject {
    value?.let {
        addProperty(key, it)
    }
    return this
}

fun JsonObject.addIfNotNull(key: String, value: String?): JsonObject {
    value?.let {
        addProperty(key, it)
    }
    return this
}

fun <T> JsonObject.addIfNotNull(key: String, value: List<T>?) {
    if (value != null) add(key, value.toJsonArray())
}

fun JsonObject.addIfNotNull(key: String, value: JsonElement?) {
    if (value != null) add(key, value)
}

fun JsonObject.addIfNotNull(key: String, value: JsonObject?) {
    if (value != null) add(key, value)
}

/**
 * rel_type and rel_key are always written, but rel_key2 is written only when it is non-null;
 * returns the receiver for chaining.
 */
fun JsonObject.addRelKeys(relKeys: RelKeys): JsonObject {
    val relKey1 = relKeys.relKey1
    val relKey2 = relKeys.relKey2

    addProperty("rel_type", relKeys.relType.toApiType())
    addProperty("rel_key", relKey1)

    addIfNotNull("rel_key2", relKey2)

    return this
}

/**
 * A parse failure is caught, logged and turned into null; the toast is shown only when showMessage
 * is true and is handed to onUiThreadMainLooper.
 */
fun FuelJson.arraySafe(showMessage: Boolean = false): JSONArray? = try {
    array()
} catch (e: JSONException) {
    RealmLog.error("Received bad JSON: $e")
    if (showMessage) onUiThreadMainLooper {
        Toast.makeText(VeroApp.context, R.string.networkErrorTryAgain, Toast.LENGTH_LONG).show()
    }

    null
}

/**
 * Same handling as arraySafe, but for a body holding a single object.
 */
fun FuelJson.objSafe(showMessage: Boolean = false): JSONObject? = try {
    obj()
} catch (e: JSONException) {
    RealmLog.error("Received bad JSON: $e")
    if (showMessage) onUiThreadMainLooper {
        Toast.makeText(VeroApp.context, R.string.networkErrorTryAgain, Toast.LENGTH_LONG).show()
    }

    null
}

/**
 * Absent or JSON-null keys give null before the sentinel check in the nullable* reader runs.
 */
fun JSONObject.getDoubleOrNull(key: String): Double? = if (isNull(key) || !has(key)) null else nullableDouble(key)
fun JSONObject.getIntOrNull(key: String): Int? = if (isNull(key) || !has(key)) null else nullableInt(key)
fun JSONObject.getLongOrNull(key: String): Long? = if (isNull(key) || !has(key)) null else nullableLong(key)
fun JSONObject.getStringOrEmpty(key: String): String = if (isNull(key) || !has(key)) "" else nullableString(key)
    ?: ""
fun JSONObject.getStringOrNull(key: String): String? = if (isNull(key) || !has(key)) null else nullableString(key)
fun JSONObject.getStringSafe(key: String): String = if (has(key)) nullableString(key) ?: "" else ""

fun JSONArray?.joinNotNull(separator: String): String {
    return this?.join(separator) ?: ""
}

fun JSONObject.nullableBoolean(key: String): Boolean? {
    val value = optBoolean(key, false)
    return if (value) value else null
}

/**
 * Example: {"x": 2.5} gives 2.5, while a missing key or non-numeric text makes optDouble return
 * the sentinel and the result is null.
 */
fun JSONObject.nullableDouble(key: String): Double? {
    val defaultValue = sentinelDouble
    val value = optDouble(key, defaultValue)
    return if (value == defaultValue) null else value
}

fun JSONArray.nullableInt(index: Int): Int? {
    val defaultValue = Int.MIN_VALUE
    val value = optInt(index, defaultValue)
    return if (value == defaultValue) null else value
}

/**
 * Int.MIN_VALUE doubles as the absent marker, so a stored value of exactly Int.MIN_VALUE reads as
 * null; the Long variants do the same with Long.MIN_VALUE.
 */
fun JSONObject.nullableInt(key: String): Int? {
    val defaultValue = Int.MIN_VALUE
    val value = optInt(key, defaultValue)
    return if (value == defaultValue) null else value
}

fun JSONArray.nullableLong(index: Int): Long? {
    val defaultValue = Long.MIN_VALUE
    val value = optLong(index, defaultValue)
    return if (value == defaultValue) null else value
}

fun JSONObject.nullableLong(key: String): Long? {
    val defaultValue = Long.MIN_VALUE
    val value = optLong(key, defaultValue)
    return if (value == defaultValue) null else value
}

fun JSONArray.nullableString(index: Int): String? {
    return optString(index, null)
}

/**
 * Passing null as the fallback means a missing key yields null rather than an empty string.
 */
fun JSONObject.nullableString(key: String): String? {
    return optString(key, null)
}

/**
 * A missing key gives an empty string from optString; when the migration mapping returns null, the
 * raw string is returned unchanged, and otherwise its rawType is returned.
 */
fun JSONObject.optRelType(key: String): String {
    val relType = optString(key)
    val convertedRelType = RealmMigrations.fromDocumentTypeToRelType(relType)
    val relTypeString = convertedRelType?.rawType ?: relType

    Timber.i("Parsing relType: $relType -> $relTypeString")

    return relTypeString
}

/**
 * Retrieves the string or null if its json null.
 */
fun JSONObject.string(key: String): String? {
    // Checked first so that a JSON null never goes through optString.
    return if (isNull(key)) {
        null
    } else {
        nullableString(key)
    }
}

/** The server date-time under [key], parsed for comparison. */
fun JSONObject.getTimestamp(key: String) = getString(key).fromServerDateTimeRobust()

/**
 * Example: [{"a":1}, 2, null] yields one object because non-object elements are dropped. A body
 * that fails to parse yields an empty list, and no toast appears because the safe parsers run with
 * their default.
 */
fun FuelJson.toArrayWithJsonObjects(): List<JSONObject> {
    // The content may be a single object instead of an array
    val isObjectJson = content.startsWith("{")
    if (isObjectJson) {
        // A single object that fails to parse yields an empty list.
        return listOfNotNull(objSafe())
    }

    return arraySafe()?.let { result ->
        (0 until result.length())
            .map {
                result.opt(it) as? JSONObject
            }
            .filterNotNull()
    } ?: emptyList()
}

/**
 * Elements that are not objects are skipped, so the result can be shorter than length().
 */
fun JSONArray.toArrayWithJsonObjects(): List<JSONObject> {
    return (0 until length()).mapNotNull {
        return@mapNotNull optJSONObject(it)
    }
}

/**
 * A null receiver yields an empty list, and elements that optInt cannot read as an int are
 * dropped; for example, [1, "x", 3] gives [1, 3].
 */
fun JSONArray?.toIntList(): List<Int> {
    if (this == null) return emptyList()
    return (0 until length()).mapNotNull {
        nullableInt(it)
    }
}

fun JSONArray?.toLongList(): List<Long> {
    if (this == null) return emptyList()
    return (0 until length()).mapNotNull {
        nullableLong(it)
    }
}

/**
 * Same null-receiver handling as toIntList, with nullableString reading each index.
 */
fun JSONArray?.toStringList(): List<String> {
    if (this == null) return emptyList()
    return (0 until length()).mapNotNull {
        nullableString(it)
    }
}
