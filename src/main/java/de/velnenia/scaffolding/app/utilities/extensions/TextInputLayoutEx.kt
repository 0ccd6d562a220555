package de.velnenia.scaffolding.app.utilities.extensions

import com.google.android.material.textfield.TextInputLayout

/**
 *  Set the text on a TextInputLayout
 */
fun TextInputLayout.setText(text: String) {
    // Does nothing when the layout has no EditText attached.
    this.editText?.setText(text)
}

/**
 * Set the text on a TextInputLayout only when the text is not blank
 */
fun TextInputLayout.setTextIfNotBlank(text: String) = if (text.isNotBlank()) setText(text) else Unit

/**
 * Set the text on a TextInputLayout only when the text is not null or blank
 */
fun TextInputLayout.setTextIfNotNullOrBlank(text: String?) = if (!text.isNullOrBlank()) setText(text) else Unit

/**
 *  Get text from TextInputLayout from the EditText inside
 *  @return String the text of the TextInputLayout, always non null
 */
fun TextInputLayout.text() = this.editText?.text().orEmpty()
