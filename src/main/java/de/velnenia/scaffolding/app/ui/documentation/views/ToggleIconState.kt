/*
 * Two-state expand/collapse marker with an integer code. Here ! flips it, and fromIntValue maps a
 * Boolean onto it.
 */
package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.utilities.extensions.toInt

enum class ToggleIconState(val intValue: Int) {
	Expanded(0),
	Collapsed(1);

	operator fun not(): ToggleIconState = when (this) {
		Expanded -> Collapsed
		Collapsed -> Expanded
	}

	companion object {
		/**
		 * Only a Boolean whose toInt equals 0 gives Expanded.
		 */
		fun fromIntValue(value: Boolean): ToggleIconState = when (value.toInt()) {
			Expanded.intValue -> Expanded
			else -> Collapsed
		}
	}
}
