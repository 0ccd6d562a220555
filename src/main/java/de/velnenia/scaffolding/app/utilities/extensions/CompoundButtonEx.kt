/*
 * Sets a checked-change listener that passes on only the new checked state, replacing any earlier
 * listener.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.widget.CompoundButton

fun CompoundButton.onChecked(call: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked ->
        call(isChecked)
    }
}
