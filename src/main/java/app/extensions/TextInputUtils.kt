/*
 * Extensions that connect a TextInputLayout's inner edit text to reading its text, a done-key
 * action, change callbacks, a limit on how often one character may appear, and formatted text.
 * Every function works through the nullable editText, so on a layout without one they do nothing,
 * and getTextOrEmpty returns an empty string. setOnDoneAction replaces any earlier editor action
 * listener, but the two watcher helpers add a new watcher on each call, so calling one twice runs
 * its work twice.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.getTextOrEmpty(): String {
    return editText?.text?.toString().orEmpty()
}

fun TextInputLayout.setOnDoneAction(action: () -> Unit) {
    // Only IME_ACTION_DONE and IME_ACTION_GO run the action and consume the event. Other actions
    // return false, so their default handling still runs.
    editText?.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO -> {
                action()
                true
            }

            else -> {
                false
            }
        }
    }
}

fun TextInputLayout.addTextChangedCallback(onChanged: (String) -> Unit) {
    editText?.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every change with the whole new text, before afterTextChanged.
            onChanged(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

    })
}

fun TextInputLayout.limitCharCount(limitChar: Char, maxCount: Int) {
    editText?.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            // Counts the character across the whole text, not only in the inserted part. For
            // example, with ',' limited to 1 in "1,5", typing a second ',' gives a count of 2, so
            // that comma is removed.
            val limitCharCount = s.count { it == limitChar }
            if (limitCharCount > maxCount) {
                // Drop the character that was just typed and keep the cursor in place
                val editPos = editText?.selectionStart ?: 0
                // Removes the single character at start, which is the first one of the change.
                // setText fires this watcher again, and that second pass finds the count back
                // within the limit, so it stops.
                editText?.setText(s.replaceRange(start, start + 1, ""))
                editText?.setSelection((editPos - 1).coerceAtLeast(0))
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    })
}

fun TextInputLayout.setFormattedText(@StringRes stringRes: Int, vararg args: Any) {
    editText?.setText(context.getString(stringRes, *args))
}
