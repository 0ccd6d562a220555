/*
 * Holds one styled-text argument: its content, whether it is bold and an optional click action.
 * Builder sets these fluently, and markedContent wraps the content in "**" markers.
 */
package de.velnenia.scaffolding.app.utilities.extensions

class SpannableArg private constructor(
	val content: Any,
	val isBold: Boolean,
	val onClick: (() -> Unit)?
) {
	companion object {
		const val MARKER = "**"
	}
	data class Builder(
		var content: Any,
		var isBold: Boolean = false,
		var onClick: (() -> Unit)? = null
	) {
		fun bold(): Builder {
			isBold = true
			return this
		}
		fun build() = SpannableArg(content, isBold, onClick)
		fun onClick(onClick: () -> Unit): Builder {
			this.onClick = onClick
			return this
		}
	}
	val markedContent get() = "$MARKER$content$MARKER"
}
