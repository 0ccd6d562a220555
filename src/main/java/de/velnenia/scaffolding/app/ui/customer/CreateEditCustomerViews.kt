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
        hide(progressBarCurrentLocation)
        show(imageButtonCurrentLocation)

        locationDependentViews.forEach { view -> view?.isEnabled = true }
    }
    
    fun setAddress(address: Address) {
        setText(street, address.street)
        setText(postalCode, address.postalCode)
        setText(city, address.city)
        
        // The country field and its tag are only touched when a code is found; otherwise both keep
        // their previous values.
        getCountryCode(address.country)?.also {
            setText(countryCode, it)
            countryCode.tag = address.country
        }
    }

    /**
     * Swaps the location button for the progress bar and locks the address fields so typing cannot
     * clash with the fetched address; endLocationFetching must follow to re-enable them.
     */
    fun startLocationFetching() {
        hide(imageButtonCurrentLocation)
        show(progressBarCurrentLocation)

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
            it.salutation = text(salutation)
            it.name = text(name)
            it.address = text(street)
            it.city = text(city)
            it.postalCode = text(postalCode)
            it.phone = text(phone)
            it.countryCode = text(countryCode)
            it.info = text(info)
            it.currency = text(currency)
            it.homepage = text(homepage)
            it.email = text(email)
            it.fax = text(fax)
            // displayName always mirrors the name field.
            it.displayName = text(name)
        }

        return customer
    }

    /**
     * Updates the views with the given [customer] data.
     */
    fun updateWithCustomer(customer: CustomerEntry) {
        // The stored type is used as an index into CustomerType.values(), so a value outside
        // 0..size-1 throws ArrayIndexOutOfBoundsException.
        setText(typeInput, toTranslatedName(customer.type.let { CustomerType.values()[it] }))
        // Keeps the ordinal in the tag so updateCustomerEntry can read the type back without
        // parsing the translated label.
        typeInput.tag = customer.type
        setText(salutation, customer.salutation)
        setText(name, customer.name)
        setText(street, customer.address)
        setText(postalCode, customer.postalCode)
        setText(city, customer.city)
        setText(countryCode, customer.countryCode)
        // The tag carries the country's display name for the current locale, matching what
        // setAddress stores, while the field itself shows the code.
        countryCode.tag = Locale("", customer.countryCode).displayCountry
        setText(phone, customer.phone)
        setText(fax, customer.fax)
        setText(info, customer.info)
        setText(email, customer.email)
        setText(currency, customer.currency)
        setText(homepage, customer.homepage)
    }
}
