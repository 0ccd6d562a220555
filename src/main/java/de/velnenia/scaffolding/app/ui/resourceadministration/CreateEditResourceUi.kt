/*
 * Builds a full-screen form that creates a new resource or edits an existing one, then validates
 * it and saves it. createView lays out the rows and gathers them into the views snapshot. It wires
 * the business-unit picker and, in edit mode, fills the rows from the stored ResourceEntry. The
 * toolbar check action runs the required-field, date-range and length checks in that order before
 * it launches createOrEditResource. That call posts the form data, uploads or deletes the profile
 * picture, writes the entry to the local Realm and closes the dialog with the resulting id.
 * Picture choices arrive through onActivityResult and go through setProfilePictureUri, which keeps
 * profilePictureUri matched to the picture on screen.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJson
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.app.database.BusinessUnitEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.CreateResourceResponse
import de.velnenia.scaffolding.app.network.FileUploadResult
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.postModifiedResource
import de.velnenia.scaffolding.app.network.postNewResource
import de.velnenia.scaffolding.app.network.uploadFilesWithoutDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineTextDialog
import de.velnenia.scaffolding.app.ui.dialogs.SelectPictureDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.Photos
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.dateToHumanReadable
import de.velnenia.scaffolding.app.utilities.isValidRange
import de.velnenia.scaffolding.app.utilities.jDay
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.extractUris
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isLocalFile
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.setTextIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.getTimestamp
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.ProfilePictureViews
import de.velnenia.scaffolding.app.utilities.view.caption
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.createProfilePictureRow
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.decimalType
import de.velnenia.scaffolding.app.utilities.view.modularDateRow
import de.velnenia.scaffolding.app.utilities.view.modularTextIconRow
import de.velnenia.scaffolding.app.utilities.view.modularTextRow
import de.velnenia.scaffolding.app.utilities.view.modularTwoDateRow
import de.velnenia.scaffolding.app.utilities.view.onTextChanged
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.setupFilterableDialog
import io.realm.Realm
import io.realm.kotlin.where
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textResource
import org.jetbrains.anko.toast
import org.jetbrains.anko.verticalLayout
import org.koin.core.component.inject
import de.velnenia.scaffolding.R

/**
 * The id comes from the dialog state. NoResource (-1) selects create mode, and any other value is
 * the id of an existing entry that updateUi loads.
 */
class CreateEditResourceUi(state: DialogState.CreateEditResource) : UI() {

    val id = state.id
    /**
     * Assigned from the row fields at the end of createView and afterwards only replaced by a copy
     * with a new userId, so it must not be read before createView returns.
     */
    lateinit var views: CreateEditResourceViews
    /**
     * Set only by updateUi in edit mode, and read only on the edit path in editResource, never
     * while creating.
     */
    private lateinit var resource: ResourceEntry

    private lateinit var longText: TextInputLayout
    private lateinit var shortText: TextInputLayout
    private lateinit var group: TextInputLayout
    private lateinit var info: TextInputLayout
    private lateinit var storageLocation: TextInputLayout
    private lateinit var businessSector: TextInputLayout
    private lateinit var validSince: TextInputLayout
    private lateinit var validUntil: TextInputLayout
    private lateinit var generalInspection: TextInputLayout
    private lateinit var emissionTest: TextInputLayout
    private lateinit var fuelConsumption: TextInputLayout
    lateinit var usedByView: TextInputLayout
    private lateinit var profilePictureViews: ProfilePictureViews

    /**
     * The picture to save. Null means no picture, a local file URI is a new picture waiting to be
     * uploaded, and any other URI is kept as the stored picture (see handleProfilePicture).
     */
    private var profilePictureUri: Uri? = null

    private val filesRepository: FilesRepository by inject()
    private val employeeRepository: EmployeeRepository by inject()

    /**
     * Updates the shown picture before storing the URI so the two stay in step. The callback given
     * to SelectPictureDialog passes null here.
     */
    fun setProfilePictureUri(uri: Uri?) {
        views.profilePictureViews.updateProfilePicture(uri, true)
        profilePictureUri = uri
    }

    /**
     * Every row must be built before the also block runs, because views copies the lateinit
     * fields, and setupBusinessUnitField and updateUi read them.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        ui.setToolbarTitle(if (id == NoResource) R.string.createResource else R.string.editResource)

        return ui.scrollView {
            val fragmentManager = act.supportFragmentManager
            backgroundResource = R.color.white
            catchFocusAwayFromDefault()
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

            verticalLayout {
                // Profile Picture
                profilePictureViews = createProfilePictureRow(R.drawable.car) {
                    SelectPictureDialog(act, profilePictureUri) { setProfilePictureUri(null) }
                }

                // ShortText
                shortText = modularTextIconRow(
                    R.drawable.car,
                    string(R.string.shortText) + " *",
                    R.color.secondaryText,
                    true).also {
                    // Shows an error once the text is longer than 50 characters. It only marks the
                    // field and does not stop typing.
                    it.setupInputLengthError(50)
                }

                // LongText
                longText = modularTextRow(string(R.string.longText))

                // Group
                group = modularTextRow(string(R.string.resourceGroup)).also {
                    it.setupInputLengthError(20)
                }

                // Info
                info = modularTextRow(string(R.string.info))

                // Business Sector
                businessSector = modularTextRow(string(R.string.businessSector))

                // StorageLocation
                storageLocation = modularTextIconRow(
                    R.drawable.map_marker,
                    string(R.string.storageLocation)).also {
                    it.setupInputLengthError(30)
                }

                // validSince and validUntil
                modularTwoDateRow(
                    dip(128),
                    string(R.string.validFrom) + " *",
                    string(R.string.validUntil),
                    fragmentManager).also {
                    // The first field is the required start date and the second the optional end
                    // date. isDateRangeValid reads their date keys from the tags, not from the
                    // shown text.
                    validSince = it.first
                    validUntil = it.second
                }

                // TUEV
                generalInspection = modularDateRow(string(R.string.generalInspection), fragmentManager)

                // AU
                emissionTest = modularDateRow(string(R.string.emissionTest), fragmentManager)

                // Fuel consumption
                fuelConsumption = modularTextRow(string(R.string.fuelConsumption))
                fuelConsumption.editText!!.decimalType()

                // used by
                usedByView = modularTextRow(string(R.string.resourceDetailLinkedUserTitle))
                // The field takes no typing. A tap opens the employee picker inside a coroutine,
                // because fetching the employees suspends.
                usedByView.editText?.let {
                    it.isClickable = true
                    it.isFocusable = false
                    it.setOnClickListener {
                        act.lifecycleScope.launch { onLinkedUserClicked() }
                    }
                }

                // Required forms
                caption(Color.Secondary) { textResource = R.string.requiredFields }.lparams(
                    width = matchParent) {
                    leftMargin = dip(24)
                    rightMargin = dip(24)
                    topMargin = dip(24)
                    bottomMargin = dip(24)
                }

            }
        }.also {
            // Built only after all rows exist. setupBusinessUnitField then uses
            // views.businessSector, and updateUi replaces views with a copy that carries the
            // stored userId.
            views =
                    CreateEditResourceViews(longText, shortText, group, info, storageLocation, businessSector, validSince, validUntil, generalInspection, emissionTest, fuelConsumption, profilePictureViews)
            setupBusinessUnitField()
            updateUi()
        }
    }

    /**
     * Preselects the employee whose pnr equals the current userId, if there is one. If the result
     * has no selection, userId becomes null and the field shows the tap prompt again.
     */
    private suspend fun onLinkedUserClicked() {
        val employees = employeeRepository.fetchAllActive().toSearchableTwoLineItems()
        val selectedItem = employees.find { it.item.pnr == views.userId }

        SearchableTwoLineTextDialog(
            act,
            R.string.user,
            employees,
            selectedItem?.item,
            true) { result ->
            val selectedEmployee = result.selection
            // The choice is recorded by replacing views with a copy, and that copy is what
            // postNewResource or postModifiedResource later receives.
            views = views.copy(userId = selectedEmployee?.pnr)
            usedByView.setText(selectedEmployee?.displayName ?: string(R.string.tapToOpen))
        }
    }

    /**
     * Edit mode only; create mode leaves every row empty. fetchById must find an entry for id,
     * because a null result throws at the non-null assertion.
     */
    private fun updateUi() {
        if (id == NoResource) return

        // The Realm instance is closed by use as soon as the entry is fetched.
        resource = Realm.getDefaultInstance().use { ResourceEntry.fetchById(id, it) }!!

        // Update ui with resource data
        longText.setTextIfNotBlank(resource.langtext)
        shortText.setTextIfNotBlank(resource.kurzname)
        group.setTextIfNotBlank(resource.gruppe)
        info.setTextIfNotBlank(resource.info)
        storageLocation.setTextIfNotBlank(resource.lagerort)
        // Shows the unit's description but keeps the key in the tag; see setBusinessUnitText.
        businessSector.setBusinessUnitText(resource.gb1)
        validSince.setDateText(resource.vondat, this)
        validUntil.setDateText(resource.bisdat, this)
        generalInspection.setDateText(resource.hu, this)
        emissionTest.setDateText(resource.asu, this)
        // The linked user is kept on save unless the picker changes it.
        views = views.copy(userId = resource.userId)
        // The name lookup suspends, so it runs on the activity's scope and fills the field after
        // the rest of the form is set. Without a userId the tap prompt is shown.
        act.lifecycleScope.launch {
            val userName = resource.userId?.let { employeeRepository.fetchNameSafe(it) } ?: string(R.string.tapToOpen)
            usedByView.setText(userName)
        }

        fuelConsumption.setTextIfNotBlank(resource.fuelConsumption)

        // The stored URL becomes profilePictureUri. handleProfilePicture treats a non-local URI as
        // the stored picture, so saving without a picture change uploads nothing.
        setProfilePictureUri(resource.profilePictureUrl.toUri())
    }

    /**
     * Routes picture results by request code, and any other code is ignored. The camera handler
     * gets the result code, and the gallery handler gets the returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            RequestCodes.TakeProfilePicture -> handleCameraResult(resultCode, this)
            RequestCodes.SelectProfilePicture -> handleProfilePictureIntent(this, intent)
        }
    }

    /**
     * The checks run in order and only the first failing one is reported. For example, a blank
     * short text together with an end date before the start date shows only the required-fields
     * message.
     */
    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(RegularToolbarItem(R.string.createResource, R.drawable.check) {
            if (!hasRequiredFields(this@CreateEditResourceUi)) {
                act.showSnackbar(R.string.fillRequiredForms)
            } else if (!isDateRangeValid(this@CreateEditResourceUi)) {
                act.showSnackbar(R.string.endDateBeforeStartDate)
            } else if (!views.isValidInput()) {
                act.showSnackbar(R.string.createEditResourceCheckLength)
            } else {
                act.lifecycleScope.launch { createOrEditResource(act, this@CreateEditResourceUi) }
            }
        })
    }

    companion object {
        const val NoResource = -1L
        /**
         * The progress dialog is dismissed and the dialog is closed with
         * CreateEditResourceResult(id) whether the save worked or not. A null id stands for
         * failure and selects the failure toast.
         */
        suspend fun createOrEditResource(activity: FullscreenDialogActivity, ui: CreateEditResourceUi) {
            val dialog = createProgressDialog(string(R.string.uploadingChanges), activity)
            val id: Long? =
                    if (ui.id == NoResource) createResource(ui, activity)
                    else editResource(ui, activity)
            dialog.dismiss()
            activity.toast(uploadResultMessage(id != null))
            ui.act.done(CreateEditResourceResult(id))
        }

        /**
         * The server creates the resource first, so its returned rnr can serve as the local id and
         * the picture upload target. If the response is not Success, nothing is stored locally and
         * null is returned.
         */
        private suspend fun createResource(ui: CreateEditResourceUi, activity: FullscreenDialogActivity): Long? {
            val newResourceResponse = postNewResource(ui.views)
            if (newResourceResponse is CreateResourceResponse.Success) {
                val newResource = ui.views.toResource(newResourceResponse.rnr)
                val (profilePictureUrl, thumbUrl) = handleProfilePicture(ui, activity, newResource)
                newResource.profilePictureUrl = profilePictureUrl
                newResource.thumbPathUrl = thumbUrl
                newResource.insertOrUpdateAwait()
            }
            return (newResourceResponse as? CreateResourceResponse.Success)?.rnr
        }

        private suspend fun editResource(
                ui: CreateEditResourceUi,
                activity: FullscreenDialogActivity): Long? {
            // Starts from the stored picture URLs, so handleProfilePicture can fall back to them
            // and the deletion check below can tell whether a picture existed.
            val editedResource = ui.views.toResource(ui.resource.id)
            editedResource.profilePictureUrl = ui.resource.profilePictureUrl
            editedResource.thumbPathUrl = ui.resource.thumbPathUrl

            val (newProfilePictureUrl, newThumbUrl) = handleProfilePicture(ui, activity, editedResource)

            // has profile picture been deleted?
            val hadProfilePicture = !editedResource.profilePictureUrl.isBlank()
            val hasNoProfilePicture = newProfilePictureUrl.isBlank()

            if (hadProfilePicture && hasNoProfilePicture) {
                handleProfilePictureDeletion(editedResource.id)
            }

            editedResource.apply {
                profilePictureUrl = newProfilePictureUrl
                thumbPathUrl = newThumbUrl
            }

            // The local entry is written only after the server accepts the change, so a failed
            // post leaves the stored entry as it was. Any picture upload or deletion above has
            // already been sent by then.
            val success = postModifiedResource(ui.views, editedResource)
            if (!success) return null
            editedResource.insertOrUpdateAwait()
            return editedResource.id
        }

        private fun uploadResultMessage(wasSuccess: Boolean) =
                if (wasSuccess) R.string.successUploadingChanges
                else R.string.failureUploadingChanges

        /**
         * Uploads the profile picture if it is a local file.
         *
         * @return profile picture url and thumb url; the resource's current ones if nothing was
         * uploaded, both empty if no picture is set
         */
        private suspend fun handleProfilePicture(
                ui: CreateEditResourceUi,
                activity: FullscreenDialogActivity,
                resource: ResourceEntry
        ): Pair<String, String> {
            val uri = ui.profilePictureUri ?: return Pair("", "")
            // A remote URI is the picture already stored for this resource, so nothing is
            // uploaded and its current urls are kept.
            if (!uri.isLocalFile) return Pair(resource.profilePictureUrl, resource.thumbPathUrl)

            // The upload target is built from the resource id, which on create is the rnr the
            // server just returned.
            val uploadFileInfo = UploadFileInfo.getForProfilePictureResource(resource.id, "")
            val uris = listOf(uri)

            // On Success the first returned pair of URLs is used. On any other result the
            // resource's current URLs are kept, so a failed upload does not clear the stored
            // picture.
            return uploadFilesWithoutDialog(activity, uploadFileInfo, uris, ui.filesRepository).let { result ->
                when (result) {
                        is FileUploadResult.Success -> result.paths.first()
                        else -> resource.profilePictureUrl to resource.thumbPathUrl
                    }
            }
        }

        private suspend fun handleProfilePictureDeletion(resourceId: Long) {
            // Lists the resource's profile-picture files and deletes only the one with the latest
            // upload_time. If the request fails, the result is an error, or the list is empty, it
            // returns without deleting anything.
            val fetchResponse = Fuel.get("v1/files/rnr/$resourceId?category=profile_picture").awaitJson()

            // maxByOrNull gives null for an empty array, which skips the delete call below.
            fun compareDatesAndGetMostRecentFile(files: FuelJson) =
                    files.toArrayWithJsonObjects().maxByOrNull { it.getTimestamp("upload_time") }

            val fetchResult = fetchResponse.third
            if (!fetchResponse.second.isSuccessful || fetchResult !is Result.Success) return
            compareDatesAndGetMostRecentFile(fetchResult.value)?.let {
                Fuel.post("files/delete")
                    .body(jsonObject("fid" to it.getInt("fid").toJson()))
                    .awaitJson()
            }
        }

        /**
         * Only the short text and the start date are required, matching the two rows whose labels
         * end with an asterisk.
         */
        private fun hasRequiredFields(ui: CreateEditResourceUi) =
                listOf(ui.views.shortText, ui.views.validSince).all { it.text().isNotBlank() }

        /**
         * Compares the date keys kept in the tags after converting them with jDay. An unset tag
         * yields null, which is passed to isValidRange as is.
         */
        private fun isDateRangeValid(ui: CreateEditResourceUi): Boolean =
                isValidRange(ui.views.validSince.tag?.toString()?.jDay(), ui.views.validUntil.tag?.toString()?.jDay())

        /**
         * Copies all business units out of Realm before use closes the instance. Picking one
         * stores its key in the field's tag.
         */
        private fun CreateEditResourceUi.setupBusinessUnitField() {
            val businessUnits = Realm.getDefaultInstance().use { realm ->
                realm.where<BusinessUnitEntry>().findAll().copyFromRealm()
            }
            views.businessSector.setupFilterableDialog(
                string(R.string.filter),
                businessUnits,
                BusinessUnitEntry::description) { businessSector.tag = it.key }
        }

        /**
         * Re-evaluated on every text change. With maxLength 20, a text of 20 characters shows no
         * error and 21 characters shows the formatted max-length message; the empty string hides
         * the error again.
         */
        private fun TextInputLayout.setupInputLengthError(maxLength: Int) {
            onTextChanged {
                error = if (it.length > maxLength) formattedString(R.string.allMaxLengthInputError, maxLength) else ""
            }
        }

        /**
         * Only the first URI is kept. A cancelled pick or one with no URI leaves the current
         * picture in place.
         */
        private fun handleProfilePictureIntent(ui: CreateEditResourceUi, data: Intent?) {
            // Only the first URI is used; a cancelled or empty pick keeps the current picture, as
            // a cancelled capture does.
            val uri = data?.extractUris()?.firstOrNull()
            uri?.let { ui.setProfilePictureUri(it) }
        }

        /**
         * Passes whether the capture succeeded to getLastPhotoFile. When that call returns no
         * file, the current picture stays.
         */
        private fun handleCameraResult(resultCode: Int, ui: CreateEditResourceUi) {
            val result = resultCode == Activity.RESULT_OK
            val uri = Photos.getLastPhotoFile(result)?.let { Uri.fromFile(it) }
            uri?.let { ui.setProfilePictureUri(it) }
        }

        /**
         * Shows the unit's description when the key is found locally, or the raw key otherwise; in
         * both cases the tag holds the key. A blank key leaves the field untouched.
         */
        private fun TextInputLayout.setBusinessUnitText(businessUnitKey: String) {
            if (businessUnitKey.isBlank()) return

            val businessUnit = BusinessUnitEntry.fetchByKey(businessUnitKey)
            setText(businessUnit?.description ?: businessUnitKey)
            tag = businessUnitKey
        }

        /**
         * Shows the date in readable form but keeps the raw key in the tag, which isDateRangeValid
         * converts with jDay. A blank key leaves both the text and the tag untouched.
         */
        private fun TextInputLayout.setDateText(
            dateKey: String,
            ui: CreateEditResourceUi
        ) {
            if (dateKey.isBlank()) return

            setText(dateKey.dateToHumanReadable(ui.act))
            tag = dateKey
        }
    }
}
