/*
 * Maps an optional hex colour string to FromApi holding the parsed int, or to None when the string
 * is null or cannot be parsed.
 */
package de.velnenia.scaffolding.app.database.labels

import de.velnenia.scaffolding.app.utilities.extensions.toColorIntOrNull

sealed class ColorLogic {
    object None: ColorLogic()
    class FromApi(val value: Int): ColorLogic()

    companion object {
        fun from(hexCode: String?): ColorLogic {
            val intValue = hexCode?.toColorIntOrNull()
            if(intValue != null) return FromApi(intValue)
            return None
        }
    }

}
