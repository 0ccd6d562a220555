/*
 * Builds the full-screen form for creating a new employee or editing a saved one. createView sets
 * the toolbar title, then builds every input row and bundles them into a CreateEditEmployeeViews.
 * Only when pnr points to a saved employee does it load that employee from Realm in the background
 * and fill the form on the UI thread. The views field has to be assigned by setupUi before
 * anything writes profilePictureUri, because that setter draws into the views. The done toolbar
 * item checks the input before calling clickedDoneMenuItem, and camera or gallery results come
 * back through onActivityResult to replace the profile picture.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.employees.clickedDoneMenuItem
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.ui.dialogs.SelectPictureDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.DateHelper
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.Photos
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.isValidEmail
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.toShortForm
import de.velnenia.scaffolding.app.utilities.extensions.extractUris
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.view.ProfilePictureViews
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.createProfilePictureRow
import de.velnenia.scaffolding.app.utilities.view.emailType
import de.velnenia.scaffolding.app.utilities.view.mandatoryFieldsReminder
import de.velnenia.scaffolding.app.utilities.view.modularDateRow
import de.velnenia.scaffolding.app.utilities.view.modularTextIconRow
import de.velnenia.scaffolding.app.utilities.view.modularTextRow
import de.velnenia.scaffolding.app.utilities.view.modularTwoDateRow
import de.velnenia.scaffolding.app.utilities.view.modularTwoTextIconRow
import de.velnenia.scaffolding.app.utilities.view.modularTwoTextRow
import de.velnenia.scaffolding.app.utilities.view.numberType
import de.velnenia.scaffolding.app.utilities.view.onTextChanged
import de.velnenia.scaffolding.app.utilities.view.phoneType
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import io.realm.Realm
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Form state for one dialog. The preset strings and pnr are copied from the DialogState once, at
 * construction.
 */
class CreateEditEmployeeUI(state: DialogState.CreateEditEmployee) : UI() {

    companion object {
        // pnr of an employee that is not saved yet
        const val NoEmployee: Long = -1L
    }

    /**
     * The three presets are applied in setupUi only when they are not blank, so a whitespace-only
     * preset leaves its field empty.
     */
    private val presetFirstName: String = state.presetFirstName
    private val presetLastName: String = state.presetLastName
    private val presetPhone: String = state.presetPhone
    /**
     * Decides the mode. NoEmployee means create, and any other value means edit, which loads that
     * employee in updateUi.
     */
    val pnr: Long = state.pnr

    private val filesRepo: FilesRepository by inject()

    internal val employeeRepo: EmployeeRepository by inject()

    /**
     * The setter redraws the picture before storing the value. Because views is lateinit,
     * assigning this before setupUi has run throws UninitializedPropertyAccessException.
     */
    var profilePictureUri: Uri? = null
        set(value) {
            views.profilePictureViews.updateProfilePicture(value, true)
            field = value
        }

    /**
     * Stays null in create mode. In edit mode it is set only after the background load has filled
     * the form.
     */
    var employee: EmployeeEntry? = null

    /**
     * Assigned at the end of setupUi and read by the save action, updateUi and the
     * profilePictureUri setter.
     */
    lateinit var views: CreateEditEmployeeViews

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(createSaveToolbarItem(act))

    /**
     * The order matters: setupUi must run before updateUi, because the async callback writes into
     * views, and views.root only exists once setupUi has finished.
     */
    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        ui.applyToolbarTitle()
        ui.setupUi()
        ui.updateUi()
        return views.root
    }

    /**
     * Request code 110 goes to the gallery handler and 109 to the camera handler. Any other code
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            110 -> handleGalleryResult(resultCode, data)
            109 -> handleCameraResult(resultCode)
        }
    }

    /**
     * Saving only proceeds when both the required-field check and the date-range check pass.
     * Otherwise a missing required field takes precedence in the message: if a field is empty and
     * the end date is also before the start date, the user sees fillRequiredForms.
     */
    private fun createSaveToolbarItem(activity: FullscreenDialogActivity): RegularToolbarItem {
        return RegularToolbarItem(R.string.done, R.drawable.check) {
            if (views.isValidInput() && views.isValidDateRange()) {
                clickedDoneMenuItem(filesRepo)
            } else {
                val text = if (!views.isValidInput()) R.string.fillRequiredForms
                           else R.string.endDateBeforeStartDate
                activity.showSnackbar(text)
            }
        }
    }

    /**
     * The title follows the same pnr test as updateUi, so "create" is shown exactly when no
     * employee is loaded.
     */
    private fun AnkoContext<FullscreenDialogActivity>.applyToolbarTitle() {
        setToolbarTitle(
                if (pnr == NoEmployee) R.string.createEmployee else R.string.editEmployee)
    }

    /**
     * Delegates.notNull throws if a local is read before it is assigned. Every local below is
     * assigned inside the layout lambda before CreateEditEmployeeViews is constructed from them.
     */
    private fun AnkoContext<FullscreenDialogActivity>.setupUi() {
        var firstName by Delegates.notNull<TextInputLayout>()
        var lastName by Delegates.notNull<TextInputLayout>()
        var profession by Delegates.notNull<TextInputLayout>()
        var nationality by Delegates.notNull<TextInputLayout>()
        var birthDate by Delegates.notNull<TextInputLayout>()
        var address by Delegates.notNull<TextInputLayout>()
        var zipCode by Delegates.notNull<TextInputLayout>()
        var city by Delegates.notNull<TextInputLayout>()
        var phone by Delegates.notNull<TextInputLayout>()
        var validSince by Delegates.notNull<TextInputLayout>()
        var validUntil by Delegates.notNull<TextInputLayout>()
        var comment by Delegates.notNull<TextInputLayout>()
        var profilePictureViews by Delegates.notNull<ProfilePictureViews>()
        var email by Delegates.notNull<TextInputLayout>()
        var username by Delegates.notNull<TextInputLayout>()
        var mobilePhone by Delegates.notNull<TextInputLayout>()

        val root = scrollView {
            backgroundResource = R.color.white
            catchFocusAwayFromDefault()
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            verticalLayout {
                // profile picture
                profilePictureViews = createProfilePictureRow(R.drawable.account_circle) {
                    // The lambda handed to the dialog sets profilePictureUri to null, which goes
                    // through the setter and clears the displayed picture as well.
                    SelectPictureDialog(act, profilePictureUri) { this@CreateEditEmployeeUI.profilePictureUri = null }
                }
                // first & last name
                val iconTint = R.color.secondaryText
                val names = modularTwoTextIconRow(
                        R.drawable.account,
                        colorRes = iconTint,
                        leftTextWidth = dip(128),
                        hintLeft = R.string.firstName.s() + " *",
                        hintRight = R.string.lastName.s() + " *",
                        isLastEntry = false)
                firstName = names.first
                lastName = names.second
                // The presets overwrite the empty fields straight after the rows are created. Edit
                // mode later replaces them with the stored employee data.
                if (presetFirstName.isNotBlank()) firstName.setText(presetFirstName)
                if (presetLastName.isNotBlank()) lastName.setText(presetLastName)
                // profession
                profession = modularTextRow(R.string.profession.s(), 20)
                // nationality
                nationality = modularTextRow(R.string.nationality.s())
                // birth date
                birthDate = modularDateRow(
                        R.string.birthDate.s(), act.supportFragmentManager,
                        allowFutureDate = true, dateFormat = DateHelper.dateShort)
                // valid from & until dates
                val validDates = modularTwoDateRow(
                        maxFirstItemWidth = dip(128),
                        firstItemHint = R.string.validFrom.s() + " *",
                        secondItemHint = R.string.validUntil.s(),
                        fragmentManager = act.supportFragmentManager,
                        dateFormat = DateHelper.dateShort)
                validSince = validDates.first
                // "Valid from" defaults to today. The visible text uses the short display form,
                // while the tag keeps the same moment in ServerDay format for later use.
                val currentTime = DateTime.now()
                validSince.setText(currentTime.toShortForm(context))
                validSince.tag = currentTime.toDateTimeISO().convert(DisplayOption.ServerDay)
                validUntil = validDates.second
                // mandatory fields reminder
                mandatoryFieldsReminder()
                // address
                address = modularTextIconRow(
                        R.drawable.map_marker,
                        R.string.address.s(),
                        colorRes = iconTint)
                // zip code & city
                val zipCodeAndCity = modularTwoTextRow(
                        leftTextWidth = dip(128),
                        hintLeft = R.string.postalCode.s(),
                        hintRight = R.string.city.s())
                zipCode = zipCodeAndCity.first
                // Gives the postal code a numeric keyboard. The non-null assertion assumes the row
                // always contains an EditText.
                zipCode.editText!!.numberType()
                city = zipCodeAndCity.second
                // phone number
                phone = modularTextIconRow(
                        R.drawable.cellphone,
                        R.string.phoneNumber.s(),
                        colorRes = iconTint).phoneType()
                // The phone preset is applied only after phoneType() has configured the field.
                if (presetPhone.isNotBlank()) phone.setText(presetPhone)
                // mobile phone number
                mobilePhone = modularTextIconRow(
                        R.drawable.cellphone,
                        R.string.mobileNumber.s(),
                        colorRes = iconTint).phoneType()
                // username
                username = modularTextRow(R.string.username.s())
                // email address
                email = modularTextIconRow(
                        R.drawable.email,
                        R.string.emailAddress.s(),
                        colorRes = iconTint).emailType()
                // Validates on every change. An empty field or a valid address clears the error
                // with an empty string, while a non-empty invalid input such as "abc" shows
                // emailIncorrect.
                email.onTextChanged { input ->
                    email.error = if (input.isNotEmpty()
                              && !isValidEmail(input)) R.string.emailIncorrect.s()
                            else ""
                }
                comment = modularTextRow(R.string.comment.s())
                // bottom spacing
                view().layoutParams = LinearLayout.LayoutParams(wrapContent, dip(32))
            }
        }
        // Bundles all rows so that validation, filling and saving work on one object instead of
        // the local delegates.
        views = CreateEditEmployeeViews(
                root, firstName, lastName, profession, nationality, birthDate, address, zipCode, city, phone,
                validSince, validUntil, comment, profilePictureViews, email, username, mobilePhone)
    }

    private fun AnkoContext<FullscreenDialogActivity>.updateUi() {
        // Create mode skips loading entirely and keeps the defaults set in setupUi.
        if (pnr != NoEmployee) {
            this@CreateEditEmployeeUI.asyn {
                // use closes the Realm instance after the fetch on the background thread. refresh
                // brings it up to date with the latest writes first, and the non-null assertion
                // throws if no employee has this pnr.
                val employee = Realm.getDefaultInstance().use {
                    it.refresh()
                    EmployeeEntry.fetchByPnr(pnr, it)!!
                }
                // Toolbar and view changes must happen on the main thread, so all form updates
                // wait for the fetch to finish.
                uiThread {
                    showEmployeeSubtitle(employee)
                    views.updateWithEmployee(employee)
                    // Routed through the setter, so the stored picture is drawn into the profile
                    // picture row.
                    profilePictureUri = employee.profilePictureUrl.toUri()
                    // Assigned last, so employee is only non-null once the form shows its data.
                    this@CreateEditEmployeeUI.employee = employee
                }
            }
        }
    }

    private fun AnkoContext<FullscreenDialogActivity>.showEmployeeSubtitle(employee: EmployeeEntry) {
        // Shows the pnr, a dash, then first and last name; for example, pnr 42 gives "42 - "
        // followed by both names.
        setToolbarSubtitle("${employee.pnr} - ${employee.firstName} ${employee.lastName}")
    }

    /**
     * Only a successful result changes the picture, and the first extracted URI is used. A null
     * intent turns into a null URI and clears the picture.
     */
    private fun handleGalleryResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            profilePictureUri = intent?.extractUris()?.first()
        }
    }

    /**
     * Photos.getLastPhotoFile is told whether the capture succeeded. The picture changes only when
     * it returns a file, which is then wrapped as a file URI.
     */
    private fun handleCameraResult(resultCode: Int) {
        Photos.getLastPhotoFile(resultCode == Activity.RESULT_OK)?.let {
            profilePictureUri = Uri.fromFile(it)
        }
    }
}
