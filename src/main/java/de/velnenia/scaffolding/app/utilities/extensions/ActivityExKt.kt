/*
 * Extension functions that Android activities, fragments and contexts share for common screen
 * tasks: window styling from intent extras, date and time pickers, the filter and sort menu,
 * routing of media and measurement results, photo upload confirmation, team composition and crew
 * state changes, crop setup and screen launches. Camera, gallery and crop results come back
 * through handleMediaResult or handleMeasurementResult, which send them either to the measurement
 * library or to displayFileUploadDialog. The upload dialog's listener must be registered before
 * the dialog is shown. Team changes update the TeamEntry first, then either show the crew leave
 * dialog for removed members or send join states for the new set.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.ContentObserver
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.measure2.AnnotateResult
import app.measure2.CropColors
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.yalantis.ucrop.UCrop
import de.elrevel.measurelib.MeasureActivity
import de.elrevel.measurelib.MeasureImageView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.photos.startPhotoActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderdetail.presenters.MediaButtonPresenter
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.CommentType
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.generateEndTrackEvent
import de.velnenia.scaffolding.app.database.generateTrackEventCrewStates
import de.velnenia.scaffolding.app.features.user.UserWeblink
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.prefs.isSplitViewEnabledInPrefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.armeasurelib.ARMeasurement
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.CrewLeaveDialog
import de.velnenia.scaffolding.app.ui.dialogs.DialogResult
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog.SortType
import de.velnenia.scaffolding.app.ui.dialogs.TeamInfoDialog
import de.velnenia.scaffolding.app.ui.dialogs.UploadPictureWithCommentDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ComposeTeamData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.WorkingOrderFilterDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.photos.createPhotoEntry
import de.velnenia.scaffolding.app.ui.quotationrequests.QuotationRequestDetailActivity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.Photos
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.Sync
import de.velnenia.scaffolding.app.utilities.ToastShortDuration
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.displayIconToast
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.toCalendar
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.onClick
import de.velnenia.scaffolding.databinding.BottomSheetMediaBinding
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import libs.kodatimes.now
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import org.joda.time.LocalTime
import timber.log.Timber
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

val Activity.isLandscape: Boolean get() = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * True for every orientation that is not landscape, so square or undefined orientations also count
 * as portrait.
 */
val Activity.isPortrait: Boolean get() = !isLandscape

/**
 * A null activity counts as finishing, so callers get false and skip any UI work.
 */
fun Activity?.isNotFinishing(): Boolean {
    return if (this == null) false else !this.isFinishing
}

fun Activity?.whenNotFinishing(block: (Activity) -> Unit) {
    if (isNotFinishing()) {
        // The null check happens inside isNotFinishing, so the block only receives an activity
        // that is non-null and not finishing.
        block(this!!)
    }
}

/**
 * The requested orientation only changes when the CustomScreenOrientation extra is present.
 * Otherwise the activity keeps the orientation it already had.
 */
fun Activity.applyCustomOrientation(intent: Intent) {
    if (intent.hasExtra(MainActivity.CustomScreenOrientation)) {
        requestedOrientation = intent.getIntExtra(MainActivity.CustomScreenOrientation, Configuration.ORIENTATION_PORTRAIT)
    }
}

/**
 * Android requires setTheme before any views are created, so this must run before setContentView.
 */
fun Activity.applyCustomTheme(intent: Intent) {
    val useCustomTheme = intent.hasExtra(MainActivity.CustomTheme)
    // A custom theme is applied when the UseCustomActionBar flag is true or a CustomTheme extra
    // exists. With only the flag set, the no-action-bar dark status bar style is used.
    if (intent.getBoolean(MainActivity.UseCustomActionBar, false) || useCustomTheme) {
        val theme = intent.getIntExtra(MainActivity.CustomTheme, R.style.AppCompatThemeNoActionBarDarkStatusbar)
        this.setTheme(theme)
    }
}

fun AppCompatActivity.applyCustomUpButton(intent: Intent) {
    // Hiding the up button plays a slide-up enter animation and turns off the home display, so no
    // styling method runs in that case.
    if (intent.getBoolean(MainActivity.HideUpButton, false)) {
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    } else {
        // -1 is the sentinel for "no custom icon", and both styling methods check for it.
        val upButtonIcon = intent.getInt(MainActivity.UpButtonResource, -1)
        when (this) {
            is FullscreenDialogActivity -> this.styleAsFullScreenDialog(upButtonIcon)
            else -> this.styleAsMainActivity(upButtonIcon)
        }
    }
}

/**
 * Full-screen dialogs slide up from the bottom and fall back to the close drawable when no icon is
 * given.
 */
fun AppCompatActivity.styleAsFullScreenDialog(upButtonIcon: Int = -1) {
    overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    val icon = if (upButtonIcon == -1) R.drawable.close else upButtonIcon
    supportActionBar?.setHomeAsUpIndicator(icon)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

fun AppCompatActivity.styleAsMainActivity(upButtonIcon: Int = -1) {
    // Passing 0 for both animations turns off the transition. The default up indicator is kept
    // unless a custom icon is supplied.
    overridePendingTransition(0, 0)
    if (upButtonIcon != -1) {
        supportActionBar?.setHomeAsUpIndicator(upButtonIcon)
    }
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

//region PickerDialogs

@Deprecated("")
fun AppCompatActivity.displayDatePicker(initialDate: DateTime, selectedDate: DateTime? = null, positiveText: Int? = null,
                                        negativeText: Int? = null, selected: (DateTime) -> Unit) {
    // The picker counts months from zero while Joda counts from one. For example, a callback with
    // monthOfYear 2 and dayOfMonth 5 parses as month 3, day 5, at the start of that day.
    DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
        val time = DateTime.parse("$year-${monthOfYear + 1}-$dayOfMonth").withTimeAtStartOfDay()
        selected(time)
    }, initialDate.year, initialDate.monthOfYear - 1, initialDate.dayOfMonth).apply {
        positiveText?.let { this.setOkText(string(it)) }

        selectedDate?.let {
            // selectedDate becomes the latest date the picker allows, not a preselection.
            this.setMaxDate(it.toCalendar())
        }
        negativeText?.let { this.setCancelText(string(it)) }
    }.show(supportFragmentManager, "dpd")
}

fun AppCompatActivity.displayTimePicker(title: String, initialTime: LocalTime = LocalTime.now(), selected: (LocalTime) -> Unit) {
    // The seconds value from the picker goes straight into the LocalTime. The boolean argument
    // asks for a 24-hour clock.
    TimePickerDialog.newInstance({ _, hour, minute, second ->
        selected(LocalTime(hour, minute, second))
    }, initialTime.hourOfDay, initialTime.minuteOfHour, true).apply {
        this.setTitle(title)
        // The latest selectable time is one hour and one minute after the initial time. For
        // example, 14:30 gives a maximum of 15:31. From hour 23 onward the cap is fixed at
        // 23:59:59.
        if (initialTime.hourOfDay < 23) {
            this.setMaxTime(Timepoint(initialTime.hourOfDay + 1, initialTime.minuteOfHour + 1))
        } else {
            this.setMaxTime(Timepoint(23, 59, 59))
        }
    }.show(supportFragmentManager, "tpd")
}

//endregion PickerDialogs


//region Dialogs

private fun Activity.displaySortTypeDialog(hasPositionSort: Boolean, isRequestList: Boolean, sortType: SortType, onSort: (FilterSortCallback.OnSort) -> Unit) {
    // hasPositionSort is checked before isRequestList, so a list with both flags gets the seven
    // position and distance options. Request lists get four request date and id options, and all
    // others get the three default and position options.
    val options = when {
        hasPositionSort -> arrayOf(SortType.DEFAULT_ASCENDING, SortType.POSITION_ASCENDING, SortType.POSITION_DESCENDING, SortType.DISTANCE_ASCENDING, SortType.DISTANCE_DESCENDING, SortType.RECENT_ACTIVITY_ASCENDING, SortType.RECENT_ACTIVITY_DESCENDING)
        isRequestList -> arrayOf(SortType.REQUEST_DATE_ASCENDING, SortType.REQUEST_DATE_DESCENDING, SortType.REQUEST_ID_ASCENDING, SortType.REQUEST_ID_DESCENDING)
        else -> arrayOf(SortType.DEFAULT_ASCENDING, SortType.POSITION_ASCENDING, SortType.POSITION_DESCENDING)
    }

    // The chosen SortType is wrapped in FilterSortCallback.OnSort, so callers receive one callback
    // type for both filter and sort.
    SortTypeDialog.show(this, sortType, hasPositionSort, options) {
        onSort(FilterSortCallback.OnSort(it))
    }
}

private fun Activity.displayFilterDialog(filter: List<BasicFilterWrapper>, onFilter: (FilterSortCallback.OnFilter) -> Unit) {
    // The filter selection from the dialog is wrapped in FilterSortCallback.OnFilter before it
    // reaches the shared callback.
    WorkingOrderFilterDialog.start(this, filter) {
        onFilter(FilterSortCallback.OnFilter(it))
    }
}

fun Activity.showFilterSortDialog(view: View?, menu: Menu, hasPositionSort: Boolean, isRequestList: Boolean,
                                  preselection: FilterSortPreselection, onFilterSort: (FilterSortCallback) -> Unit) {
    // Either of the two sort permissions is enough to sort. Filtering needs wo_filter.
    val canSort = canAny(Permission.wo_sort_position, Permission.wo_sort_distance)
    val canFilter = can(Permission.wo_filter)
    // With both rights the user chooses from a popup. With only one right, that dialog opens
    // directly.
    if (canSort && canFilter) {
        // isRequestList is passed on, so the sort dialog opened from the popup offers the same
        // options as the direct sort dialog.
        displayFilterAndSortPopup(view, menu, hasPositionSort, isRequestList, preselection, onFilterSort)
    } else if (canSort) {
        displaySortTypeDialog(hasPositionSort, isRequestList, preselection.sort, onFilterSort)
    } else if (canFilter) {
        displayFilterDialog(preselection.filter, onFilterSort)
    } else {
        // No dialog opens when neither right is present. The log line assumes the menu item is
        // hidden in that case.
        Timber.tag(Activity::class.java.simpleName).e("filter/sort menu item should not be visible!")
    }
}

/**
 * Dispatches crop, gallery, camera and measurement results to their handlers.
 */
fun Activity.handleMeasurementResult(requestCode: Int, resultCode: Int, data: Intent?, onSuccess: (AnnotateResult.Annotated) -> Unit) {
    // The crop colors are built from the app's primary colors in the order primaryDark, primary,
    // primary.
    val primary = getColorRes(R.color.primary)
    val primaryDark = getColorRes(R.color.primaryDark)
    val colors = CropColors(primaryDark, primary, primary)
    // Camera and gallery results open the measurement crop screen. Crop results start a
    // measurement with TakeMeasurement, and measurement results end in onSuccess, so one image can
    // pass through this method up to three times. Other request codes are ignored.
    when (requestCode) {
        UCrop.REQUEST_CROP -> handleCropResult(resultCode, data, this)
        RequestCodes.SelectPictureMeasurements -> handleGalleryImageResult(resultCode, data, this, colors)
        RequestCodes.EditMeasurement -> handleMeasureResult(resultCode, data, onSuccess, this)
        RequestCodes.TakeMeasurement -> handleMeasureResult(resultCode, data, onSuccess, this)
        RequestCodes.TakePictureMeasurements -> handleCameraPhotoResult(resultCode, this, colors)
    }
}

/**
 * Handles photo, camera, crop and measurement results and opens the upload dialog for the resulting image.
 */
fun AppCompatActivity.handleMediaResult(requestCode: Int, resultCode: Int, data: Intent?, keys: RelKeys) {
    // Request codes not listed here are ignored.
    when (requestCode) {
        RequestCodes.WoProjectTakePictureSkipCrop -> {
            // getLastPhotoFile is told whether the camera reported success. A null file, or a
            // failed temp copy, ends handling without a dialog.
            val file = Photos.getLastPhotoFile(resultCode == Activity.RESULT_OK) ?: return
            // The photo origin is stored on the app object before the dialog opens, so the upload
            // created later can read it.
            VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera
            displayFileUploadDialog(file.toUri().writeTempCopy() ?: return, keys)
        }
        RequestCodes.TakePicture, RequestCodes.TakeVideo -> {
            // Some camera apps return the captured URI in the result data and some do not. Without
            // it, processTakenPhoto takes over with the CropImageWithoutMeasurements code, which
            // the branch below handles.
            val photoUri = data?.data

            if (photoUri != null) {
                VeroApp.photoOrigin = PhotoEntry.Origin.FromCamera
                displayFileUploadDialog(photoUri.writeTempCopy() ?: return, keys)
            } else {
                processTakenPhoto(resultCode, RequestCodes.CropImageWithoutMeasurements)
            }
        }
        RequestCodes.CropImage, RequestCodes.TakeMeasurement, RequestCodes.TakePictureMeasurements, RequestCodes.SelectPictureMeasurements -> {
            // A successful measurement uploads the annotated image. The original URI, file id and
            // measurement JSON travel along as MeasurementData.
            handleMeasurementResult(requestCode, resultCode, data) {
                displayFileUploadDialog(
                        it.annotatedUri,
                        keys,
                        PhotoUploadSource.ProjectWorkingOrder,
                        MeasurementData(it.originalUri, it.originalFid, it.jsonString)
                )
            }
        }
        RequestCodes.CropImageWithoutMeasurements -> {
            // data is only read after RESULT_OK. A missing crop output ends handling without a
            // dialog.
            if (resultCode == Activity.RESULT_OK) {
                displayFileUploadDialog(UCrop.getOutput(data!!) ?: return, keys)
            }
        }
        RequestCodes.TakeARMeasurement -> {
            ARMeasurement.handleIntent(resultCode, data, this)
        }
    }
}


/**
 * The dialog result arrives through the fragment result API. Confirming creates a photo entry and
 * starts its upload. Dismissing deletes the file behind uri when it is a local file. In the camera
 * branches above, that file is the temporary copy, not the original.
 */
fun AppCompatActivity.displayFileUploadDialog(
        uri: Uri,
        keys: RelKeys,
        source: PhotoUploadSource = PhotoUploadSource.ProjectWorkingOrder,
        measurementData: MeasurementData? = null,
        afterConfirm: (suspend (LiveTickerEntry) -> Unit)? = null
) {

    // The listener is registered before show, and it is tied to this activity's lifecycle. A later
    // call replaces an earlier listener for the same key, so only the newest uri and keys are
    // used.
    supportFragmentManager.setFragmentResultListener(UploadPictureWithCommentDialog.RESULT_KEY, this) { _, bundle ->
        bundle.getParcelable<DialogResult<UploadPictureWithCommentDialog.DialogData>>(UploadPictureWithCommentDialog.RESULT_DATA)?.let {
            when (it) {
                is DialogResult.Confirmed -> lifecycleScope.launch {
                    val entry = createPhotoEntry(
                            uri, keys,
                            it.selection.uploadOnMobile,
                            it.selection.description,
                            it.selection.selectedLabels,
                            measurementData
                    )

                    // Chat room uploads with chat read or write rights also update the last
                    // comment of the related project or working order, store a working order file
                    // entry and pass a live ticker entry to afterConfirm. The upload itself starts
                    // for every confirmed source.
                    if (source is PhotoUploadSource.ChatRoom && canAny(Permission.project_chat_read, Permission.project_chat_write)) {
                        inRealmAwait { realm ->
                            updateLastComment(source.relKeys, realm)
                        }

                        entry.toWorkingOrderFileEntry()?.insertOrUpdateAwait()

                        afterConfirm?.invoke(entry.toLiveTickerEntry())
                    }

                    startPhotoUploadService(listOf(entry))
                }
                DialogResult.Dismissed -> {
                    // Deletion runs on GlobalScope with the IO dispatcher, so leaving the activity
                    // does not cancel it. Content URIs are never deleted here.
                    GlobalScope.launch(Dispatchers.IO) {
                        if (uri.isLocalFile) {
                            uri.toFileOrNull()?.delete()
                        }
                    }
                }
            }
        }
    }

    UploadPictureWithCommentDialog.show(supportFragmentManager, uri, keys)
}

// Sets the last comment of the related project or working order to an image comment of the current user
internal suspend fun updateLastComment(keys: RelKeys, realm: Realm) {
    // Projects and sub-projects are looked up by relKey1. Working orders are looked up by their
    // compound key. Any other rel type goes to derror.
    when (keys.relType) {
        RelType.Project, RelType.SubProject -> updateLastCommentForProject(keys.relKey1, realm)
        RelType.WorkingOrder -> updateLastCommentForWo(keys.compoundKey, realm)
        else -> derror("Unsupported rel_type for updating last comment: '${keys.relType}'")
    }
}

private suspend fun updateLastCommentForProject(projectId: Long, realm: Realm) {
    // A project missing from the database ends the update silently. The timestamp is the current
    // time converted to UTC, and the author is the logged-in employee number from Prefs.
    val project = ProjectEntry.fetchByIdAwait(projectId, realm) ?: return
    val date = now().toUtc()
    val pnr = Prefs.pnr
    val name = EmployeeEntry.fetchNameForChat(pnr)
    project.updateLastCommentAwait(pnr, name, date, type = CommentType.Image)
    // The changed project is written back with saveToDb inside the given realm.
    project.saveToDb(realm)
}

private suspend fun updateLastCommentForWo(compoundKey: String, realm: Realm) {
    // A working order that cannot be found is skipped without error.
    val workingOrder = WorkingOrderEntry.fetchByIdAwait(compoundKey, realm) ?: return
    val date = now().toUtc()
    val pnr = Prefs.pnr
    val name = EmployeeEntry.fetchNameForChatAwait(pnr)
    workingOrder.updateLastCommentAwait(pnr, name, date, eventType = CommentType.Image)
}

fun Activity.displayNewPermissionsDialog() {
    // The dialog cannot be cancelled and has only a positive button, so the restart is the only
    // way out.
    MaterialDialog.Builder(this)
            .title(R.string.newPermissions)
            .content(R.string.newPermissionsRestartRequired)
            .cancelable(false)
            .onPositive_(R.string.restart) {
                // Pending permissions are promoted to active ones and then cleared. Calling this
                // again therefore cannot apply the same set twice.
                Prefs.permissions = Prefs.nextPermissions
                Prefs.nextPermissions = emptySet()
                startActivity(Intent(this, WorkingOrderListActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task. The
                    // list activity then starts fresh under the new permissions.
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    this.action = Intent.ACTION_VIEW
                    this.data = null
                })
            }
            .show()
}

//endregion Dialogs

//region MediaContentObserver

fun Activity.unregisterObserver(observer: ContentObserver) {
    // This must be paired with registerObserver for the same observer, or the observer stays
    // attached to the content resolver.
    contentResolver.unregisterContentObserver(observer)
}

fun Activity.registerObserver(uri: Uri, observer: ContentObserver) {
    // With notifyForDescendants set to false, only changes to this exact URI reach the observer,
    // not changes to URIs below it.
    contentResolver.registerContentObserver(uri, false, observer)
}

//endregion MediaContentObserver

fun Activity.showMediaBottomSheet(keys: RelKeys) {
    BottomSheetDialog(this).apply {
        // Inside apply, this is the BottomSheetDialog, so the activity is named explicitly for the
        // inflater and the presenter calls.
        val bottomSheetBinding = BottomSheetMediaBinding.inflate(this@showMediaBottomSheet.layoutInflater)

        bottomSheetBinding.takePicture.onClick {
            MediaButtonPresenter.pictureClicked(this@showMediaBottomSheet)
            dismiss()
        }

        bottomSheetBinding.takeVideo.onClick {
            MediaButtonPresenter.videoClicked(this@showMediaBottomSheet)
            dismiss()
        }

        bottomSheetBinding.fromGallery.onClick {
            // Only the gallery action needs the relation keys. Camera and video results are linked
            // later through handleMediaResult.
            MediaButtonPresenter.mediaClicked(this@showMediaBottomSheet, keys)
            dismiss()
        }

        bottomSheetBinding.cancel.onClick {
            dismiss()
        }

        setContentView(bottomSheetBinding.root)
        show()
    }
}

fun Context.launchQuotationRequestActivity(requestId: Int) {
    // In split view the list activity opens on the quotation request tab. The chosen request is
    // remembered in Prefs, and the working order selection is cleared so the two do not compete.
    if (isSplitViewEnabledInPrefs(this)) {
        Prefs.lastSelectedQuotationRequestInList = requestId
        Prefs.lastSelectedWorkingOrderId = null
        startActivity(Intent(this, WorkingOrderListActivity::class.java).apply {
            putExtra(WorkingOrderListActivity.IntentSelectTab, TabPermissions.quotation_request.name)
        })
    } else {
        QuotationRequestDetailActivity.start(requestId, this)
    }
}

/**
 * Split view opens the list activity, otherwise the detail activity. Both receive the same
 * project, wo and fragmentType extras.
 */
fun Context.launchWoActivity(projectId: Long, woId: Long, type: DetailFragmentType, isSub: Boolean = false, clearStack: Boolean = false) {
    // isSub does not affect the intent.
    val target = if (isSplitViewEnabledInPrefs(this)) WorkingOrderListActivity::class.java else DetailActivity::class.java
    startActivity(Intent(this, target).apply {
        putExtra("project", projectId)
        putExtra("wo", woId)
        putExtra("fragmentType", type)
        // Setting flags here replaces any earlier flags on the intent rather than adding to them.
        if (clearStack) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    })
}

fun FragmentActivity.launchTeamComposerByToolbar(team: TeamEntry) {
    // The active booking is read before the team changes, so the later checks use the booking that
    // existed when the composer opened.
    val activeBooking = team.getActiveBooking()
    // The current user is left out of the preselection. For example, members [7, 12] with pnr 7
    // start with only 12 selected.
    val initialSelected = team.memberIds.filter { it != Prefs.pnr }

    // Without a network the offline composer state is used. The online state also passes the group
    // title and a false flag.
    val dialogState = if (isNetworkAvailable()) DialogState.ComposeTeam(
            initialSelected,
            R.string.composeGroup,
            false
    ) else DialogState.ComposeTeamOffline(initialSelected)

    this.launchFullscreenDialog(dialogState) {
        // The fullscreen dialog hands back a generic result, which is cast to ComposeTeamData.
        val result = it as ComposeTeamData

        team.updateTeam(result.selected)
        team.saveToRealm()

        if (activeBooking != null) {
            // Crew changes are applied when member authentication is not required, or when every
            // member is authenticated. Otherwise only a toast appears, 200 ms later.
            if (forbidden(Permission.hours_add_member_auth) || team.areMembersAuthenticated()) {
                applyTeamChanges(this, result, activeBooking.project, activeBooking.wo, team)
            } else {
                onUiThreadDelayed(200) {
                    showMissingAuthenticationToast()
                }
            }
        }
    }
}

private fun applyTeamChanges(activity: FragmentActivity, result: ComposeTeamData, project: Int, wo: Int, team: TeamEntry) {
    // Removed members are those present at the start but no longer selected. For example, initial
    // [1, 2, 3] and selected [1, 3] give deselected [2].
    val deselected = result.initial - result.selected

    // Any removal leads through the crew leave dialog. Pure additions, or no change, send crew
    // join states directly.
    if (deselected.isNotEmpty()) {
        team.getActiveBooking()?.let { activeBooking ->
            if (forbidden(Permission.hours_add_member_auth) || team.areMembersAuthenticated()) {
                // The dialog must be shown on the UI thread because this can run from a background
                // result path.
                activity.runOnUiThread {
                    displayCrewLeaveDialog(project, wo, activity, team, result.initial, result.selected, deselected)
                }
            } else {
                onUiThreadDelayed(200) {
                    activity.showMissingAuthenticationToast()
                }
            }
        }

        // After displaying dialog!
        team.updateTeam(result.selected)
        team.saveToRealm()
    } else {
        // The active booking is fetched again here, so if it ended meanwhile, no join states are
        // sent.
        team.getActiveBooking()?.let { activeBooking ->
            if (forbidden(Permission.hours_add_member_auth) || team.areMembersAuthenticated()) {
                sendCrewJoinStates(activity, result, project, wo, team, activeBooking.toProjectWo())
            } else {
                onUiThreadDelayed(200) {
                    activity.showMissingAuthenticationToast()
                }
            }
        }
    }
}


/**
 * The dialog offers two callbacks. The first runs the leave task with the deselected members, and
 * the second runs it without them. Both run in the background through asyn.
 */
private fun displayCrewLeaveDialog(project: Int, wo: Int, activity: FragmentActivity, team: TeamEntry, initial: List<Long>, selected: List<Long>, deselected: List<Long>) {
    val projectWo = ProjectWo(project, wo)
    CrewLeaveDialog.show(deselected, activity, {
        activity.asyn {
            crewLeaveTask(initial, selected, deselected, activity, project, wo, projectWo, team)
        }
    }, {
        activity.asyn {
            crewLeaveTaskWithoutDeselect(initial, selected, activity, project, wo, projectWo, team)
        }
    })
}

/**
 * CrewLeaveAsync is built with all the crew data and then invoked with the async context it runs
 * in.
 */
private fun AnkoAsyncContext<FragmentActivity>.crewLeaveTask(initial: List<Long>, selected: List<Long>, deselected: List<Long>, activity: FragmentActivity,
                                                             project: Int, wo: Int, projectWo: ProjectWo, team: TeamEntry) =
    CrewLeaveAsync(initial, selected, deselected, activity, project, wo, projectWo, team)(this)

/**
 * Like crewLeaveTask, but the deselected list is not passed on.
 */
private fun AnkoAsyncContext<FragmentActivity>.crewLeaveTaskWithoutDeselect(initial: List<Long>, selected: List<Long>, activity: FragmentActivity,
                                                                            project: Int, wo: Int, projectWo: ProjectWo, team: TeamEntry) =
    CrewLeaveSecondAsync(initial, selected, activity, project, wo, projectWo, team)(this)

private fun sendCrewJoinStates(activity: FragmentActivity, result: ComposeTeamData, project: Int, wo: Int, team: TeamEntry, projectWo: ProjectWo) {
    // asyn moves this work off the main thread, which the realm transaction below depends on.
    activity.asyn {
        // Crew state generation is launched in the activity's lifecycleScope and this call returns
        // without waiting for it.
        generateCrewStatesDb(activity, project, wo, result.initial, result.selected)

        // A transaction on the main thread is only reported to analytics. It is not prevented.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        // use closes the realm instance afterwards, even when the transaction throws.
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction(StaffActiveTransaction(realm, projectWo, team))
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }

        // A time entry sync is requested and observers of the time URI are notified, so screens
        // reload the changed crew states.
        activity.sync(SyncAdapter.SyncType.TimeEntries)
        activity.notifyChange(Contract.TimeUri)
    }
}

internal fun FragmentActivity.showMissingAuthenticationToast() {
    TeamInfoDialog(this)
    toast(R.string.membersMissingAuthentication)
}

internal fun generateCrewStatesDb(activity: FragmentActivity, project: Int, wo: Int, initial: List<Long>, selected: List<Long>) {
    // Because the coroutine runs in lifecycleScope, it is cancelled if the activity is destroyed
    // before it finishes.
    activity.lifecycleScope.launch {
        // Turning the lists into hash sets removes duplicate member ids before the event states
        // are worked out.
        generateTrackEventCrewStates(initial.toHashSet(),
            selected.toHashSet(),
            project,
            wo
        )
    }
}

internal fun generateEndTrackEvents(project: Int, wo: Int, deselected: List<Long>) {
    // The current user is never given an end event here. For example, deselected [5, 9, pnr]
    // becomes {5, 9}.
    generateEndTrackEvent(deselected.filter { it != Prefs.pnr }.toHashSet(), project, wo)
}

inline fun <reified T : Activity> Context.startActivity() {
    // The activity type comes from the reified T. The intent carries no extras or flags.
    this.startActivity(Intent(this, T::class.java))
}

private fun createCrop(context: Context, uri: Uri) : UCrop {
    val primary = context.getColorRes(R.color.primary)
    val primaryDark = context.getColorRes(R.color.primaryDark)
    // Source and destination are the same URI, so the cropped image overwrites the input file.
    return UCrop.of(uri, uri).withOptions(UCrop.Options().apply {
        setToolbarColor(primary)
        setActiveControlsWidgetColor(primary)
        setStatusBarColor(primaryDark)
        setToolbarWidgetColor(context.getColorRes(R.color.white))
    })
}

/**
 * A profile crop always uses the CropProfilePicture request code and ignores the requestCode
 * argument.
 */
fun Activity.startCroppingActivity(sourceUri: Uri, requestCode: Int = RequestCodes.CropImage, profileCrop: Boolean = false) {
    val crop = createCrop(this, sourceUri)
    if (profileCrop) {
        applyProfileCropOptions(crop).start(this, RequestCodes.CropProfilePicture)
    } else {
        applyPictureCropOptions(crop).start(this, requestCode)
    }
}

/**
 * This overload delivers the crop result to the fragment rather than to its activity.
 */
fun Fragment.startCroppingActivity(sourceUri: Uri, requestCode: Int = RequestCodes.CropImage, profileCrop: Boolean = false) {
    val crop = createCrop(requireContext(), sourceUri)
    if (profileCrop) {
        applyProfileCropOptions(crop).start(requireContext(), this, RequestCodes.CropProfilePicture)
    } else {
        applyPictureCropOptions(crop).start(requireContext(), this, requestCode)
    }
}

private fun applyProfileCropOptions(crop: UCrop): UCrop {
    // Profile pictures are forced to a square with a circular dimmed overlay and no frame or grid.
    // These options are added after the colors set in createCrop.
    return crop.withAspectRatio(1f, 1f).withOptions(
            UCrop.Options().apply {
                setToolbarTitle(string(R.string.cropProfilePicture))
                setCircleDimmedLayer(true)
                setShowCropFrame(false)
                setShowCropGrid(false)
            }
    )
}

private fun applyPictureCropOptions(crop: UCrop): UCrop {
    // Regular pictures get a frame, a grid and a free-form aspect ratio.
    return crop.withOptions(
            UCrop.Options().apply {
                setToolbarTitle(string(R.string.cropPicture))
                setShowCropFrame(true)
                setShowCropGrid(true)
                setFreeStyleCropEnabled(true)
            }
    )
}

private fun Activity.displayFilterAndSortPopup(view: View?, menu: Menu, hasPositionSort: Boolean, isRequestList: Boolean, preselection: FilterSortPreselection, onFilterSort: (FilterSortCallback) -> Unit) {
    // The popup anchors to the given view. Failing that, it anchors to the view whose id matches
    // the first menu item. If neither exists, nothing is shown.
    val popupView = view ?: findViewById<View>(menu.getItem(0).itemId) ?: return
    popupView.createPopupMenu(R.menu.popup_filter_sort) {
        when (it) {
            R.id.filter -> this@displayFilterAndSortPopup.displayFilterDialog(preselection.filter, onFilterSort)
            R.id.sort -> this@displayFilterAndSortPopup.displaySortTypeDialog(hasPositionSort, isRequestList, preselection.sort, onFilterSort)
        }
    }.apply {
        // Filtering is disabled in the popup for lists that offer position sorting.
        this.menu.findItem(R.id.filter).disableIf(hasPositionSort)
    }.show()
}

fun Activity.startProjectDetail(projectId: Long, lazyLoadFakeWo: Boolean = false) {
    startActivity(Intent(this, DetailActivity::class.java).apply {
        putExtra("project", projectId)
        // A working order id of 0 together with the Project fragment type opens the project itself
        // rather than one of its working orders.
        putExtra("wo", 0L)
        putExtra("fragmentType", DetailFragmentType.Project)
        putExtra("DisplayActionBar", true)
        putExtra("IsStandAlone", true)
        putExtra("LazyLoadFakeWo", lazyLoadFakeWo)
    })
}

fun Activity.startWebView(weblink: UserWeblink) {
    startAs(ActivityState.WebViewState(weblink.targetUrl, weblink.title))
}

fun Activity.startMedia(projectId: Long, workingOrderId: Long, isProject: Boolean) {
    val progress = createProgressDialog(string(R.string.openingGallery), this)
    // Project media are keyed by the project alone. Working order media use both ids.
    val callSource = if (isProject) RelKeys.forProject(projectId) else RelKeys.forWorkingOrder(projectId, workingOrderId)
    // The progress dialog is dismissed right away, before the photo activity starts.
    progress.dismiss()

    startPhotoActivity(callSource, true)
}

fun Activity.startCustomerCreation() {
    startAs(ActivityState.CreateCustomerState(CustomerType.Customer))
}

fun Activity.syncHoursForHoursOverview(monthYear: MonthYear, employeeId: Long) {
    // Year, month and employee limit the time entry sync to the one month shown in the hours
    // overview.
    val bundle = bundleOf(
            Sync.HoursYear to monthYear.year,
            Sync.HoursMonth to monthYear.month,
            Sync.HoursEmployee to employeeId
    )
    sync(SyncAdapter.SyncType.TimeEntries, bundle = bundle)
}

internal fun buildEndBookingMessage(activity: Activity, isStandAlone: Boolean, newLines: String): String {
    // Stand-alone bookings use the travel end text, and all others use the booking end text.
    // newLines is formatted into either one.
    return if (isStandAlone) {
        formattedStringFor(R.string.endStandaloneTravel, activity, newLines)
    } else {
        formattedStringFor(R.string.endBooking, activity, newLines)
    }
}

fun Activity.displayIconToast(pair: Pair<Int, Int>, ignoreHold: Boolean = false) {
    // The first value of the pair is a string resource and the second is the icon. Nothing is
    // shown while the activity is finishing.
    if (!this.isFinishing) {
        this@displayIconToast.displayIconToast(stringFor(pair.first, this), pair.second, ToastShortDuration(), ignoreHold)
    }
}

fun Activity.displaySingleEventIconToast(intent: Intent) {
    asyn {
        // Looking up names runs in the background. A missing team extra gives an empty string, so
        // the toast action still runs.
        val teamNames = intent.getLongArrayExtra("team")?.joinToString("\n") {
            EmployeeNameLookup.employeeName(it)
        } ?: ""

        // The action is built and invoked on the UI thread with the resolved names.
        this.uiThread {
            SingleEventIconToastAction(this@displaySingleEventIconToast, intent, teamNames)(it)
        }
    }
}

fun displayTapTarget(activity: Activity?, target: View, content: TapTargetContent,
                     useRectangle: Boolean = false, onDismissed: () -> Unit) {
    // The prompt needs a live activity and the tap target help permission. Otherwise onDismissed
    // is never called.
    if (activity.isNotFinishing() && can(Permission.user_help_tap_targets)) {
        MaterialTapTargetPrompt.Builder(activity!!)
                .setTarget(target)
                .setPrimaryText(content.titleRes)
                .setSecondaryText(content.bodyRes)
                .setIcon(content.iconRes)
                .setFocalColor(content.focalColor)
                .setIconColor(content.iconColor)
                .setBackgroundColour(activity.getColorRes(R.color.primaryDark, 244))
                .setUseRectangle(useRectangle)
                .setPromptStateChangeListener { _, state ->
                    if (state in listOf(6, 4)) {
                        // onDismissed runs only when the prompt reaches one of the two listed
                        // states. Other state changes are ignored.
                        onDismissed()
                    }
                }
                .show()
    }
}

private fun handleCropResult(resultCode: Int, data: Intent?, activity: Activity) {
    // Cancelled crops do nothing. On success, data is expected to be non-null.
    if (resultCode == Activity.RESULT_OK) {
        val croppedImageUri =
                MeasureImageView.getCropOutput(data!!)

        if (croppedImageUri == null) {
            Toast.makeText(activity, R.string.errorCroppingImage,
                    Toast.LENGTH_SHORT).show()
        } else {
            // The cropped image goes on to the measurement screen with TakeMeasurement, whose
            // result returns to handleMeasureResult.
            MeasureLib.startWith(croppedImageUri, RequestCodes.TakeMeasurement, activity)
        }
    }
}

private fun handleMeasureResult(resultCode: Int, data: Intent?, onSuccess: (AnnotateResult.Annotated) -> Unit, activity: Activity) {
    if (resultCode == Activity.RESULT_OK) {
        // Only an Annotated result counts as success. Its config is stored in Prefs before
        // onSuccess runs. Any other result shows an error toast.
        when (val result = MeasureActivity.extractResult(data)) {
            is AnnotateResult.Annotated -> {
                Prefs.measurelibConfig = result.config
                onSuccess(result)
            }
            else -> Toast.makeText(activity, R.string.errorSavingMeasurements,
                    Toast.LENGTH_SHORT).show()
        }
    }
}

private fun handleCameraPhotoResult(resultCode: Int, activity: Activity, colors: CropColors) {
    // getLastPhotoFile receives whether the camera reported success. A null file ends handling.
    val file = Photos.getLastPhotoFile(resultCode == Activity.RESULT_OK)
    file?.toUri()?.let {
        MeasureImageView.startCrop(activity, it, colors)
    }
}

private fun handleGalleryImageResult(resultCode: Int, data: Intent?, activity: Activity, colors: CropColors) {
    if (resultCode == Activity.RESULT_OK) {
        // Every returned URI is copied to a temp file, copies that fail are dropped, and the first
        // successful copy opens the crop screen.
        data?.extractUris()?.mapNotNull { it.writeTempCopy() }?.firstOrNull()?.let {
            MeasureImageView.startCrop(activity, it, colors)
        }
    }
}
