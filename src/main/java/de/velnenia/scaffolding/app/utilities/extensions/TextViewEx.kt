/*
 * Extension functions on TextView and its AppCompat subclasses for conditional text updates,
 * in-place text edits, typeface styles, compound drawables, clickable or auto-linked text and
 * tints. Each function works directly on the receiver view and keeps no state of its own. The edit
 * helpers read the current text and write back a plain String, so any spans on the old text are
 * lost. clickableSpan and linkify return the view so that calls can be chained.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.TextViewCompat

fun TextView.italic(typeface: Typeface? = null) = setTypeface(typeface, Typeface.ITALIC)
fun TextView.bold(typeface: Typeface? = null) = setTypeface(typeface, Typeface.BOLD)
fun TextView.normal(typeface: Typeface? = null) = setTypeface(typeface, Typeface.NORMAL)

fun TextView.setStyledText(content: String, style: Int = Typeface.NORMAL) {
    text = content
    setTypeface(null, style)
}

/**
 * Updates the TextView text only if [value] is not blank
 */
fun TextView.setTextIfNotBlank(value: String) {
    // A whitespace-only value such as "  " leaves the current text untouched.
    if (value.trim().isBlank()) return
    text = value
}

/**
 * Sets the text only if the passed [value] is not null otherwise
 * nothing will be executed
 *
 * @param value String?
 */
fun TextView.setTextIfNotNull(value: String?) = value?.let { text = it }

fun TextView.setTextOrHideIfBlank(value: String?) {
    // A null or blank value calls hide() and keeps the previous text; the else branch does not
    // undo an earlier hide().
    if (value.isNullOrBlank()) hide() else text = value
}

fun TextView.removeLineBreaks() {
    // Only "\n" is replaced, so "a\nb" becomes "a b".
    text = text.replace(Regex("\n"), " ")
}

/**
 * Only an exact match with placeholder gives "": with placeholder "Name", the text "Name" returns
 * "" and "Name2" returns "Name2".
 */
fun TextView.getChangedTextOrBlank(placeholder: String) = when (text.toString()) {
    placeholder -> ""
    else -> text.toString()
}

/**
 * Deprecated in favor of :setDrawableLeftCompat(Drawable)
 */
@Deprecated("")
fun TextView.setDrawableLeft(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )
}

/**
 * Deprecated in favor of :setDrawableRightCompat(Drawable)
 */
@Deprecated("")
fun TextView.setDrawableRight(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        drawable,
        null
    )
}

/**
 * Deprecated in favor of :clearDrawableCompat()
 */
@Deprecated("")
fun TextView.clearDrawable() {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        null,
        null
    )
}

/**
 * Works the same as the deprecated TextView version but accepts only AppCompatTextView receivers.
 */
fun AppCompatTextView.setDrawableLeftCompat(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        null,
        null,
        null
    )
}

fun AppCompatTextView.setDrawableRightCompat(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        drawable,
        null
    )
}

fun AppCompatTextView.clearDrawableCompat() {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        null,
        null
    )
}

@SuppressLint("SetTextI18n")
fun TextView.appendText(suffix: String) {
    text = "$text$suffix"
}

@SuppressLint("SetTextI18n")
fun TextView.prependText(prefix: String) {
    text = "$prefix$text"
}

@SuppressLint("SetTextI18n")
fun TextView.appendTextln(suffix: String) {
    // Blank text is replaced rather than appended to, so the first line has no leading newline: ""
    // then "a" gives "a", and "a" then "b" gives "a\nb".
    text = if (text.isBlank()) suffix else "${text}\n$suffix"
}

fun TextView.clickableSpan(onClick: () -> Unit): TextView {
    // The span covers the whole text, from 0 to its length.
    val sanitizedText = text.toString()
    val clickable = SpannableString(sanitizedText)

    clickable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    },
        0,
        sanitizedText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // LinkMovementMethod sends touches to the ClickableSpan; without it onClick never fires.
    movementMethod = LinkMovementMethod.getInstance()
    text = clickable
    return this
}

fun TextView.linkify(linkifyFlag: Int = Linkify.ALL): TextView {
    // The mask is applied when text is set, so text already on the view is linkified only after it
    // is set again.
    setAutoLinkMask(linkifyFlag)
    movementMethod = LinkMovementMethod.getInstance()
    return this
}

fun TextView.setCompoundButtonTint(color: Int) {
    // color is a color resource id that ContextCompat.getColor resolves, not an ARGB value; the
    // tint applies to every compound drawable.
    TextViewCompat.setCompoundDrawableTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, color))
    )
}

fun AppCompatCheckBox.setButtonTint(color: Int) {
    CompoundButtonCompat.setButtonTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, color))
    )
}

/**
 * Returns a plain String copy of the current text with no spans.
 */
fun TextView.text() = text.toString()
