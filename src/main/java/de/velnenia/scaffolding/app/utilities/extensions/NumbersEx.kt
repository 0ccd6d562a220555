/*
 * Looks up strings, plurals, arrays and colors either through the app-wide VeroApp.context or a
 * passed Context, builds Spannable text from string resources, and provides small numeric and
 * Boolean conversions. The span builders all format the resource first and then search the
 * finished text for each argument, so a span lands on the first place that text appears. clickable
 * additionally expects a pair of ** markers around the clickable part, and spannable strips two
 * characters from each end of every argument after styling it. The Int receiver forms near the end
 * only forward to the plain functions.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import java.math.BigDecimal
import java.util.Locale

fun asColorInt(@ColorRes id: Int): Int {
    return VeroApp.context.getColorRes(id)
}

fun arr(@ArrayRes id: Int): Array<String> = VeroApp.context.resources.getStringArray(id)

/**
 * Each argument's text is set in bold at its first occurrence in the formatted string; for
 * example, "Hi %1$s" with "Ann" gives "Hi Ann" with bold over [3, 6). The first argument that
 * isn't found ends the loop, leaving it and all later arguments plain.
 */
fun b(@StringRes id: Int, vararg formatArgs: Any): SpannableString {
    val spannable = SpannableString(s(id, *formatArgs))

    formatArgs.forEach { arg ->
        val start = spannable.indexOf(arg.toString())
        val end = start + arg.toString().length

        if (start == -1 || end == -1) { // sanity check
            return spannable
        } else {
            spannable.setSpan(
                StyleSpan(BOLD), start,
                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannable;
}

/**
 * Bold offsets are searched in the string that clickable returns, not in the marked resource text,
 * so the bold and click spans may overlap.
 */
fun boldClickable(
    @StringRes id: Int,
    formatArgs: Array<Any>,
    onClick: () -> Unit
): SpannableString {
    val spannable = clickable(id, formatArgs, onClick)

    formatArgs.forEach { arg ->
        val start = spannable.indexOf(arg.toString())
        val end = start + arg.toString().length

        if (start == -1 || end == -1) { // sanity check
            return spannable
        } else {
            spannable.setSpan(
                StyleSpan(BOLD), start,
                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannable;
}

fun clickable(
    @StringRes id: Int,
    formatArgs: Array<Any> = arrayOf(),
    onClick: () -> Unit
): SpannableString {
    val stringRes = s(id, *formatArgs)
    // Offsets come from the marked text: for "a **b** c", start is 2 and end is 5, so the span
    // covers [2, 3), which is where "b" sits once both two-character markers are gone.
    val start = stringRes.indexOf("**")
    val end = stringRes.lastIndexOf("**")
    val str = SpannableString(stringRes.removeFirstAndLast("**"))

    if (start == -1 || end == -1) { // sanity check
        return str
    } else {
        str.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                onClick()
                view.invalidate()
            }
        }, start, end - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return str
}

/**
 * Unlike %, the result is never negative when second is positive: floorMod(-30f, 360) gives -30 +
 * 360 = 330.
 */
fun floorMod(first: Float, second: Int): Float {
    val r = first % second
    return if (r < 0) r + second else r
}

/**
 * Uses the system display metrics, and the pixel value is truncated; for example, 2 dp at density
 * 2.625 gives 5.25 and then 5.
 */
fun getDp(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp * 1f,
        Resources.getSystem().displayMetrics
    )
        .toInt()
}

/**
 * Fractions of a second are truncated: 1.5 hours gives 5400, and 0.0001 hours gives 0.
 */
fun hToS(hours: Double): Int {
    return (hours * 60 * 60).toInt()
}

/**
 * compareTo ignores scale, so 0.00 counts as zero even though BigDecimal.equals would not match it
 * against ZERO.
 */
fun BigDecimal.isZero() = this.compareTo(BigDecimal.ZERO) == 0

fun BigDecimal.isNotZero() = !this.isZero()

fun Float.mToKm(): Float {
    return this / 1000
}

/**
 * For example, 0.orNullIf(0) is null and 5.orNullIf(0) is 5.
 */
inline fun Int.orNullIf(predicate: Int): Int? {
    return if (this == predicate) null else this
}

/**
 * Lets a Boolean count as 1 or 0: 3 + true is 4, and true + true is 2.
 */
operator fun Int.plus(boolean: Boolean): Int {
    return this + boolean.toInt()
}

operator fun Boolean.plus(boolean: Boolean): Int {
    return this.toInt() + boolean.toInt()
}

/**
 * quantity is passed twice: once to choose the plural form and once as the format argument for a
 * %d in that form.
 */
fun q(@PluralsRes resId: Int, quantity: Int): String {
    return VeroApp.context.resources.getQuantityString(resId, quantity, quantity)
}

fun q(@PluralsRes id: Int, context: Context, quantity: Int): String {
    return context.resources.getQuantityString(id, quantity, quantity)
}


/**
 * Locale.US keeps the decimal separator a dot so toFloat can parse the result; round(3.14159f)
 * gives 3.14, still as a Float.
 */
fun round(number: Float, decimal: Int = 2): Float {
    return String.format(Locale.US, "%.${decimal}f", number).toFloat()
}

fun s(@StringRes id: Int): String {
    return VeroApp.context.getString(id)
}

fun s(@StringRes id: Int, context: Context): String {
    return context.getString(id)
}

fun s(@StringRes id: Int, context: Context, vararg formatArgs: Any): String {
    return context.getString(id, *formatArgs)
}

fun s(@StringRes id: Int, vararg formatArgs: Any): String {
    return VeroApp.context.getString(id, *formatArgs)
}

/**
 * Each argument's markedContent goes into the format, is found at its first occurrence, is styled
 * over its whole marked range and then loses two characters at each end. An argument that isn't
 * found is skipped and the rest still run, and later searches see the text after earlier markers
 * were removed.
 */
fun spannable(@StringRes id: Int, vararg formatArgs: SpannableArg): Spannable {
    val formatArgsString = formatArgs.map { it.markedContent }.toTypedArray()
    val spannable = SpannableStringBuilder(s(id, *formatArgsString))

    formatArgs.forEach { arg ->
        val start = spannable.indexOf(arg.markedContent)
        val end = start + arg.markedContent.length

        if (start == -1 || end == -1) { // sanity check
            return@forEach
        } else {
            if (arg.isBold) {
                spannable.setSpan(
                    StyleSpan(BOLD), start,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (arg.onClick != null) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        arg.onClick!!()
                        view.invalidate()
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // deletes the markers
            spannable.delete(end - 2, end);
            spannable.delete(start, start + 2);
        }
    }
    return spannable
}

fun t(@StringRes id: Int): CharSequence {
    return VeroApp.context.getText(id)
}

/**
 * Only 1 maps to true; 0, 2 and -1 all give false.
 */
fun Byte.toBoolean(): Boolean {
    return this.toInt() == 1
}

fun Boolean.toByte(): Byte {
    return toInt().toByte()
}

/**
 * Both parts are truncated toward zero: 6.44157783333 gives 6 hours and 0.4416 × 60 = 26.49, so 26
 * minutes; -1.5 gives -1 and -30.
 */
fun BigDecimal.extractHourMinutes(): HourMinutes {
    val wholeHours = this.toBigInteger()
    val fractional = this.remainder(BigDecimal.ONE) // e.g. 6.44157783333 -> 0.44157783333
    val minutes = fractional.multiply(BigDecimal(60.0))
    return HourMinutes(wholeHours.toInt(), minutes.toBigInteger().toInt())
}

/**
 * The %06X padding keeps leading zeros, so a color whose red and green bits are zero and blue bits
 * are FF gives "#0000FF".
 */
fun Int.toColorHex(): String {
    // & 0xFFFFFF gets rid of the alpha
    return String.format("#%06X", this and 0xFFFFFF)
}

/**
 * For example, 6.5 becomes "6:30" followed by the hourAbbreviation string; minutes are zero-padded
 * to two digits.
 */
fun BigDecimal.toHumanReadableHoursMinutes(): String {
    val (hours, minutes) = this.extractHourMinutes()
    val hourMinutePart = String.format(
        "%d:%02d",
        hours,
        minutes
    )
    return "$hourMinutePart${s(R.string.hourAbbreviation)}"
}

fun Boolean.toInt() = if (this) 1 else 0

/**
 * Reads the byte as unsigned, so (-1).toByte() gives 255.
 */
fun Byte.toPositiveInt(): Int = toInt() and 0xFF

// The resource helpers above under the names and receiver forms their Kotlin callers use
// (R.string.x.s(), R.string.x.string, R.plurals.x.quantityString(n) ...); Java keeps the plain
// forms, the receiver forms get their own JVM names.
fun string(@StringRes id: Int): String = s(id)

fun string(@StringRes id: Int, context: Context, vararg formatArgs: Any): String = s(id, context, *formatArgs)

fun stringFor(@StringRes id: Int, context: Context): String = s(id, context)

fun formattedString(@StringRes id: Int, vararg formatArgs: Any): String = s(id, *formatArgs)

fun formattedStringFor(@StringRes id: Int, context: Context, vararg formatArgs: Any): String =
    s(id, context, *formatArgs)

fun quantityString(@PluralsRes id: Int, quantity: Int): String = q(id, quantity)

/**
 * The fully qualified call targets the top-level s(id) rather than one of these Int.s extensions,
 * whose varargs could also take this as an argument. The overloads can all share the name sOf
 * because their JVM parameter lists differ.
 */
@JvmName("sOf")
fun @receiver:StringRes Int.s(): String = de.velnenia.scaffolding.app.utilities.extensions.s(this)

@JvmName("sOf")
fun @receiver:StringRes Int.s(context: Context): String = de.velnenia.scaffolding.app.utilities.extensions.s(this, context)

@JvmName("sOf")
fun @receiver:StringRes Int.s(context: Context, vararg formatArgs: Any): String = de.velnenia.scaffolding.app.utilities.extensions.s(this, context, *formatArgs)

@JvmName("sOf")
fun @receiver:StringRes Int.s(vararg formatArgs: Any): String = de.velnenia.scaffolding.app.utilities.extensions.s(this, *formatArgs)

val @receiver:StringRes Int.string: String
    get() = de.velnenia.scaffolding.app.utilities.extensions.s(this)

@JvmName("stringOf")
fun @receiver:StringRes Int.string(): String = de.velnenia.scaffolding.app.utilities.extensions.s(this)

@JvmName("stringForOf")
fun @receiver:StringRes Int.stringFor(context: Context): String = de.velnenia.scaffolding.app.utilities.extensions.s(this, context)

@JvmName("formattedStringOf")
fun @receiver:StringRes Int.formattedString(vararg formatArgs: Any): String = de.velnenia.scaffolding.app.utilities.extensions.s(this, *formatArgs)

@JvmName("formattedStringOf")
fun @receiver:StringRes Int.formattedString(context: Context, vararg formatArgs: Any): String =
    de.velnenia.scaffolding.app.utilities.extensions.s(this, context, *formatArgs)

@JvmName("formattedStringForOf")
fun @receiver:StringRes Int.formattedStringFor(context: Context, vararg formatArgs: Any): String =
    de.velnenia.scaffolding.app.utilities.extensions.s(this, context, *formatArgs)

@JvmName("quantityStringOf")
fun @receiver:PluralsRes Int.quantityString(quantity: Int): String = de.velnenia.scaffolding.app.utilities.extensions.q(this, quantity)

@JvmName("qOf")
fun @receiver:PluralsRes Int.q(quantity: Int): String = de.velnenia.scaffolding.app.utilities.extensions.q(this, quantity)

@JvmName("qOf")
fun @receiver:PluralsRes Int.q(context: Context, quantity: Int): String = de.velnenia.scaffolding.app.utilities.extensions.q(this, context, quantity)

@JvmName("tOf")
fun @receiver:StringRes Int.t(): CharSequence = t(this)

/** The pixel size of this many dp. */
val Int.dp: Int
    /**
     * Renamed because the getter would otherwise compile to getDp(int), the same JVM signature as
     * the top-level getDp above.
     */
    @JvmName("dpOf") get() = getDp(this)

/** The string resource formatted with the arguments, each argument set in bold; null shows as empty. */
fun @receiver:StringRes Int.boldFormat(vararg formatArgs: Any?): Spannable =
    spannable(this, *formatArgs.map { SpannableArg.Builder(it ?: "").bold().build() }.toTypedArray())

@JvmName("textOf")
fun @receiver:StringRes Int.text(): CharSequence = t(this)
