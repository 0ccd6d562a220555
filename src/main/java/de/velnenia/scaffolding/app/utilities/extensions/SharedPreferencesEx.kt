/*
 * Stores typed values in SharedPreferences and reads them back, as strings or native primitives.
 * Each put helper opens its own editor and commits with apply(), and a null value removes the key
 * instead of writing it. Long-to-DateTime pairs are kept as one string of entries joined by "~".
 * getPairs parses that string and putPairs writes it, so the map and pair-list helpers share one
 * format, and addToPairList rewrites the whole string on each call.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.SharedPreferences
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.toUtc
import libs.kodatimes.parseDateTime
import org.joda.time.DateTime

private fun parseDateTime(s: String): DateTime {
	return DateTime(s.removeSuffix(")").trim())
}
fun SharedPreferences.addToMap(key: String, value: Pair<Long, DateTime>) {
	addToPairList(key, value)
}
/**
 * Replaces the first pair with a matching id by moving the new pair to the end, so [(1,a),(2,b)]
 * plus (1,c) becomes [(2,b),(1,c)].
 */
fun SharedPreferences.addToPairList(key: String, value: Pair<Long, DateTime>) {

	val list = getPairs(key).toMutableList()
	val pair = list.firstOrNull { it.first == value.first }
	if (pair == null)
		putPairs(key, list + listOf(value))
	else {
		list.remove(pair)
		list.add(value)
		putPairs(key, list)
	}
}
private fun parseLongValue(s: String): Long {
	return s.removePrefix("(").trim().toLong()
}
fun SharedPreferences.dateTimeLiveData(key: String, time: DateTime?) =
	SharedPreferenceDateTimeLiveData(this, key, time)
fun SharedPreferences.getDateTime(key: String): DateTime? {
	val string = getString(key, null)
	return if (string != null) string.parseDateTime() else null
}
fun SharedPreferences.getDateTimeFromUtc(key: String, time: DateTime?): DateTime? {

	val string = getString(key, null)
	return if (string != null) string.fromUtcToLocal() else time
}
inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String): T? {

	val string = getString(key, null)
	// enumValueOf throws if the stored name matches no constant of T.
	return string?.let { enumValueOf<T>(it) }
}
inline fun <reified T: Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {

	val string = getString(key, default.name)!!
	return enumValueOf<T>(string)
}
fun SharedPreferences.getLongList(
	key: String,
	default: List<Long> = emptyList()
): List<Long> {
	// Entries that are not valid longs are skipped, and a stored empty string gives an empty list
	// rather than default.
	return getString(key, null)?.let { string ->
		string.split("~").mapNotNull { it.toLongOrNull() }
	} ?: default
}
fun SharedPreferences.getMap(key: String): Map<Long, DateTime> {
	return getPairs(key).toMap()
}
// Pairs are stored in their toString() form "(first, second)", joined by "~"
fun SharedPreferences.getPairs(key: String): List<Pair<Long, DateTime>> {

	// An entry such as "(5, T)" splits on the comma into "(5" and " T)", which parseLongValue and
	// parseDateTime strip and trim. The empty default string becomes a single empty entry, which
	// is dropped.
	return getString(key, "")!!
		.split("~")
		.mapNotNull {
			if (it.isEmpty())
				null
			else {
				val list = it.split(",")
				parseLongValue(list[0]) to parseDateTime(list[1])
			}
		}
}
fun SharedPreferences.putBoolean(key: String, value: Boolean) {
	edit().putBoolean(key, value).apply()
}
fun SharedPreferences.putDateTime(key: String, time: DateTime?) {
	putString(key, time?.toString())
}
fun SharedPreferences.putDateTimeToUtc(key: String, time: DateTime?) {
	putString(key, time?.toUtc())
}
fun <T : Enum<T>> SharedPreferences.putEnum(key: String, e: T?) {
	putString(key, e?.name)
}
fun SharedPreferences.putInt(key: String, integer: Int?) {

	edit().let {
		if (integer == null)
			it.remove(key)
		else
			it.putInt(key, integer)
	}.apply()
}
fun <T> SharedPreferences.putList(key: String, value: List<T>) {
	putString(key, value.joinToString("~"))
}
fun SharedPreferences.putLong(key: String, l: Long?) {
	edit().let {
		if (l == null)
			it.remove(key)
		else
			it.putLong(key, l)
	}.apply()
}
fun SharedPreferences.putMap(key: String, value: Map<Long, DateTime>) {
	putPairs(key, value.toList())
}
fun SharedPreferences.putPairs(key: String, value: List<Pair<Long, DateTime>>) {
	edit().putString(key, value.joinToString("~")).apply()
}
fun SharedPreferences.putString(key: String, s: String?) {
	edit().let {
		if (s == null)
			it.remove(key)
		else
			it.putString(key, s)
	}.apply()
}
