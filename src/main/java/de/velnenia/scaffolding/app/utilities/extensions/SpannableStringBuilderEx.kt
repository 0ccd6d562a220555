/*
 * Colors only the text that the action appends, because the span runs from the length before the
 * action to the length after it.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

fun SpannableStringBuilder.foregroundColor(color: Int, action: SpannableStringBuilder.() -> Unit) {

	ForegroundColorSpan(color).let { span ->
		val from = length
		action()
		setSpan(span, from, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
	}
}
