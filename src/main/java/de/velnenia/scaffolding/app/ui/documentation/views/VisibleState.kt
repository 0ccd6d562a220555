/*
 * Shown/hidden marker with an integer code. Here ! flips it, and fromBoolean maps a Boolean onto
 * it.
 */
package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.utilities.extensions.toInt

enum class VisibleState(val intValue: Int) {
	Shown(0),
	Hidden(1);

	operator fun not(): VisibleState = when (this) {
		Shown -> Hidden
		Hidden -> Shown
	}

	companion object {
		/**
		 * Only a Boolean whose toInt equals 1 gives Hidden.
		 */
		fun fromBoolean(value: Boolean) = when (value.toInt()) {
			Hidden.intValue -> Hidden
			else -> Shown
		}
	}
}
