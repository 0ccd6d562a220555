/*
 * Extension functions for the project creation screen (plus one for the working order screen) that
 * wire up rows and dialogs and run the project creation flow. validateAndPostProjectCreation
 * checks the customer and project name and then calls postCreateProject. That builds a
 * ProjectEntry from projectParameters, fragment views and contactPersons, and posts it. On a
 * returned id, finishUpAfterProjectCreation syncs, queues photos, and either creates a working
 * order or returns a result intent. Address data reaches projectParameters from a customer, a
 * tapped earlier project or the current location, and each with* call's result is assigned back.
 * The activity state involved includes customers, couldFetchLocation and cancelledRequest.
 */
@file:JvmName("CreateProjectControlKt")

package de.velnenia.scaffolding.app.controller.createproject

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectActivity
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectFragment
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextAdapter
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.location.LocationManager
import de.velnenia.scaffolding.app.location.getPrecise
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.downloadPersistCustomersByChanged
import de.velnenia.scaffolding.app.network.projects.downloadProjectsForPathAwait
import de.velnenia.scaffolding.app.network.projects.postProject
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.dialogs.displayLabelDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SelectPartnersData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.createWorkingOrder
import de.velnenia.scaffolding.app.utilities.displaySuccessToastOnUi
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.queuePhotosForUpload
import de.velnenia.scaffolding.app.utilities.showSnackbarOnUi
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.toDate
import de.velnenia.scaffolding.app.utilities.dialogs.MultiLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.getDrawableRes
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.setDrawableLeftCompat
import de.velnenia.scaffolding.app.utilities.extensions.setDrawableRightCompat
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.toColorHex
import de.velnenia.scaffolding.app.utilities.extensions.toColorIntOrNull
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.views.MeasureLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jetbrains.anko.findOptional
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import java.io.IOException

fun CreateProjectFragment.setUpOnFrameContractRowListener() {
    // noinspection AndroidLintClickableViewAccessibility
    binding.frameContractLayout.setOnClickListener {
        // Tapping anywhere on the row flips the check box, so the row works as one touch target.
        // postCreateProject later reads the box's checked state straight from the view.
        with(binding.frameContractCheckBox) { isChecked = !isChecked }
    }
}

fun CreateProjectFragment.setupContactPersonOnClick() {
    // Row visibility follows the adm_partners_view permission check.
    binding.contactPerson.showIf(can(Permission.adm_partners_view))

    binding.contactPerson.setOnClickListener {
        // The current contact persons are read off the UI thread, and the dialog is opened back on
        // it. A null list becomes empty, so the dialog then opens with nothing preselected.
        asyn {
            val contactPersons = control.contactPersons ?: emptyList()
            uiThread {
                // When the fragment has no activity, no dialog is launched.
                activity?.let { createProjectActivity ->
                    createProjectActivity.launchFullscreenDialog(DialogState.SelectPartners(contactPersons)) { result ->
                        val newContactPersons = (result as SelectPartnersData).partnerList
                        // The chosen partners go to control first, then are rendered into the body
                        // text with formatContactPersons.
                        control.selectedContactPersons(newContactPersons)

                        binding.contactPersonBody.text = formatContactPersons(newContactPersons)
                    }
                }
            }
        }
    }
}

/**
 * One line per partner as "displayName (role)". For example, partners A/Site and B/Office give "A
 * (Site)\nB (Office)". An empty list gives "", and trim removes outer whitespace.
 */
internal fun formatContactPersons(contactPersons: List<PartnerRelationEntry>) =
    contactPersons.joinToString("\n") { "${it.displayName} (${it.role})" }.trim()

fun CreateProjectFragment.setUpLabelsOnClick() {
    // Labels are loaded once the view lifecycle is started, and the click listener is attached
    // only after that load. Taps before then do nothing, and the listener keeps the list it
    // captured here.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        val labelEntries = activity!!.labelRepo.value.getAll(RelType.Project, null)

        binding.labels.setOnClickListener {
            showLabelsSelection(
                labelEntries,
                binding.labelsBody
            ) { control.selectedLabels(it.map { label -> label.labelId }) }
        }
    }
}

fun CreateProjectFragment.setUpColorCodeOnClick() {
    binding.colorCode.setOnClickListener {
        // No colorCode is passed here, so the picker opens on white whatever the body currently
        // shows.
        showColorPickerDialog(binding.colorCodeBody, requireActivity().supportFragmentManager)
    }
}

/**
 * Loads the filled circle drawable, tints it with the color and attaches it on the requested side.
 * If the drawable lookup gives null, the text view is left unchanged, and any position other than
 * Left or Right attaches nothing.
 */
private fun tintColorCodeIcon(textView: AppCompatTextView, color: Int, position: DrawablePosition) {
    val icon = VeroApp.context.getDrawableRes(R.drawable.ic_filled_circle)
    icon?.let {
        DrawableCompat.setTint(it, color)
        when (position) {
            DrawablePosition.Left ->  textView.setDrawableLeftCompat(it)
            DrawablePosition.Right -> textView.setDrawableRightCompat(it)
            else -> {}
        }
    }
}

fun showColorPickerDialog(textView: AppCompatTextView, fragmentManager: FragmentManager, colorCode: String? = null) {
    // A missing or unparsable color code falls back to white.
    val initialColor = colorCode?.toColorIntOrNull() ?: Color.parseColor("#FFFFFF")
    val dialog = ColorPickerDialog.newBuilder()
        .setColor(initialColor)
        .setAllowPresets(true)
        .create()

    dialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
        override fun onColorSelected(dialogId: Int, color: Int) {
            // The hex text and the icon tint come from the same int, so they stay in step.
            // postCreateProject reads this text as the project color.
            textView.text = color.toColorHex()
            setColorCodeIcon(textView, color)
        }

        override fun onDialogDismissed(dialogId: Int) {}
    })
    // The dialog is shown under an empty fragment tag.
    dialog.show(fragmentManager, "")
}

/**
 * Overload for stored string codes: a null code, or one toColorIntOrNull cannot parse, leaves the
 * icon untouched.
 */
fun setColorCodeIcon(textView: AppCompatTextView, colorCode: String?, position: DrawablePosition = DrawablePosition.Right) {
    colorCode?.toColorIntOrNull()?.let {
        tintColorCodeIcon(textView, it, position)
    }
}

/**
 * Overload for a known color int, as delivered by the picker.
 */
fun setColorCodeIcon(textView: AppCompatTextView, color: Int, position: DrawablePosition = DrawablePosition.Right) {
    tintColorCodeIcon(textView, color, position)
}

fun showLabelsSelection(
    labels: List<LabelEntry>,
    textView: AppCompatTextView,
    onSelectedValues: (List<LabelEntry>) -> Unit
) {
    // With no labels available, no dialog is shown.
    if (labels.isEmpty()) return

    val searchableItems = labels.toSearchableTwoLineItems()
    // The existing selection is recovered from the displayed text by splitting on ", ", the
    // default separator joinToString uses below. For example, "Roof, Urgent" yields both names,
    // and labels with matching display text are preselected.
    val currentSelection = textView.text.split(", ")
    // associate keys by display text, so if two labels share a text only the later one's id can be
    // preselected.
    val selectedItems = searchableItems.associate { it.item.displayText to it }
        .filter { it.key in currentSelection }
        .map { it.value.item.labelId }

    displayLabelDialog(
        textView.context,
        searchableItems,
        selectedItems.orNullIfEmpty()
    ) {
        onSelectedValues.invoke(it)
        // Rewrites the text with the default ", " separator so a later call can split it again.
        textView.text = it.joinToString { label -> label.displayText }
    }
}

/**
 * Shown when the typed name matches no customer. The positive action opens customer creation as
 * CustomerType.Customer with the typed name prefilled.
 */
fun CreateProjectActivity.showCustomerCreateDialog(customerName: String) {
    MaterialDialog.Builder(this)
        .title(R.string.customerNotFound)
        .content(getString(R.string.createCustomerQuestion, customerName))
        .positiveText(R.string.createCustomer)
        .negativeText(android.R.string.cancel)
        .onPositive_(R.string.createCustomer) {
            this@showCustomerCreateDialog.startAs(ActivityState.CreateCustomerState(CustomerType.Customer, customerName))
        }
        .show()
}

/**
 * Builds the input dialog data. Confirmed text goes to onInput together with the field, so the
 * activity knows which field to update; dismissal goes to onDismissed.
 */
fun CreateProjectActivity.setupInputDialog(
        field: CreateProjectFragment.Field,
        inputType: Int,
        initialText: String,
        limit: Int,
        @StringRes dialogTitleRes: Int,
        multiline: Boolean = false
) {
    val data = createInputDialogData {
        this.dialogTitleRes = dialogTitleRes
        this.inputType = inputType
        this.limit = limit
        initial = initialText
        doneCallback = { onInput(it, field) }
        dismissCallback = { onDismissed(it) }
    }

    if (multiline)
        MultiLineInputDialog(data).show(this)
    else
        SingleLineInputDialog(data).show(this)
}

fun CreateProjectActivity.postCreateProject() {
    // A non-cancelable indeterminate progress dialog covers the screen while the post runs.
    val dialog = MaterialDialog.Builder(this)
        .content(R.string.creatingProject)
        .progressIndeterminateStyle(true)
        .progress(true, 0)
        .cancelable(false)
        .build()
    dialog.show()

    asyn {
        // A preselected customer wins. Otherwise the typed name is resolved, and getOrThrow throws
        // with the formatted message if no customer matches. validateAndPostProjectCreation checks
        // this case before calling here.
        val customer = preselectedCustomer ?: createProjectView.customerName.let { text ->
            fetchCustomer(text).getOrThrow("There is no customer with name: %s", text)
        }

        val customerName = customer.name
        val customerSalutation = customer.salutation
        val title = createProjectView.textViewName
        val state = projectParameters.state
        val date = projectParameters.startDate
        val street = projectParameters.street
        val postalCode = projectParameters.postalCode
        val city = projectParameters.city
        val note = projectParameters.info
        // The frame contract flag is read directly from the check box view.
        val isFrameContract = findViewById<CheckBox>(R.id.frameContractCheckBox).isChecked
        val customerKNR = customer.knr

        val project = ProjectEntry().apply {
            name = title
            // The start date is converted to the ServerDay format; the same conversion is passed
            // on to finishUpAfterProjectCreation.
            startDate = convert(date, DisplayOption.ServerDay)
            salutation = customerSalutation; this@apply.customerName = customerName; this@apply.city = city; address = street
            this@apply.postalCode = postalCode; info = note; this@apply.state = state.apiOrdinal
            // The color is the picker's hex text; blank text becomes null, so no color is set.
            color = createProjectFragment.binding.colorCodeBody.text.toString().orNullIfBlank()
            // labelIds is set only when a label selection exists.
            projectParameters.labelIds?.let { labelIds = it.asRealmList() }
            this@apply.isFrameContract = isFrameContract
            knr = customerKNR
            partners = contactPersons.toRealmList()
        }

        // A null id means the project was not created.
        val id = postProject(project, contactPersons)

        if (id != null) {
            finishUpAfterProjectCreation(id, convert(date, DisplayOption.ServerDay))
            dialog.dismiss()
        } else {
            dialog.dismiss()
            showSnackbarOnUi(R.string.errorCreatingProject, Duration.Short)
        }
    }
}

/**
 * Queue pictures for upload, create working order etc.
 */
fun CreateProjectActivity.finishUpAfterProjectCreation(projectId: Long, projectDate: String) {
    // launchWhenStarted runs these steps only while the activity is at least started, suspending
    // otherwise. The forced project sync runs first.
    lifecycleScope.launchWhenStarted {
        sync(SyncAdapter.SyncType.ForcedProjects)

        // queue the taken pictures for upload
        photoFragment?.let {
            // Photos are queued only when the photo fragment exists and holds pictures, each tied
            // to the new project id.
            photoView.pictures.let {
                if (it.isNotEmpty())
                    queuePhotosForUpload(it, projectId, 0L)
            }
        }

        // With the preference on, the working order is built from the detail page and created, and
        // this function does not finish the activity. Otherwise it shows a success toast, returns
        // id, name and customerName as RESULT_OK, and finishes.
        if (Prefs.createWorkingOrderWithProject) {
            val workingOrder = buildWorkingOrderForPost(projectId, projectDate)
            createWorkingOrder(workingOrder, emptyList(), projectId)
        } else {
            displaySuccessToastOnUi(R.string.successCreatingProject)
            val returnIntent = Intent()
            returnIntent.putExtra("id", projectId)
            returnIntent.putExtra("name", createProjectView.textViewName)
            returnIntent.putExtra("customerName", createProjectView.customerName)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}

/**
 * Build a [WorkingOrderCreation] based on values set in [detailFragment] and the passed parameters.
 * @param projectId Id of the newly created project.
 * @param projectDate Start date of the newly created project. The "WorkingOrders" will fall
 * on this date.
 */
fun CreateProjectActivity.buildWorkingOrderForPost(
        projectId: Long,
        projectDate: String
): WorkingOrderCreation {
    // planDates holds one date, the project start date parsed back from its ServerDay string; the
    // other values come from detailFragment.
    return WorkingOrderCreation(
        project = projectId,
        task = detailFragment.task,
        shortText = detailFragment.shortText,
        longText = detailFragment.longText,
        state = detailFragment.state,
        planDates = listOf(projectDate.toDate(DisplayOption.ServerDay)),
        planStartTime = detailFragment.planStartTime,
        planEndTime = detailFragment.planEndTime,
        createHours = detailFragment.createHours
    )
}

/**
 * runBlocking blocks the calling thread until both downloads finish. For current year N, it
 * fetches year N, then N-1, one after the other, and returns year N's projects first.
 */
fun CreateProjectActivity.downloadProjects(customerNo: Int) = runBlocking {
    val currentYear = DateTime.now().year
    val projectsOfCurrentYear = downloadProjectsForYear(customerNo, currentYear)
    val projectsOfPreviousYear = downloadProjectsForYear(customerNo, currentYear - 1)

    projectsOfCurrentYear + projectsOfPreviousYear
}

/**
 * Builds the relative path v3/projects with filters on customer number and fiscal year. A response
 * without a body yields an empty list.
 */
private suspend fun downloadProjectsForYear(customerNo: Int, year: Int): List<ProjectEntry> {
    val projectsPath = Uri.Builder()
        .appendPath("v3")
        .appendPath("projects")
        .appendQueryParameter("filter[customerNo][eq]", customerNo.toString())
        .appendQueryParameter("filter[fiscalYearKey][eq]", year.toString())
        .build()
    return downloadProjectsForPathAwait(projectsPath).bodyOrNull ?: emptyList()
}

/**
 * Copies the customer's address into projectParameters. Empty fields leave the previous values in
 * place.
 */
fun CreateProjectActivity.inheritAddressFromCustomer(customer: CustomerEntry) {
    createProjectView.setCustomerAddress(customer)

    val addressBuilder = ArrayList<String>(3)
    if (!TextUtils.isEmpty(customer.address)) {
        val address = customer.address
        addressBuilder.add(address)
        projectParameters = projectParameters.withStreet(address)
    }
    if (!TextUtils.isEmpty(customer.postalCode)) {
        projectParameters = projectParameters.withPostalCode(customer.postalCode)
    }
    val city = customer.city
    if (!TextUtils.isEmpty(city)) {
        addressBuilder.add(city)
        projectParameters = projectParameters.withCity(city)
    }

    // Only street and city feed the map lookup; the postal code is stored but not joined. For
    // example, "Main St 1" and "Town" become "Main St 1 Town".
    toGoogleMapsAddress(city, addressBuilder.joinToString(" "))
}

/**
 * Asks for confirmation before starting the location lookup.
 */
fun CreateProjectActivity.setAddressToCurrentLocationWithConfirmation() {
    MaterialDialog.Builder(this)
        .content(R.string.applyCurrentLocation)
        .onPositive_(R.string.determine) { setAddressToCurrentLocation() }
        .negativeText(R.string.cancel)
        .show()
}

fun CreateProjectActivity.setAddressToCurrentLocation() {
    // Reset so done() can tell whether receivedLocation ran for this request.
    couldFetchLocation = false
    createProjectView.startLocationFetching()

    // receivedLocation sets the flag and moves the map. done() shows noMatchingLocation when no
    // location arrived, and always ends the fetching indicator.
    VeroApp.location.getPrecise(this, object : LocationManager.LocationReceiver {
        override fun receivedLocation(location: Location) {
            couldFetchLocation = true
            val lat  = location.latitude
            val lon = location.longitude
            createProjectView.setMapPosition(lat, lon, true)

            // Get address from coordinates
            val geocoder = Geocoder(this@setAddressToCurrentLocation)
            lifecycleScope.launch {
                try {
                    // The blocking geocoder call runs on the IO dispatcher and asks for at most
                    // one result.
                    val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(lat, lon, 1) }
                    // All address lines of the first result are joined with ",". With no result,
                    // null is passed on.
                    val addressString = addresses?.firstOrNull()?.let { address ->
                        (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
                    }?.joinToString(",")


                    processGoogleAddressString(addressString)
                }
                catch (ioException: IOException) {
                    Toast.makeText(this@setAddressToCurrentLocation, ioException.message!!, Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun done() {
            if (!couldFetchLocation) {
                Toast.makeText(this@setAddressToCurrentLocation, R.string.noMatchingLocation, Toast.LENGTH_SHORT).show()
            }
            createProjectView.endLocationFetching()
        }
    })
}

fun CreateProjectActivity.selectCreatedCustomer(knr: Int) {
    // Works only once customers is populated, as downloadCustomers does before calling. An unknown
    // knr changes nothing.
    customers.firstOrNull { it.knr == knr }?.let {
        with(createProjectFragment.binding.autoCompleteTextViewCustomer) {
            setText(it.displayName)
            // Closes the suggestion list that setting the text may open.
            dismissDropDown()
        }
    }
}

/**
 * A knr is given when a customer was just created, so it can be selected once the list has loaded.
 */
fun CreateProjectActivity.downloadCustomers(knr: Int? = null) {
    val dialog = MaterialDialog.Builder(this)
        .title(R.string.createProject)
        .content(R.string.downloadingCustomers)
        .progressIndeterminateStyle(true)
        .progress(true, 0)
        .onPositive_(R.string.cancel) {
            // The cancel button sets cancelledRequest and finishes. The flag suppresses the error
            // toast if the download then fails.
            cancelledRequest = true
            finish()
        }
        .cancelable(false)
        .build()
    dialog.show()

    lifecycleScope.launchWhenStarted {
        val response = downloadPersistCustomersByChanged(CustomerType.Customer)
        dialog.dismiss()
        when (response) {
            is ApiResponse.Success<List<CustomerEntry>> -> {
                // The sorted list is kept on the activity, so selectCreatedCustomer and the view
                // search the same list.
                customers = response.body.sorted()
                createProjectView.initializeCustomers(customers)
                knr?.let { selectCreatedCustomer(it) }
            }
            else -> {
                // Any non-success response closes the screen, since no customer could be chosen
                // without the list.
                if (!cancelledRequest)
                    toast(R.string.errorDownloadingCustomers)
                finish()
            }
        }
    }
}

/**
 * Fills the address fields from the tapped project and the customer's postal code and city.
 */
fun CreateProjectActivity.setupRecyclerView(
        recyclerView: RecyclerView,
        customer: CustomerEntry,
        addresses: List<String>,
        projects: List<ProjectEntry>,
        dialog: MaterialDialog
) {
    // Rows show the address strings, and a tap maps the adapter position into projects, so both
    // lists must share order and length.
    recyclerView.layoutManager = MeasureLayoutManager(this)
    recyclerView.adapter = TextAdapter(addresses, R.layout.list_item_dynamic_lines_secondary) { view ->
        val project = projects[recyclerView.getChildAdapterPosition(view)]

        val addressBuilder = ArrayList<String>(3)
        // Street comes from the tapped project, postal code and city from the customer. Unlike
        // inheritAddressFromCustomer, the postal code joins the map query and the fields are set
        // directly, for example "Main St 1 12345 Town".
        if (!project.address.isBlank()) {
            val address = project.address
            addressBuilder.add(address)
            projectParameters = projectParameters.withStreet(address)
            createProjectView.setText(CreateProjectFragment.Field.Street, address)
        }
        if (!customer.postalCode.isBlank()) {
            val postalCode = customer.postalCode
            addressBuilder.add(postalCode)
            projectParameters = projectParameters.withPostalCode(postalCode)
            createProjectView.setText(CreateProjectFragment.Field.PostalCode, postalCode)
        }
        val city = customer.city
        if (!TextUtils.isEmpty(city)) {
            addressBuilder.add(city)
            projectParameters = projectParameters.withCity(city)
            createProjectView.setText(CreateProjectFragment.Field.City, city)
        }

        toGoogleMapsAddress(city, addressBuilder.joinToString(" "))
        // The selection dialog closes after the fields are filled.
        dialog.dismiss()
    }
}

/**
 * Clears the focus of the customer field and hides its dropdown whenever another page is selected.
 */
fun CreateProjectActivity.setupOnPageChangeListener() {
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // no behavior specified
        }

        override fun onPageSelected(position: Int) {
            // Safe calls cover a fragment or binding that is not there when the page changes.
            createProjectFragment?.binding?.autoCompleteTextViewCustomer?.apply {
                // Making the field non-focusable keeps it from taking focus back after clearFocus.
                isFocusable = false
                clearFocus()
                dismissDropDown()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // no behavior specified
        }
    })
}

/**
 * The scaffold link rows are only shown for frame contract projects when the user may
 * transform working orders into scaffold list items.
 */
fun CreateWorkingOrderActivity.updateScaffoldRow() {
    // No selected project counts as not a frame contract.
    val isFrameContract = selectedProject?.isFrameContract ?: false
    val canTransform = can(Permission.adm_wo_transformToScaffoldListItem)
    val showScaffoldLink = isFrameContract && canTransform

    // findOptional gives null for ids missing from the current layout, and those are skipped.
    for (view in listOf(
        findOptional<View>(R.id.scaffoldLinkLayout),
        findOptional<View>(R.id.scaffoldLinkHeader),
        findOptional<View>(R.id.scaffoldLinkRowCheckBox),
        findOptional<View>(R.id.scaffoldLinkRowBody),
        findOptional<View>(R.id.scaffoldLinkRowSubject)
    )) {
        view?.showIf(showScaffoldLink)
    }
}

/**
 * Checks the customer only when no customer is preselected. The project name is always
 * checked before the project is posted.
 */
fun CreateProjectActivity.validateAndPostProjectCreation() {
    // Customer checks run only when no customer is preselected, because postCreateProject uses the
    // preselected one directly.
    if (preselectedCustomer == null) {
        val customerName = createProjectFragment.binding.autoCompleteTextViewCustomer.text()
        val customerFieldContainsName = customerName.isNotBlank()

        if (!customerFieldContainsName) {
            toast(R.string.customerNameMandatoryWarning)
            viewPager.setCurrentItem(0, true)
            with(createProjectFragment.binding.autoCompleteTextViewCustomer) {
                requestFocus()
                performClick()
            }
            return
        } else if (!fetchCustomer(customerName).isDefined()) {
            showCustomerCreateDialog(customerName)
            return
        }
    }

    // A blank project name is rejected whether or not a customer was preselected.
    if (createProjectView.textViewName.isBlank()) {
        toast(R.string.projectNameMandatoryWarning)
        viewPager.setCurrentItem(0, true)
        // A blank name sends the user to the first page with focus on the customer field.
        with(createProjectFragment.binding.autoCompleteTextViewCustomer) {
            requestFocus()
        }
        return
    }

    // Reached only after every check has passed.
    postCreateProject()
}
