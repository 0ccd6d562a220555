/*
 * Extension setters that replace an EditText's inputType with the flags for decimals, phone
 * numbers, e-mail addresses or whole numbers.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.text.InputType
import android.widget.EditText

fun EditText.decimalType() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

fun EditText.phoneType() {
    inputType = InputType.TYPE_CLASS_PHONE
}

fun EditText.emailType() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}

fun EditText.numberType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}
