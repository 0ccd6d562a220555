/*
 * Looks up one employee by personnel number on a background thread and, once found, shows a dialog
 * with their name, number and profile picture. The constructor starts all the work, so creating an
 * instance is enough to show the dialog. If the lookup returns nothing, no dialog appears. The
 * companion builds the dialog's content view with Anko layouts. The two navigation buttons appear
 * only when their permission checks pass.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.onNegativeIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.onPositiveIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.app.utilities.views.SquareRatioPhotoView

import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class EmployeeInfoDialog(val pnr: Long, val act: Activity, val hideToEmployeeDetailButton: Boolean = false) {
    init {
        asyn {
            // A single-number list is fetched and only the first entry is used; an empty result
            // leaves the async block early and no dialog appears.
            val employee = EmployeeEntry.fetchByPnrsSafe(listOf(pnr)).firstOrNull() ?: return@asyn

            uiThread {
                // A blank URL turns into null, so the picture loader gets no URI.
                val pictureUrl = employee.profilePictureUrl.orNullIfBlank()
                // Callers can hide the detail button, and it also needs the employee-view
                // permission; both must allow it.
                val showDetailView = !hideToEmployeeDetailButton && can(Permission.adm_emp_view)
                val showHoursOverview = can(Permission.hours_view_select_employees)
                val view = createDialogView(act, this@EmployeeInfoDialog, pictureUrl)

                // The close button is always present, while the hours and detail buttons depend on
                // the flags computed above.
                val dialog = MaterialDialog.Builder(act)
                        .title(employee.name)
                        .customView(view, false)
                        .neutralText(R.string.close)
                        .onNegativeIfCondition(R.string.toHoursOverview, showHoursOverview) {
                            act.startAs(ActivityState.HoursReportState(pnr))
                        }
                        .onPositiveIfCondition(R.string.toDetailView, showDetailView) {
                            act.startAs(ActivityState.EmployeeDetailState(employee.pnr))
                        }

                dialog.showSafe()
            }
        }
    }

    companion object {
        /**
         * Builds a vertical layout: an indented number label with a 12dp bottom margin, then a
         * scroll view holding the square photo.
         */
        private fun createDialogView(context: Context, dialog: EmployeeInfoDialog, pictureUrl: String?): View = with(context) {
            verticalLayout {
                bodyRegular(Color.Secondary) {
                    text = R.string.pnr.formattedStringFor(dialog.act, dialog.pnr)
                }.lparams {
                    bottomMargin = dip(12)
                    leftMargin = dip(24)
                }

                scrollView {
                    verticalLayout {
                        customView<SquareRatioPhotoView> {
                            loadImageUri(pictureUrl?.toUri(), R.drawable.account, R.color.secondaryText)
                        }.lparams(matchParent, wrapContent)

                        // Empty 12dp view that adds space below the photo.
                        view().lparams(matchParent, dip(12))
                    }
                }.lparams(matchParent)
            }
        }
    }
}
