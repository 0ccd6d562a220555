/*
 * Text helpers for TextInputLayout that act on its inner edit text and do nothing when there is
 * none.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Reads as an empty string when the layout has no edit text.
 */
val TextInputLayout.text: String
    get() = editText?.text?.toString() ?: ""

/** Returns null when the layout has no edit text. */
fun TextInputLayout.setText(value: String): Unit? = editText?.setText(value)

/**
 * The callback gets the whole current text on every change, not just the edited part.
 */
fun TextInputLayout.addTextChangedCallback(onChanged: (String) -> Unit) {
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(s.toString())
        }
    })
}
