/*
 * Both functions wrap the given name unchanged in a StringKey.
 */
package marker.key

fun stringKey(name: String): StringKey = StringKey(name)

fun namedKey(name: String): StringKey = StringKey(name)
