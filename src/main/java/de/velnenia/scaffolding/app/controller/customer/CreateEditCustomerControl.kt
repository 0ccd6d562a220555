/*
 * Extension functions on CreateEditCustomerUi that run the create/edit customer form: they
 * validate the fields, send a new or edited entry to the server, store it locally and return the
 * customer number to the calling activity. Helper dialogs fill the form: a salutation picker, a
 * type picker, and a name search that queries Places autocomplete, fetches details for the picked
 * row and writes name, phone, homepage and a parsed address into the views. Shared state lives on
 * the ui object: knr (-1 means creating), type, lastCircle (the single map marker),
 * searchedPlaceIds and lastLocation. Geocoding either turns the device location into an address or
 * turns the typed address into a map position.
 */
package de.velnenia.scaffolding.app.controller.customer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.material.textfield.TextInputLayout

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.createcustomer.extracts.PlaceSearchRunnable
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextAdapter
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.location.LocationManager
import de.velnenia.scaffolding.app.location.getPrecise
import de.velnenia.scaffolding.app.network.CreateCustomerResponse
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.createCustomer
import de.velnenia.scaffolding.app.network.downloadSingleCustomerAwait
import de.velnenia.scaffolding.app.network.editCustomer
import de.velnenia.scaffolding.app.ui.customer.CreateEditCustomerUi
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.displaySuccessToast
import de.velnenia.scaffolding.app.utilities.isValidEmail
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.requestFocusAndShowSoftKeyboard
import de.velnenia.scaffolding.app.utilities.showKeyboard
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isInt
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.views.MeasureLayoutManager
import de.velnenia.scaffolding.databinding.DialogCustomerNamesBinding
import de.velnenia.scaffolding.databinding.DialogSalutationBinding

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.withContext

import org.jetbrains.anko.AnkoContext

/**
 * Checks run in a fixed order and stop at the first failure, focusing that field; with both name
 * and city blank only the name warning is shown. Only when all checks pass does the save run in
 * the activity's lifecycle scope.
 */
fun CreateEditCustomerUi.clickedDoneMenu() {
	// input validation
	val errorRes = when {
		views.name.text().isBlank() -> {
			views.name.requestFocusAndShowSoftKeyboard()
			R.string.customerNameSearchTermMandatoryWarning
		}
		views.city.text().isBlank() -> {
			views.city.requestFocusAndShowSoftKeyboard()
			R.string.customerCityMandatoryWarning
		}
		// A homepage of 81 characters fails and one of 80 passes. Email is optional: an empty
		// value passes and only a non-empty one must be valid.
		views.homepage.text().length > 80 -> {
			views.homepage.requestFocusAndShowSoftKeyboard()
			R.string.homepageTooLong
		}
		views.email.text().isNotEmpty() && !isValidEmail(views.email.text()) -> {
			views.email.requestFocusAndShowSoftKeyboard()
			R.string.emailIncorrect
		}
		else -> null
	}

	// On a validation error only a toast is shown and nothing is sent.
	if (errorRes != null) {
		Toast.makeText(act, errorRes, Toast.LENGTH_SHORT).show()
		return
	}

	// knr -1 is the same test createEditCustomer uses, so the progress title matches the action
	// taken.
	val title = (if (knr == -1) R.string.creatingCustomer else R.string.editingCustomer).s()
	act.lifecycleScope.launch {
		val dialog = createProgressDialog(title, act)
		// This is null when creation failed. The activity then stays open so the entered data is
		// kept.
		val knr = createEditCustomer(this@clickedDoneMenu)
		// The dialog is dismissed before the null check, so it also closes on failure.
		dialog.dismiss()
		if (knr == null) {
			return@launch
		}
		// The caller reads the customer number under "knr" and the CustomerType ordinal under
		// "type".
		val data = Intent().apply {
			putExtra("knr", knr)
			putExtra("type", this@clickedDoneMenu.type.ordinal)
		}

		act.setResult(Activity.RESULT_OK, data)
		act.finish()
	}
}

/**
 * Returns the dialog without showing it. OK copies the free text into the salutation field, and
 * tapping a preset copies it and closes the dialog at once.
 */
fun CreateEditCustomerUi.createSalutationDialog(): MaterialDialog {
	val binding = DialogSalutationBinding.inflate(LayoutInflater.from(act))
	val dialog = MaterialDialog.Builder(act)
		.title(R.string.salutation)
		.customView(binding.root, true)
		.negativeText(R.string.cancel)
		.onPositive_(R.string.mdtp_ok) {
			val text = binding.editText.text()
			views.salutation.setText(text)
			it.dismissSafe()
		}
		.showListener { focusSalutationEditor(binding, it) }
		.build()

	val recyclerView = binding.recyclerView
	// onSalutationPresetClicked indexes this same list by adapter position, so the rows and the
	// list must stay in the same order.
	val list = listOf(R.string.company.s(), R.string.man.s(), R.string.woman.s())
	recyclerView.setLayoutManager(MeasureLayoutManager(act))
	recyclerView.setAdapter(
		TextAdapter(list, R.layout.list_item_dynamic_lines) { view ->
			onSalutationPresetClicked(recyclerView, this, list, dialog, view)
		}
	)

	return dialog
}

/**
 * The address option is offered only with the adm_address permission. The picked position is used
 * as an index into CustomerType.values(), so this list must keep the enum's declaration order.
 */
fun CreateEditCustomerUi.createTypeDialog(ui: AnkoContext<MainActivity>): MaterialDialog {
	val options = if (can(Permission.adm_address)) {
		listOf(
			R.string.customer.s(),
			R.string.supplier.s(),
			R.string.createCustomerCreateAddressDialogContent.s()
		)
	} else {
		listOf(
			R.string.customer.s(),
			R.string.supplier.s()
		)
	}

	val dialog = MaterialDialog.Builder(act)
		.title(R.string.customerSupplierType)
		.items(options)
		.itemsCallback { dialog, itemView, position, text ->
			onCustomerTypeSelected(this@createTypeDialog, ui, dialog, itemView, position, text)
		}
		.build()

	return dialog
}

/**
 * Chooses create or edit by the same knr == -1 test used for the progress title; both paths return
 * null on failure.
 */
private suspend fun createEditCustomer(ui: CreateEditCustomerUi): Int? {
	return if (ui.knr == -1) {
		ui.createCustomer()
	} else {
		ui.editCustomer()
	}
}

/**
 * Fills a fresh CustomerEntry from the form and sends it with the current type. If the follow-up
 * download returns null, the entry is stored without a search name.
 */
private suspend fun CreateEditCustomerUi.createCustomer(): Int? {
	val customer = views.updateCustomerEntry(CustomerEntry())
	val response = createCustomer(customer, type)
	return if (response is CreateCustomerResponse.Success) {
		// The server-assigned knr, the type and the search name the server made (the pickers show
		// it) are written onto the entry before it is stored locally, so the local row matches the
		// server one.
		customer.knr = response.knr
		customer.type = type.ordinal
		downloadSingleCustomerAwait(response.knr.toLong())?.let { customer.searchName = it.searchName }
		// The success toast is shown before the local insert is awaited.
		act.displaySuccessToast(getCreateSuccessResource())
		customer.insertOrUpdateAwait()
		response.knr
	} else {
		act.showSnackbar(getCreateErrorResource(), Duration.Short)
		null
	}
}

/**
 * The when over CustomerType is exhaustive, so adding a type forces a new message here and in the
 * success variant.
 */
@StringRes
private fun CreateEditCustomerUi.getCreateErrorResource(): Int {
	return when (type) {
		CustomerType.Customer -> R.string.errorCreatingCustomer
		CustomerType.Supplier -> R.string.errorCreatingSupplier
		CustomerType.Address -> R.string.createCustomerCreateAddressToastFailure
	}
}

@StringRes
private fun CreateEditCustomerUi.getCreateSuccessResource(): Int {
	return when (type) {
		CustomerType.Customer -> R.string.successCreatingCustomer
		CustomerType.Supplier -> R.string.successCreatingSupplier
		CustomerType.Address -> R.string.createCustomerCreateAddressToastSuccess
	}
}

// returns existent customer knr, or null when the edit failed
private suspend fun CreateEditCustomerUi.editCustomer(): Int? {
	// Edit mode needs ui.customer set, and the !! throws if it is not. The form values are written
	// onto that existing entry, so it keeps its knr.
	val customer = views.updateCustomerEntry(customer!!)
	val success = editCustomer(customer)
	// The local copy is updated only after the server accepts the edit. On failure null is
	// returned, so the form stays open.
	if (success) {
		customer.insertOrUpdateAwait()
		act.displaySuccessToast(R.string.customerEdited)
	} else {
		act.showSnackbar(R.string.networkError, Duration.Short)
		return null
	}

	return customer.knr
}

/**
 * Used as the dialog's show listener so the free-text field has focus and the keyboard is open
 * when the dialog appears.
 */
private fun focusSalutationEditor(binding: DialogSalutationBinding, dialogInterface: DialogInterface) {
	binding.editText.requestFocusAndShowSoftKeyboard()
}

/**
 * The adapter position of the tapped row indexes the presets list.
 */
private fun onSalutationPresetClicked(recyclerView: RecyclerView, ui: CreateEditCustomerUi, presets: List<String>, dialog: MaterialDialog, view: View) {
	val position = recyclerView.getChildAdapterPosition(view)
	ui.views.salutation.setText(presets[position])
	dialog.dismissSafe()
}

/**
 * The position is also stored as the view's tag, and ui.type changes, so the next save uses the
 * new type and its messages.
 */
private fun onCustomerTypeSelected(ui: CreateEditCustomerUi, context: AnkoContext<MainActivity>, dialog: MaterialDialog, itemView: View, position: Int, text: CharSequence) {
	val type = CustomerType.values()[position]
	ui.views.typeInput.setText(type.toTranslatedName())
	ui.views.typeInput.setTag(position)
	ui.type = type
	context.setToolbarTitleForType(type)
}

private fun AnkoContext<MainActivity>.setToolbarTitleForType(type: CustomerType) {
	@StringRes
	val stringId = when (type) {
		CustomerType.Customer -> R.string.createCustomer
		CustomerType.Supplier -> R.string.createSupplier
		CustomerType.Address -> R.string.createCustomerToolbarCreateAddress
	}

	setToolbarTitle(stringId)
}

/**
 * A blank query sends no request. Otherwise the list gets a new empty adapter and ui.clearPlaces()
 * runs before the request, so an older search's rows and ids cannot mix with the new ones;
 * PlaceSearchRunnable handles the result.
 */
private fun runPlaceSearch(ui: CreateEditCustomerUi, binding: DialogCustomerNamesBinding, dialog: MaterialDialog) {
	val editText = binding.editText
	if (editText.text().isBlank()) {
		return
	}

	val progressBar = binding.progressBar
	val textViewError = binding.textViewError
	binding.recyclerViewPlaces.setAdapter(
		TextAdapter(
			ArrayList(),
			R.layout.list_item_dynamic_lines
		) { view -> onPlaceClicked(binding, ui, dialog, view) }
	)

	ui.clearPlaces()
	val builder = FindAutocompletePredictionsRequest.builder()
		.setQuery(binding.editText.text())

	val request = applyLocationBias(builder, ui)
		.build()
	ui.placesClient.findAutocompletePredictions(request)
		.addOnCompleteListener { task -> onPlaceSearchResult(binding, progressBar, textViewError, ui, task) }
}

/**
 * Example: "Hauptstr. 1, 12345 Berlin, Germany" gives street "Hauptstr. 1", postal code "12345",
 * city "Berlin" and last part "Germany". Input with fewer than three comma parts gives null.
 */
fun processGoogleAddressString(address: String): Address? {
	// expected: "<street>, <postal code> <city>, <country>"
	val split = address.split(",")
	if (split.size < 3) {
		return null
	}

	val street = split.first().trim()
	val countryCode = split.last().trim()

	// second element is "<postal code> <city>", "<postal code>" or "<city>"
	val secondCommaElement = split[1].trim()
	val spaceIdx = secondCommaElement.indexOf(" ")

	val postalCode: String
	val city: String
	// No space: a numeric part is the postal code and the city comes from the third part only when
	// there are exactly four parts; otherwise the part is the city and the postal code is empty.
	if (spaceIdx == -1) {
		if (secondCommaElement.isInt()) {
			postalCode = secondCommaElement
			city = if (split.size == 4) split[2] else ""
		} else {
			postalCode = ""
			city = secondCommaElement
		}
	} else {
		// The postal code is the text before the first space. "10115 Berlin Mitte" with three
		// parts gives the city "Berlin Mitte", and with four parts the third part becomes the city
		// instead.
		postalCode = secondCommaElement.substring(0, spaceIdx)

		city = if (split.size == 4) {
			split[2]
		} else {
			secondCommaElement.substring(spaceIdx + 1)
		}
	}

	return Address(street, postalCode, city, countryCode)
}

/**
 * Only establishments are requested. With a known last location the bias is a bounds built from
 * that one point; with none the request has no bias.
 */
private fun applyLocationBias(builder: FindAutocompletePredictionsRequest.Builder, ui: CreateEditCustomerUi): FindAutocompletePredictionsRequest.Builder {
	builder.setTypeFilter(TypeFilter.ESTABLISHMENT)
	val lastLocation: LatLngBounds? = ui.lastLocation?.let {
		val latLng = LatLng(it.latitude, it.longitude)
		LatLngBounds.builder().include(latLng).build()
	}
	return lastLocation?.let {
		builder.setLocationBias(RectangularBounds.newInstance(it))
	} ?: builder
}

/**
 * A position outside searchedPlaceIds sends an empty place id. The request asks for the five
 * fields applyPlaceDetails reads.
 */
private fun onPlaceClicked(binding: DialogCustomerNamesBinding, ui: CreateEditCustomerUi, dialog: MaterialDialog, view: View) {
	val position = binding.recyclerViewPlaces.getChildAdapterPosition(view)
	val placeId = ui.searchedPlaceIds.getOrNull(position)

	val request = FetchPlaceRequest.builder(placeId ?: "", listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.PHONE_NUMBER, Place.Field.WEBSITE_URI))
		.build()
	ui.placesClient.fetchPlace(request)
		.addOnCompleteListener { applyPlaceDetails(ui, dialog, it) }
}

/**
 * A failed fetch returns silently and the dialog stays open. Name and salutation are always
 * overwritten, phone and homepage only when the place has them, and the address only when parsing
 * succeeds.
 */
private fun applyPlaceDetails(ui: CreateEditCustomerUi, dialog: MaterialDialog, response: Task<FetchPlaceResponse>) {
	if (!response.isSuccessful || response.result == null) {
		return
	}

	val place = response.result!!.place
	ui.views.name.setText(place.name.toString())
	ui.views.salutation.setText(R.string.company.s())
	if (place.phoneNumber != null) {
		ui.views.phone.setText(place.phoneNumber.toString())
	}
	if (place.websiteUri != null) {
		ui.views.homepage.setText(place.websiteUri.toString())
	}

	val locationString = place.address.toString()
	processGoogleAddressString(locationString)?.let {
		ui.views.setAddress(it)
	}

	val latLng = place.latLng
	ui.lastCircle = setMapPosition(ui.map, ui.lastCircle, latLng)
	dialog.dismissSafe()
}

/**
 * Asks for a precise location. Each received location moves the marker, then reverse-geocodes on
 * the IO dispatcher and parses the first result's first address line into the address fields;
 * done() ends the fetching state in the views.
 */
fun CreateEditCustomerUi.setCurrentLocation() {
	VeroApp.location.getPrecise(act, object : LocationManager.LocationReceiver {
		override fun receivedLocation(location: Location) {
			val lat = location.latitude
			val lng = location.longitude
			lastCircle = setMapPosition(map, lastCircle, LatLng(lat, lng))

			val errorPrefix = "Geocoder exception: "
			val geocoder = Geocoder(act)
			val logTag = this::class.java.simpleName
			act.lifecycleScope.launch {
				try {
					val addresses = withContext(Dispatchers.IO) {
						geocoder.getFromLocation(lat, lng, 1)
					}
					// A null or empty result and an IOException both show the same no-match
					// snackbar, and the fields are left unchanged.
					if (addresses.isNullOrEmpty()) {
						act.showSnackbar(R.string.noMatchingLocation)
					} else {
						val address = addresses[0].getAddressLine(0)
						processGoogleAddressString(address)?.let {
							views.setAddress(it)
						}
					}
				} catch (ioex: IOException) {
					Timber.tag(logTag).e(errorPrefix + ioex.message)
					act.showSnackbar(R.string.noMatchingLocation)
				}
			}
		}

		override fun done() {
			views.endLocationFetching()
		}
	})
}

/**
 * Removes the previous circle even when map is null, then zooms to level 17.5 and draws a 5 metre
 * circle with fixed fill and stroke colors. Callers store the return value in lastCircle, which
 * keeps at most one marker on the map.
 */
fun setMapPosition(map: GoogleMap?, circle: Circle?, lng: LatLng?): Circle? {
	circle?.remove()
	val update = CameraUpdateFactory.newLatLngZoom(lng!!, 17.5f)
	map?.moveCamera(update)

	val innerColor = Color.parseColor("#4285F4")
	val outerColor = Color.parseColor("#FFFFFF")
	val width = 5.0
	return map?.addCircle(CircleOptions()
		.center(lng)
		.radius(width)
		.fillColor(innerColor)
		.strokeColor(outerColor)
		.strokeWidth(7.5f)
		.zIndex(5f)
	)
}

/**
 * The name field is prefilled from newNameImport when it is not blank, otherwise from nameImport.
 * Select-all means typing replaces it. Apply copies the field text into the form's name.
 */
fun CreateEditCustomerUi.showSearchCustomerDialog(newNameImport: String?) {
	val binding = DialogCustomerNamesBinding.inflate(LayoutInflater.from(act))
	val dialog = MaterialDialog.Builder(act)
		.title(R.string.nameSearchTerm)
		.customView(binding.root, true)
		.negativeText(R.string.cancel)
		.onPositive_(R.string.apply) {
			val text = binding.editText.text()
			views.name.setText(text)
		}
		.build()

	dialog.showKeyboard()
	val name = newNameImport?.orNullIfBlank() ?: nameImport
	if (name != null) {
		binding.editText.setText(name)
		binding.editText.selectAll()
	}

	binding.googleSearchButton.setOnClickListener {
		runPlaceSearch(this, binding, dialog)
	}

	dialog.show()
}

/**
 * Passes the autocomplete task to PlaceSearchRunnable, which fills the list, progress bar and
 * error text.
 */
private fun onPlaceSearchResult(
	binding: DialogCustomerNamesBinding,
	progressBar: ProgressBar,
	textViewError: TextView,
	ui: CreateEditCustomerUi,
	response: Task<FindAutocompletePredictionsResponse>
) {
	val recyclerViewPlaces = binding.recyclerViewPlaces
	PlaceSearchRunnable(response, recyclerViewPlaces, progressBar, textViewError, ui).run()
}

/**
 * Uses the same strings as the type picker's rows, so the type field shows the text the user
 * picked.
 */
fun CustomerType.toTranslatedName(): String {
	val res = when (this) {
		CustomerType.Customer -> R.string.customer
		CustomerType.Supplier -> R.string.supplier
		CustomerType.Address -> R.string.createCustomerCreateAddressDialogContent
	}

	return res.s()
}

/**
 * Does nothing without a map. Non-blank address fields are joined by spaces, so street "Hauptstr.
 * 1", blank postal code, city "Berlin" and "DE" give "Hauptstr. 1 Berlin DE". The first geocoder
 * match moves the marker.
 */
fun CreateEditCustomerUi.updateGoogleMap () {
	map?.run {
		val views = views
		val streetField = views.street
		val postalCodeField = views.postalCode
		val cityField = views.city
		val countryCodeField = views.countryCode

		// The field texts are read before the coroutine starts, so the lookup uses the values at
		// call time.
		val texts = listOf(streetField, postalCodeField, cityField, countryCodeField).map(TextInputLayout::text)
		act.lifecycleScope.launch {
			val geocoder = Geocoder(act)
			val fullLocationString = texts.filter { !it.isBlank() }.joinToString(" ").trim()
			if (fullLocationString.isEmpty()) {
				return@launch
			}

			try {
				val currLocation = withContext(Dispatchers.Default) {
					geocoder.getFromLocationName(fullLocationString, 1)
				}
				// No match shows a snackbar. An IOException below is only logged, so the user sees
				// nothing in that case.
				if (currLocation.isEmpty()) {
					act.showSnackbar(R.string.noMatchingLocation, Duration.Short)
					return@launch
				}

				val firstAddress = currLocation[0]
				val latLng = LatLng(firstAddress.latitude, firstAddress.longitude)
				lastCircle = setMapPosition(map, lastCircle, latLng)
			} catch (ioException: IOException) {
				val errorPrefix = "Geocoder exception: "
				Timber.tag(CoroutineScope::class.java.simpleName).e(errorPrefix + ioException.message)
			}
		}
	}
}
