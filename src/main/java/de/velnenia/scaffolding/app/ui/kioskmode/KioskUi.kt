/*
 * Runs a kiosk screen for one project, looked up by ktr when the object is built, where employees
 * check in by NFC scan. A discovered tag is resolved to a QR code entry and then to an employee,
 * and a dialog offers the Work, Break and End time-tracking states. Picking a state swaps the
 * dialog to a progress view, stores a time-track event and starts a sync. When the sync finishes
 * the dialog is dismissed, which allows the next scan. The layout binding needs act, so createView
 * assigns act before anything touches binding.
 */
package de.velnenia.scaffolding.app.ui.kioskmode

import android.annotation.SuppressLint
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.database.generateTimeTrackEvent
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.launchWhenCreated
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.dp
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.colorBorderButtonRight
import de.velnenia.scaffolding.app.utilities.view.createTimeTrackingControls
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import de.velnenia.scaffolding.app.utilities.view.textTitle
import de.velnenia.scaffolding.databinding.ActivityKioskModeBinding
import timber.log.Timber
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class KioskUi(private val ktr: Long) : UI() {

    /**
     * The employee dialog currently open, if any; sendState, showProgressLayout, onSyncFinished
     * and the finish button all act on it.
     */
    private var dialog: MaterialDialog? = null
    /**
     * False while an employee dialog is open, so further tag scans are ignored until the dialog's
     * dismiss listener sets it back.
     */
    private var allowScan: Boolean = true

    /**
     * Resolved once at construction and null when no project matches ktr; createView and
     * onViewCreated check for that case.
     */
    private val project: KioskProject? = fetchProject()

    /**
     * Inflates the layout from act's inflater and attaches its root to the activity on first
     * access, so it must not be read before createView sets act.
     */
    private val binding: ActivityKioskModeBinding by lazy {
        ActivityKioskModeBinding.inflate(act.layoutInflater).also { AnkoInternals.addView(act, it.root) }
    }

    /**
     * Copies only the fields the kiosk needs from the stored project, with preplannedStaffIds as
     * the team and technicalContactKey as the manager.
     */
    private fun fetchProject(): KioskProject? {
        val project: ProjectEntry = ProjectEntry.fetchById(ktr) ?: return null
        return KioskProject(
                id = project.id,
                name = project.name,
                kname = project.kname,
                preplannedTeam = project.preplannedStaffIds,
                projectManager = project.technicalContactKey
        )
    }

    /**
     * Side length in dp for the square image: 512 on tablets, 256 otherwise, converted to pixels
     * in onViewCreated.
     */
    private fun getQrSize(): Int = if (act.isTablet()) 512 else 256

    // Builds the dialog content: a hidden progress layout and the visible state buttons.
    private fun createEmployeeView(context: Context, ui: KioskUi, employee: EmployeeEntry, preplanned: Boolean, last: TimeTrackEvent?) = context.relativeLayout {
        // Progress layout, hidden at first; showProgressLayout finds it by its tag and shows it
        // once a state is chosen.
        verticalLayout {
            hide()
            tag = "progressLayout"
            gravity = Gravity.CENTER
            val padding = dip(24)
            setPadding(padding, padding, padding, padding)
            textTitle {
                text = R.string.kioskModeGreeting.s(context, employee.firstName, employee.lastName)
            }
            progressBar {
            }.lparams {
                height = dip(58)
                width = dip(58)
                verticalMargin = dip(16)
            }
            textSubheading(Color.Secondary) {
                text = R.string.kioskModeEventUpload.s()
                gravity = Gravity.CENTER_HORIZONTAL
            }.lparams(matchParent, wrapContent)
        }.lparams {
            width = matchParent
            height = wrapContent
            centerInParent()
        }
        // Button layout shown first, found by its tag so showProgressLayout can hide it.
        verticalLayout {
            tag = "buttonLayout"
            val padding = dip(24)
            setPadding(padding, padding, padding, padding)
            textTitle {
                text = R.string.kioskModeGreeting.s(context, employee.firstName, employee.lastName)
            }
            // Each button passes its state and the employee's pnr to sendState.
            val controls = createTimeTrackingControls(setOf(
                    TimeTrackEventState.Work,
                    TimeTrackEventState.Break,
                    TimeTrackEventState.End
            )) { ui.sendState(it, employee.pnr) }
            // Blocks ending twice in a row and starting work twice in a row; with no previous
            // event both stay enabled, and Break is never disabled here.
            controls[TimeTrackEventState.End]?.isEnabled = last?.stateEnum != TimeTrackEventState.End
            controls[TimeTrackEventState.Work]?.isEnabled = last?.stateEnum != TimeTrackEventState.Work
            // Only preplanned team members and the project manager get the button that closes the
            // kiosk.
            if (preplanned) {
                divider(dip(18))
                colorBorderButtonRight(R.drawable.check, R.string.kioskFinish, R.color.traffic_green) {
                    setOnClickListener {
                        // Dismisses the dialog before finishing the activity so it does not
                        // outlive its window.
                        ui.dialog?.dismissSafe()
                        ui.act.finish()
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(18)
                }
            }
        }.lparams {
            width = matchParent
            height = wrapContent
        }
    }

    private fun sendState(state: TimeTrackEventState, pnr: Long) {
        act.launchWhenCreated {
            // Disabling cancel stops the dialog from being dismissed while the event is being
            // saved and synced.
            dialog?.getActionButton(DialogAction.NEGATIVE)?.disable()
            showProgressLayout()
            // Records one event for this single employee against the kiosk project's id, narrowed
            // to Int.
            generateTimeTrackEvent(state, project!!.id.toInt(), 0, listOf(pnr))
            // Starts the time-entry sync; onSyncFinished then dismisses the dialog.
            act.sync(SyncAdapter.SyncType.TimeEntries)
        }
    }

    /**
     * Without a project the kiosk cannot work, so the user is told which ktr failed and the
     * activity is closed.
     */
    private fun showNoProjectError() {
        Toast.makeText(act, R.string.noProjectWithKtr.s(ktr), Toast.LENGTH_SHORT).show()
        act.finish()
    }

    /**
     * Returns null and changes nothing when no dialog is open.
     */
    private fun showProgressLayout() = dialog?.customView?.apply {
        findViewWithTag<View>("buttonLayout")?.hide()
        findViewWithTag<View>("progressLayout")?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun createView(ui: AnkoContext<MainActivity>): View {
        // Must run before binding is read at the end of this method, because the lazy binding
        // inflates through act.
        act = ui.owner
        if (project == null) {
            showNoProjectError()
        } else {
            // Shows a tinted NFC icon as a prompt to scan.
            ui.ankoView({ AppCompatImageView(it) }, theme = 0) {
                setImageResource(R.drawable.nfc)
            }.setTintRes(R.color.secondaryText)
            Timber.i("Project: $project for ktr: $ktr")
            ui.setToolbarTitle(project.name)
        }
        return binding.root
    }

    override fun onBack(context: Context) = BackAction.Own

    override fun onExternalNfcReaderChanged(available: Boolean) {
        super.onExternalNfcReaderChanged(available)
        // Green when an external reader is available, red otherwise.
        binding.externalReaderState.setTintRes(if (available) R.color.green600 else R.color.red600)
    }

    override fun onNfcTagDiscovered(id: String) {
        if (allowScan) {
            act.lifecycleScope.launch {
                val code: QrCodeEntry? = QrCodeEntry.fetch(id)
                // A tag with no stored QR code, or a code without id parts, falls back to 0 as the
                // personnel number.
                val qrId: Long = code?.idParts?.id ?: 0
                // A null projectManager never equals qrId, so only team membership can then mark
                // the scanner as preplanned.
                val isProjectManager = project!!.projectManager == qrId
                // Any member of the preplanned team counts, plus the project manager;
                // anyone else gets the dialog without the finish button. With an empty team list
                // only the manager matches.
                val isPreplanned = qrId in project.preplannedTeam || isProjectManager
                val employee: EmployeeEntry? = EmployeeEntry.fetchByPnrSafe(qrId)
                // An unresolved scan only shows a snackbar, so allowScan stays true and the next
                // tag is handled.
                if (employee == null) {
                    act.showSnackbar(R.string.unknownMemberScanned, Duration.Long)
                } else {
                    // The employee's last event for this ktr decides which state buttons are
                    // enabled.
                    val last: TimeTrackEvent? = TimeTrackEvent.fetchLastEventForEmployee(employee, ktr)
                    val view = createEmployeeView(act, this@KioskUi, employee, isPreplanned, last)
                    // Blocked before the dialog appears; the dismiss listener reopens scanning
                    // whichever way the dialog closes (cancel, finish button or finished sync).
                    allowScan = false
                    // Touches outside do not close the dialog, so it ends only through cancel, a
                    // finished sync or the finish button.
                    dialog = MaterialDialog.Builder(act)
                            .canceledOnTouchOutside(false)
                            .customView(view, false)
                            .negativeText(android.R.string.cancel)
                            .dismissListener { allowScan = true }
                            .show()
                }
            }
        }
    }

    override fun onSyncFinished() {
        // Closing the dialog here also triggers its dismiss listener, so scanning resumes after
        // each upload.
        dialog?.dismissSafe()
    }

    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        super.onViewCreated(act, bundle)
        val binding = binding
        // With no project the views stay unfilled; createView has already shown the error and
        // finished the activity.
        if (project == null) return
        // Header shows kname on the first line and the project name on the second.
        binding.header.text = "${project.kname}\n${project.name}"
        binding.projectId.text = "${project.id}"
        with(binding.image) {
            // Makes the image a square sized by getQrSize, e.g. 256 dp on a phone.
            updateLayoutParams {
                width = getQrSize().dp
                height = getQrSize().dp
            }
        }
        with(binding.externalReader) {
            // The external reader views are shown only when the user has the auth_external_reader
            // permission.
            showIf(can(Permission.auth_external_reader))
        }
        with(binding.externalReaderState) {
            showIf(can(Permission.auth_external_reader))
        }
    }

    /**
     * Holds only the project fields the kiosk reads; projectManager may be null, preplannedTeam
     * may be empty.
     */
    inner class KioskProject(
            val id: Long,
            val name: String,
            val kname: String,
            val preplannedTeam: List<Long>,
            val projectManager: Long?
    )
}
