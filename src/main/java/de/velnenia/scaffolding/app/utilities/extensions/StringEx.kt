package de.velnenia.scaffolding.app.utilities.extensions

import android.graphics.Color
import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import org.json.JSONException
import timber.log.Timber
import org.cryptonode.jncryptor.AES256JNCryptor
import org.cryptonode.jncryptor.CryptorException
import java.util.Locale

/**
 * Prepend a prefix on a [String]
 *
 * Example:
 * ```kotlin
 * val withPrefix = "something".addPrefix("_") // "_something"
 * ```
 * @param prefix [String]
 * @return [String]
 */
fun String.addPrefix(prefix: String): String = prefix + this

/**
 * Append a suffix to a [String]
 *
 * Example:
 * ```kotlin
 * val withPrefix = "something".addSuffix("_") // "something_"
 * ```
 * @param suffix [String]
 * @return [String]
 */
fun String.addSuffix(suffix: String): String = this + suffix

/**
 * Having a `Base64` encoded string, we have to decode it to a byteArray and decrypt it using the same cryptor and secret
 *
 * @param cryptor [AES256JNCryptor]
 * @param secret [String]
 * @return [String] or null if the decryption fails
 */
fun String.decodeCryptorQrCodeFromBase64(cryptor: AES256JNCryptor, secret: String): String? {
    // A wrong secret or altered bytes raise CryptorException, and malformed Base64 raises
    // IllegalArgumentException; both end in null.
    return try {
        val byteArray = Base64.decode(this, Base64.DEFAULT)
        cryptor.decryptData(byteArray, secret.toCharArray()).toString(Charsets.UTF_8)
    } catch (e: CryptorException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Decode a `Base64` encoded string as a normal [String]
 * @return [String] encoding using UTF-8
 */
fun String.fromBase64(): String = Base64.decode(this, Base64.DEFAULT).toString(Charsets.UTF_8)

/**
 * Matches either the display name in the device's default locale or the three-letter ISO code, and
 * returns the two-letter code, e.g. "DEU" gives "DE".
 */
fun String.getCountryCode(): String? {
    for (locale in Locale.getISOCountries()) {
        val l = Locale("", locale)

        // Display names depend on the default locale, so the same input can match on one device
        // and not on another.
        if (l.displayCountry == this || l.isO3Country == this) {
            return locale
        }
    }
    return null
}

/**
 * With no dot the whole name comes back, not an empty string; "a.tar.gz" gives "gz".
 */
fun String.getFileExtensionFromName() = substringAfterLast(".")

/**
 * Check if the [String] match with a format of a number
 *
 * Example:
 * ```kotlin
 * val isNumber = "123".isInt() // true
 * ```
 *
 * @return [Boolean] true if the string match the number format
 */
fun String.isInt() = try { toInt(); true } catch (nfe: NumberFormatException) { false }

/**
 * A null receiver gives false, as does an empty or whitespace-only string.
 */
fun String?.isNotNullOrBlank() = this?.isNotBlank() ?: false

/**
 * Under the German default locale the string is left unchanged; any other locale lowercases it.
 */
fun String.localisedToLowerCase(): String = if (Locale.getDefault() != Locale.GERMANY) lowercase(Locale.getDefault()) else this

fun String.nthIndexOf(char: Char, nth: Int): Int? {
    // Counts down from nth, so nth of zero or less never reaches zero and always yields null.
    var charInstance = nth
    // The index is 0-based; "a-b-c".nthIndexOf('-', 2) gives 3.
    this.forEachIndexed { index, _char -> if (_char == char) { charInstance -= 1; if (charInstance == 0) return index } }
    return null
}

/*
 * This function returns null if the String contains the specified keyword
 * */
fun String.orNullIfContains(keyword: String, ignoreCase: Boolean = false): String? {
    return when {
        this.contains(keyword, ignoreCase) -> null
        else -> this
    }
}

/**
 * With no dot the whole string is returned; "a.tar.gz" gives "a.tar".
 */
fun String.removeFileExtension(): String = substringBeforeLast('.')

/**
 * replace removes every occurrence, not just the first, so the following replaceLast only acts on
 * occurrences formed by the joining.
 */
fun String.removeFirstAndLast(value: String): String = this.replace(value, "").replaceLast(value, "")

/**
 * Replace the last occurrence of a substring with a new string
 *
 * Example:
 * ```kotlin
 * val url = "http://example.com/api/foo.mp4".replaceLast("mp4", "mp3") // "http://example.com/api/foo.mp3"
 * val cheers = "cheers xxxx".replaceLast("x", "f") // "cheers xxxf"
 * ```
 *
 * @param oldValue
 * String to find
 * @param newValue
 * String to replace with
 * @param ignoreCase
 * true to ignore character case when matching a string. By default `false`.
 * @return the resulting String after replacing the last instance of oldValue by newValue
 */
fun String.replaceLast(oldValue: String, newValue: String, ignoreCase: Boolean = false): String =
        lastIndexOf(oldValue, ignoreCase = ignoreCase)
                .let { if (it >= 0) replaceRange(it, it + oldValue.length, newValue).toString() else this }

fun String.stripPhoneNumber(): String {
    // Each character inside the brackets is removed; this includes the letter N.
    val nonDigits = Regex("[\\s-/N#*.,]*")
    val hasDigits = Regex("\\+?(\\d+[[\\s-/N#*.,]]*)+")
    val prefix = Regex("^00")

    // The whole input must consist of digits and separators, with an optional leading plus;
    // otherwise it is returned untouched.
    if (hasDigits.matches(this)) {
        // Separators are removed before the leading 00 is turned into +, so "00 49-30" gives
        // "+4930".
        return prefix.replace(nonDigits.replace(this, ""), "+")
    }
    return this
}

/**
 * Takes the string until the keyword is found. If not found the whole string is returned.
 */
fun String.takeUntil(keyword: String, missingKeywordValue:String = this): String {
    val until = indexOf(keyword)
    return if (until != -1) {
        // The keyword itself is kept, so "a/b/c".takeUntil("/") gives "a/".
        this.substring(0, until + keyword.length)
    } else {
        missingKeywordValue
    }
}

/**
 * Convert a [String] to [ByteArray] to a `Base64` encoded
 *
 * Example:
 * ```kotlin
 * val encoded = "something".toBase64() // "c29tZXRoaW5n\n"
 * val encoded = "something".toBase64(true) // "c29tZXRoaW5n"
 * ```
 *
 * @param noWrap [Boolean] true to avoid `\n` characters. By default `false`
 * @return [String]
 */
fun String.toBase64(noWrap: Boolean = false): String =
        Base64.encodeToString(toByteArray(Charsets.UTF_8), if (noWrap) Base64.NO_WRAP else Base64.DEFAULT)

/**
 * Convert a [String] to a color int value from `#rrggbb` or `#aarrggbb`.
 * @return Color int value
 */
fun String.toColorIntOrNull(): Int? {
    return try {
        // Any parse failure returns null, for example for an unknown name or a missing '#'.
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Replace this string to a double or return the [orValue] if the casting failed.
 * @return [Double]
 */
fun String.toDoubleOr(orValue : Double) : Double =
        toDoubleOrNull() ?: orValue

/**
 * Convert a JSON [String] to a [JSONObject] or null if the cast failed
 *
 * Example:
 * ```kotlin
 * val foo = "{ status: 'failed' }".toJsonObjectOrNull() // JSONObject
 * ```
 *
 * @return [JSONObject]
 */
fun String.toJsonObjectOrNull(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (e: JSONException) {
        null
    }
}

fun String.toUri(): Uri? {
    return if (isBlank()) {
        null
    } else {
        Uri.parse(this)
    }
}

fun String.toUriOrNull(): Uri? {
    return try {
        Uri.parse(this)
    }
    catch (e: Exception) {
        // Only exceptions are logged here; a blank string still parses, unlike toUri, which
        // returns null for it.
        Timber.tag(String::class.java.simpleName).e("Cannot convert String[${this}] to Uri")
        null
    }
}

fun String.trimDots(length: Int): String {
    // A string exactly length long is still shortened; a length below 3 makes take throw on a
    // negative count.
    if (this.length < length) return this
    // The result is exactly length characters; "abcdefgh".trimDots(6) gives "abc...".
    return take(length-3) + "..."
}

fun String.trimIf(condition: Boolean): String = when(condition) {
    true -> trim()
    false -> this
}
