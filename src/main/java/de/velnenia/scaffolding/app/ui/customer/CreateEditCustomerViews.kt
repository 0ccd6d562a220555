package de.velnenia.scaffolding.app.ui.customer

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.app.controller.customer.Address
import de.velnenia.scaffolding.app.controller.customer.toTranslatedName
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.utilities.extensions.getCountryCode
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.text
import java.util.Locale

/**
 * Convenience class that hosts all views as properties.
 * Functions in here either operate on all views (such as [updateWithCustomer]),
 * or might have business logic on one view, that needs to be applied whenever
 * that view is used.
 */
data class CreateEditCustomerViews(
        val root: ScrollView,
        val typeInput: TextInputLayout,
        val salutation: TextInputLayout,
        val name: TextInputLayout,
        val street: TextInputLayout,
        val imageButtonCurrentLocation: ImageButton,
        val progressBarCurrentLocation: ProgressBar,
        val postalCode: TextInputLayout,
        val city: TextInputLayout,
        val countryCode: TextInputLayout,
        val phone: TextInputLayout,
        val fax: TextInputLayout,
        val info: TextInputLayout,
        val email: TextInputLayout,
        val currency: TextInputLayout,
        val homepage: TextInputLayout,
        val mapView: RelativeLayout
) {

    /** Address views that are disabled while the current location is being fetched */
    private val locationDependentViews: List<View?> = listOf(street, postalCode, city, countryCode)
    
    /**
     * Reverses startLocationFetching, including on a failed fetch.
     */
    fun endLocationFetching() {
        progressBarCurrentLocation.hide()
        imageButtonCurrentLocation.show()

        locationDependentViews.forEach { view -> view?.isEnabled = true }
    }
    
    fun setAddress(address: Address) {
        street.setText(address.street)
        postalCode.setText(address.postalCode)
        city.setText(address.city)
        
        // The country field and its tag are only touched when a code is found; otherwise both keep
        // their previous values.
        address.country.getCountryCode()?.also {
            countryCode.setText(it)
            countryCode.tag = address.country
        }
    }

    /**
     * Swaps the location button for the progress bar and locks the address fields so typing cannot
     * clash with the fetched address; endLocationFetching must follow to re-enable them.
     */
    fun startLocationFetching() {
        imageButtonCurrentLocation.hide()
        progressBarCurrentLocation.show()

        locationDependentViews.forEach { view -> view?.isEnabled = false }
    }
    
    /**
     * Updates the given CustomerEntry based on the data that is filled into the different views
     * (values:`e.name = view.text` where possible, else values are parsed from the views `tag` property). */
    fun updateCustomerEntry(customer: CustomerEntry): CustomerEntry {
        customer.also {
            // typeInput.tag must hold the CustomerType ordinal as set by updateWithCustomer; a
            // missing tag gives the string "null" and parseInt throws NumberFormatException.
            it.type = Integer.parseInt(typeInput.tag.toString())
            it.salutation = salutation.text()
            it.name = name.text()
            it.address = street.text()
            it.city = city.text()
            it.postalCode = postalCode.text()
            it.phone = phone.text()
            it.countryCode = countryCode.text()
            it.info = info.text()
            it.currency = currency.text()
            it.homepage = homepage.text()
            it.email = email.text()
            it.fax = fax.text()
            // displayName always mirrors the name field.
            it.displayName = name.text()
        }

        return customer
    }

    /**
     * Updates the views with the given [customer] data.
     */
    fun updateWithCustomer(customer: CustomerEntry) {
        // The stored type is used as an index into CustomerType.values(), so a value outside
        // 0..size-1 throws ArrayIndexOutOfBoundsException.
        typeInput.setText(customer.type.let { CustomerType.values()[it] }.toTranslatedName())
        // Keeps the ordinal in the tag so updateCustomerEntry can read the type back without
        // parsing the translated label.
        typeInput.tag = customer.type
        salutation.setText(customer.salutation)
        name.setText(customer.name)
        street.setText(customer.address)
        postalCode.setText(customer.postalCode)
        city.setText(customer.city)
        countryCode.setText(customer.countryCode)
        // The tag carries the country's display name for the current locale, matching what
        // setAddress stores, while the field itself shows the code.
        countryCode.tag = Locale("", customer.countryCode).displayCountry
        phone.setText(customer.phone)
        fax.setText(customer.fax)
        info.setText(customer.info)
        email.setText(customer.email)
        currency.setText(customer.currency)
        homepage.setText(customer.homepage)
    }
}
