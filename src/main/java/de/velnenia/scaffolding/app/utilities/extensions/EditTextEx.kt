package de.velnenia.scaffolding.app.utilities.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes

import com.rengwuxian.materialedittext.MaterialEditText

import de.velnenia.scaffolding.app.utilities.isEventReturn

// This handles an editor action update
private fun handleEditorAction(call: (String) -> Unit, view: TextView, i: Int, event: KeyEvent?): Boolean {
    // Only a return key event or action consumes the event and passes on the current text; all
    // other actions fall through to the default handling.
    return if (isEventReturn(i, event)) {
        call(view.text())
        true
    } else false
}

// This returns whether the edit text contains a value
fun EditText.has() = text().isNotBlank()

// This sets up a return callback for an edit text
fun EditText.onEnter(call: (String) -> Unit) {
    setOnEditorActionListener { view, i, event -> handleEditorAction(call, view, i, event) }
}

// This supports a lambda function when the text changes
fun EditText.onTextChanged(call: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // This reads the whole current text of the field, not the editable passed in.
            call(text.toString())
        }
    })
}
fun List<EditText>.onTextChanged(m: () -> Unit){
    // The callback receives no text, so one handler can react to a change in any of the fields.
    this.forEach { it.onTextChanged { m() } }
}
fun MaterialEditText.setErrorRes(@StringRes resId: Int) {
    error = stringFor(resId, context)
}
fun EditText.setTextIfNotNull(number: Number?): Unit? {
    // A null number leaves the field unchanged and returns null; otherwise the value is written
    // with toString.
    return number?.let { setText(it.toString()) }
}
fun EditText.setTextIfNotNull(s: String?): Unit? {
    return s?.let(this::setText)
}

// This returns the text from an edit text as a string
fun EditText.text() = text.toString()
