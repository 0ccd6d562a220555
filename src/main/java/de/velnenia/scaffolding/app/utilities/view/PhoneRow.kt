/*
 * Holds the country code picker and phone input of one phone row.
 */
package de.velnenia.scaffolding.app.utilities.view

import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

data class PhoneRow(
        val countryPicker: CountryCodePicker,
        val phone: TextInputLayout
)
