/*
 * Builds the create or edit form for a customer, supplier or address in code with Anko, and keeps
 * the created views in views. It wires those views to controller functions for dialogs, location,
 * map updates and the done action, which work on this instance's public state. knr and type choose
 * the toolbar title and the initial type. When knr is not -1, onViewCreated loads the entry and
 * fills the form. A MapView is created in createView and follows the screen's resume, pause and
 * destroy callbacks, and the map itself arrives later in map.
 */
package de.velnenia.scaffolding.app.ui.customer

import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.createcustomer.interfaces.PlacesResultCommunication
import de.velnenia.scaffolding.app.controller.customer.clickedDoneMenu
import de.velnenia.scaffolding.app.controller.customer.createSalutationDialog
import de.velnenia.scaffolding.app.controller.customer.createTypeDialog
import de.velnenia.scaffolding.app.controller.customer.setCurrentLocation
import de.velnenia.scaffolding.app.controller.customer.showSearchCustomerDialog
import de.velnenia.scaffolding.app.controller.customer.toTranslatedName
import de.velnenia.scaffolding.app.controller.customer.updateGoogleMap
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.emailType
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.include
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.core.component.inject
import kotlin.properties.Delegates

/**
 * Creates a customer, supplier or address ([knr] -1) or edits the customer [knr]. The form logic
 * lives in controller/customer/CreateEditCustomerControl.
 */
class CreateEditCustomerUi(
    val knr: Int,
    var type: CustomerType,
    val nameImport: String? = null,
    private val phoneImport: String? = null
) : UI(), PlacesResultCommunication {

    /**
     * Reading views before createView assigns it throws IllegalStateException, so the controller
     * functions may only run after createView.
     */
    var views by Delegates.notNull<CreateEditCustomerViews>()

    private val customerRepo by inject<CustomerRepository>()

    /** The edited customer, null while loading and when creating. */
    var customer: CustomerEntry? = null

    /**
     * Created on first use with act as context, so it must not be touched before the screen is
     * attached.
     */
    val placesClient: PlacesClient by lazy { Places.createClient(act) }

    /** Biases the place search towards where the device was last seen. */
    val lastLocation: Location?
        get() = VeroApp.location.lastLocation.orNull

    /**
     * Null until getMapAsync delivers the map.
     */
    var map: GoogleMap? = null
    var lastCircle: Circle? = null
    /**
     * Kept so the screen's lifecycle callbacks can be forwarded to the map view.
     */
    private var mapView: MapView? = null

    /** Place ids of the last place search, in the order of the shown results. */
    val searchedPlaceIds = mutableListOf<String>()

    /**
     * Ids are appended in call order and duplicates are kept, so indices match the order of
     * results reported since the last clearPlaces.
     */
    override fun addPlace(place: String) {
        searchedPlaceIds.add(place)
    }

    override fun clearPlaces() {
        searchedPlaceIds.clear()
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        DoneToolbarItem { clickedDoneMenu() }
    )

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // Any knr other than -1 gives the edit title, whatever the type. For example, knr -1 with
        // type Supplier gives createSupplier.
        ui.setToolbarTitle(
            if (knr != -1) R.string.editCustomer else when (type) {
                CustomerType.Customer -> R.string.createCustomer
                CustomerType.Supplier -> R.string.createSupplier
                CustomerType.Address -> R.string.createCustomerToolbarCreateAddress
            }
        )
        // Must come before the listeners below, which all read views.
        views = ui.createViews()

        // Type, salutation and name are picked in dialogs, not typed.
        views.typeInput.onClick { createTypeDialog(ui).show() }
        views.salutation.onClick { createSalutationDialog().show() }
        views.name.onClick { showSearchCustomerDialog(null) }
        // The progress indicator is switched on before the location is requested.
        views.imageButtonCurrentLocation.setOnClickListener {
            views.startLocationFetching()
            setCurrentLocation()
        }
        // Leaving any of the four address fields redraws the map from the form. editText!! throws
        // if the included layout has no edit text.
        listOf(views.street, views.postalCode, views.city, views.countryCode).forEach { field ->
            field.editText!!.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) updateGoogleMap() }
        }

        views.typeInput.setText(type.toTranslatedName())
        // The tag keeps the type's ordinal next to its translated name.
        views.typeInput.tag = type.ordinal
        // Imported phone and name only fill their fields when given; otherwise the fields stay
        // empty.
        phoneImport?.let { views.phone.setText(it) }
        nameImport?.let { views.name.setText(it) }

        mapView = MapView(act).also { mapView ->
            views.mapView.addView(mapView, RelativeLayout.LayoutParams(matchParent, matchParent))
            // A null bundle means no saved map state is restored.
            mapView.onCreate(null)
            // The map comes back asynchronously, so the first updateGoogleMap runs once map is
            // set.
            mapView.getMapAsync {
                map = it
                updateGoogleMap()
            }
        }
        return views.root
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        // -1 means a new entry, so there is nothing to load.
        if (knr == -1) return
        act.lifecycleScope.launch {
            // If getById finds nothing, customer stays null and the form keeps its defaults.
            customer = customerRepo.getById(knr)
            customer?.let {
                // The map is redrawn after the fields are filled, so it shows the loaded address.
                views.updateWithCustomer(it)
                updateGoogleMap()
            }
        }
    }

    /**
     * The map view resumes after the screen, and in onPause and onDestroy it stops before the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * With focus disabled, a tap runs click instead of opening the keyboard.
     */
    private fun TextInputLayout.onClick(click: () -> Unit) {
        editText!!.apply {
            isFocusable = false
            setOnClickListener { click() }
        }
    }

    /**
     * Each local is a notNull delegate assigned inside the layout lambdas; reading one that was
     * never assigned throws.
     */
    private fun AnkoContext<MainActivity>.createViews(): CreateEditCustomerViews {
        var typeInput: TextInputLayout by Delegates.notNull()
        var salutation: TextInputLayout by Delegates.notNull()
        var name: TextInputLayout by Delegates.notNull()
        var street: TextInputLayout by Delegates.notNull()
        var imageButton: ImageButton by Delegates.notNull()
        var progress: ProgressBar by Delegates.notNull()
        var postalCode: TextInputLayout by Delegates.notNull()
        var city: TextInputLayout by Delegates.notNull()
        var countryCode: TextInputLayout by Delegates.notNull()
        var phone: TextInputLayout by Delegates.notNull()
        var fax: TextInputLayout by Delegates.notNull()
        var info: TextInputLayout by Delegates.notNull()
        var email: TextInputLayout by Delegates.notNull()
        var currency: TextInputLayout by Delegates.notNull()
        var homepage: TextInputLayout by Delegates.notNull()
        var mapLayout: RelativeLayout by Delegates.notNull()

        val root: ScrollView = scrollView {
            backgroundResource = R.color.white
            catchFocusAwayFromDefault()
            verticalLayout {
                // A mandatory field gets " *" appended to its hint, as for name and city.
                fun field(hintRes: Int, mandatory: Boolean = false, init: TextInputLayout.() -> Unit = {}) =
                    include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(hintRes) + if (mandatory) " *" else ""
                        init()
                    }.lparams(matchParent, wrapContent) {
                        leftMargin = dip(24)
                        rightMargin = dip(24)
                        topMargin = dip(16)
                    }

                typeInput = field(R.string.customerSupplierType)
                salutation = field(R.string.salutation)
                name = field(R.string.nameSearchTerm, mandatory = true)
                linearLayout {
                    // With width 0 and weight 1, the street field takes the row's width left
                    // beside the 48dp button and progress indicator.
                    street = include<TextInputLayout>(R.layout.view_edittext_regular) {
                        hint = string(R.string.street)
                    }.lparams(0, wrapContent) { weight = 1f }
                    imageButton = ankoView({ ImageButton(it) }, 0) {
                        setImageResource(R.drawable.map_marker)
                        backgroundResource = R.drawable.ripple
                    }.lparams(dip(48), dip(48))
                    progress = progressBar {
                        // Starts hidden.
                        visibility = View.GONE
                    }.lparams(dip(48), dip(48))
                }.lparams(matchParent, wrapContent) {
                    leftMargin = dip(24)
                    rightMargin = dip(24)
                    topMargin = dip(16)
                }
                // TYPE_CLASS_NUMBER limits the keyboard to digits.
                postalCode = field(R.string.postalCode) { editText!!.inputType = InputType.TYPE_CLASS_NUMBER }
                city = field(R.string.city, mandatory = true)
                countryCode = field(R.string.country)
                phone = field(R.string.phoneNumber) { editText!!.inputType = InputType.TYPE_CLASS_PHONE }
                fax = field(R.string.fax) { editText!!.inputType = InputType.TYPE_CLASS_PHONE }
                email = field(R.string.emailAddress) { emailType() }
                homepage = field(R.string.homepage)
                currency = field(R.string.currency)
                info = field(R.string.notes)
                // An empty 200dp container; createView adds the MapView to it.
                mapLayout = relativeLayout {}.lparams(matchParent, dip(200)) {
                    topMargin = dip(24)
                    bottomMargin = dip(16)
                }
            }.lparams(matchParent, wrapContent)
        }

        // Arguments go by position, so their order must follow the parameters of
        // CreateEditCustomerViews, not the order the fields were built in.
        return CreateEditCustomerViews(
            root,
            typeInput,
            salutation,
            name,
            street,
            imageButton,
            progress,
            postalCode,
            city,
            countryCode,
            phone,
            fax,
            info,
            email,
            currency,
            homepage,
            mapLayout
        )
    }
}
