package utils

import android.widget.Button
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

// View helpers of the anchor dialogs in app.anchor.ui.

/**
 * Removes every chip of the group.
 */
fun ChipGroup.clearChips() {
    removeAllViews()
}

/**
 * Adds a key labelled [separator] to the layout at [index]; pressing it types the separator at the
 * cursor of the layout's EditText, in place of any selected text.
 */
fun TextInputLayout.addSeparatorKey(separator: Char, index: Int) {
    val key = Button(context)
    key.text = separator.toString()
    key.setOnClickListener {
        val field = editText ?: return@setOnClickListener
        val text = field.text ?: return@setOnClickListener
        val start = field.selectionStart.coerceAtLeast(0)
        val end = field.selectionEnd.coerceAtLeast(0)
        text.replace(minOf(start, end), maxOf(start, end), separator.toString())
    }
    addView(key, index)
}
