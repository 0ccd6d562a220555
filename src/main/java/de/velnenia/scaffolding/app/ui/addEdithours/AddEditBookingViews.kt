/*
 * Renders the rows of the add/edit booking screen and opens the pickers that fill them. The
 * companion's instantiate inflates the layout into an Anko context, finds each IconRowView by id,
 * and wires click and long-click callbacks that report the row's view id. It then returns the
 * holder. The on…Changed methods write a new value into a row's body, falling back to the
 * clickToChange placeholder on null, and every time handler clears stale errors through
 * resetErrors. The dialog helpers do not touch rows: they post the user's choice back into the
 * MutableLiveData they were given.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.toNames
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.utilities.isSameDay
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.toHourMinutes
import de.velnenia.scaffolding.app.utilities.extensions.formattedWithCount
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.app.views.IconRowView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * Holds references to every row of the booking form. All rows except the comment row are public to
 * callers.
 */
class AddEditBookingViews(
        val root: ViewGroup,
        val bookableView: IconRowView,
        val taskView: IconRowView,
        val startTimeView: IconRowView,
        val endTimeView: IconRowView,
        val teamView: IconRowView,
        private val commentView: IconRowView,
        val startPauseTimeView1: IconRowView,
        val endPauseTimeView1: IconRowView,
        val startPauseTimeView2: IconRowView,
        val endPauseTimeView2: IconRowView,
        val startPauseTimeView3: IconRowView,
        val endPauseTimeView3: IconRowView,
        val membersTimeAdjustView: IconRowView,
        val startTravel: IconRowView,
        val startTravelBack: IconRowView,
        val selectedDriver: IconRowView,
        val selectedCoDrivers: IconRowView
        ) {

    /**
     * A null bookable shows the placeholder. Otherwise the body is the project name followed by
     * the raw id in parentheses, so project "Hall A" with id "123" shows "Hall A (123)".
     */
    fun onBookableChanged(it: BookableEntity?) {
        bookableView.setBody(
                it?.let {
                    it.projectName() + " (${it.idRaw})"
                } ?: "" + string(R.string.clickToChange)
        )
    }


    /**
     * A null list shows the placeholder. A non-null list is mapped to names and passed to
     * formattedWithCount together with the R.string.nobody resource.
     */
    fun onCoDriverChanged(it: List<EmployeeEntry>?) {
        selectedCoDrivers.setBody(
                it
                        ?.toNames()
                        ?.formattedWithCount(R.string.nobody)
                        ?: "" + string(R.string.clickToChange)
        )
    }

    /**
     * The comment is shown as given, and the placeholder is used only for null, so an empty string
     * leaves the body empty.
     */
    fun onCommentChanged(it: String?) {
        commentView.setBody(
                (it ?: "" + string(R.string.clickToChange))
        )
    }

    fun onDriverChanged(it: List<EmployeeEntry>?) {
        selectedDriver.setBody(
                it
                        ?.toNames()
                        ?.formattedWithCount(R.string.nobody)
                        ?: "" + string(R.string.clickToChange)
        )
    }

    fun onEndTimeChanged(it: LocalTime?) {
        endTimeView.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
        resetErrors()
    }

    /**
     * A non-null end for the first pause reveals the second pause's start and end rows so another
     * pause can be entered. A null value leaves this row's body unchanged, because the elvis
     * result is discarded.
     */
    fun onPauseEndChanged1(it: LocalTime?) {
        resetErrors()
        it?.let {
            startPauseTimeView2.show()
            endPauseTimeView2.show()
            endPauseTimeView1.setBody(it.toHourMinutes())
        } ?: string(R.string.clickToChange)
    }

    /**
     * Same pattern one level down: a set end for the second pause reveals the third pause rows.
     */
    fun onPauseEndChanged2(it: LocalTime?) {
        resetErrors()
        it?.let {
            startPauseTimeView3.show()
            endPauseTimeView3.show()
            endPauseTimeView2.setBody(it.toHourMinutes())
        } ?: string(R.string.clickToChange)
    }

    /**
     * The third pause is the last slot, so a new end time only updates the body and reveals
     * nothing further.
     */
    fun onPauseEndChanged3(it: LocalTime?) {
        resetErrors()
        endPauseTimeView3.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
    }

    fun onPauseStartChanged1(it: LocalTime?) {
        resetErrors()
        startPauseTimeView1.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
    }

    fun onPauseStartChanged2(it: LocalTime?) {
        resetErrors()
        startPauseTimeView2.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
    }

    fun onPauseStartChanged3(it: LocalTime?) {
        resetErrors()
        startPauseTimeView3.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
    }

    fun onStartTimeChanged(it: LocalTime?) {
        startTimeView.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
        resetErrors()

    }

    fun onStartTravelBackChanged(it: LocalTime?) {
        resetErrors()
        startTravelBack.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
    }

    /**
     * Besides showing the travel start, this toggles a " *" suffix on the driver row's subject:
     * set when a travel start exists, removed when it is cleared.
     */
    fun onStartTravelChanged(it: LocalTime?) {
        resetErrors()
        startTravel.setBody(it?.toHourMinutes() ?: "" + string(R.string.clickToChange))
        // Stripping the suffix before appending keeps at most one marker. "Driver" becomes "Driver
        // *", a second non-null call still gives "Driver *", and null gives "Driver" again.
        selectedDriver.subject = if (it == null) {
            selectedDriver.subject?.removeSuffix(" *")
        } else {
            selectedDriver.subject?.removeSuffix(" *")?.plus(" *")
        }
    }

    fun onTaskChanged(it: TaskEntry?) {
        taskView.setBody(it?.let {
            "${it.title} (${it.name})"
        } ?: "" + string(R.string.clickToChange))
    }

    fun onTeamChanged(it: List<EmployeeEntry>?) {
        teamView.setBody(it
                ?.toNames()
                ?.formattedWithCount(R.string.nobody) ?: "" + string(R.string.clickToChange))
    }

    /**
     * Clears the error on the body of all ten time rows. Every time handler calls this, so editing
     * any time clears the errors of all time rows, not only the edited one.
     */
    fun resetErrors() {
        startTimeView.rowBody.error = null
        endTimeView.rowBody.error = null
        startTravel.rowBody.error = null
        startPauseTimeView1.rowBody.error = null
        endPauseTimeView1.rowBody.error = null
        startPauseTimeView2.rowBody.error = null
        endPauseTimeView2.rowBody.error = null
        startPauseTimeView3.rowBody.error = null
        endPauseTimeView3.rowBody.error = null
        startTravelBack.rowBody.error = null
    }

    companion object {

        @JvmField
        val placeholderNoContent = R.string.clickToChange
        fun instantiate(
                ui: AnkoContext<MainActivity>,
                onRowClicked: (viewIdResId: Int) -> Unit,
                onRowLongClicked: (clickedOnViewWithResId: Int) -> Unit
                       ): AddEditBookingViews {
            // The inflater comes from the Anko context. The layout is inflated without a parent
            // and only then attached to the Anko UI by addView.
            val list = (AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.activity_hours_edit_add_booking, null)
            AnkoInternals.addView(ui, list)
            // The cast requires the layout's root to be a ScrollView, otherwise it throws
            // ClassCastException. Inside with, findViewById searches that inflated tree.
            return with(list as ScrollView) {
                AddEditBookingViews(
                        list, bookableView = findViewById<IconRowView>(R.id.bookable).apply {
                    // Each click callback receives the row's own view id, so one caller-side
                    // handler can dispatch on the id for all rows.
                    makeClickableWithRipple { onRowClicked(id) }
                }, taskView = findViewById<IconRowView>(R.id.task).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, startTimeView = findViewById<IconRowView>(R.id.startTime).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, endTimeView = findViewById<IconRowView>(R.id.endTime).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, startPauseTimeView1 = findViewById<IconRowView>(R.id.pauseStartTime1).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, endPauseTimeView1 = findViewById<IconRowView>(R.id.pauseEndTime1).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, startPauseTimeView2 = findViewById<IconRowView>(R.id.pauseStartTime2).apply {
                    // The second and third pause rows get a "2. " or "3. " prefix on their layout
                    // subject and start hidden. onPauseEndChanged1 and onPauseEndChanged2 reveal
                    // them.
                    subject = "2. $subject"
                    hide()
                    makeClickableWithRipple { onRowClicked(id) }
                }, endPauseTimeView2 = findViewById<IconRowView>(R.id.pauseEndTime2).apply {
                    subject = "2. $subject"
                    hide()
                    makeClickableWithRipple { onRowClicked(id) }
                }, startPauseTimeView3 = findViewById<IconRowView>(R.id.pauseStartTime3).apply {
                    subject = "3. $subject"
                    hide()
                    makeClickableWithRipple { onRowClicked(id) }
                }, endPauseTimeView3 = findViewById<IconRowView>(R.id.pauseEndTime3).apply {
                    subject = "3. $subject"
                    hide()
                    makeClickableWithRipple { onRowClicked(id) }
                }, teamView = findViewById<IconRowView>(R.id.team).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, commentView = findViewById<IconRowView>(R.id.comment).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                }, membersTimeAdjustView = findViewById<IconRowView>(R.id.membersTimeAdjust).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                },

                        startTravel = findViewById<IconRowView>(R.id.travelStart).apply {
                            makeClickableWithRipple { onRowClicked(id) }
                            // Only the travel start, travel back, driver and co-driver rows get
                            // long-click handling. Returning true consumes the long press.
                            setOnLongClickListener {
                                onRowLongClicked(id)
                                true
                            }
                        }, startTravelBack = findViewById<IconRowView>(R.id.travelBackTime).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                    setOnLongClickListener {
                        onRowLongClicked(id)
                        true
                    }
                }, selectedDriver = findViewById<IconRowView>(R.id.driver).apply {

                    makeClickableWithRipple { onRowClicked(id) }
                    setOnLongClickListener {
                        onRowLongClicked(id)
                        true
                    }
                }, selectedCoDrivers = findViewById<IconRowView>(R.id.coDrivers).apply {
                    makeClickableWithRipple { onRowClicked(id) }
                    setOnLongClickListener {
                        onRowLongClicked(id)
                        true
                    }

                }
                )
            }
        }


        fun showEmployeeDialog(
                employees: List<SearchableTwoLineItem<EmployeeEntry>>?,
                selectedEmployees: MutableLiveData<List<EmployeeEntry>?>,
                ctx: Context) {

            // Without an employee list no dialog opens.
            employees ?: return

            // The dialog starts with the current selection, or none if the LiveData is null.
            // postValue hands the chosen list to observers later on the main thread.
            SearchableMultiSelectWithSelectedSortDialog(
                    ctx,
                    R.string.team,
                    items = employees,
                    preselectedItems = selectedEmployees.value ?: emptyList()
                                                            ) { list -> selectedEmployees.postValue(list) }
        }

        private fun showTimePickerDialog(
                titleRes: Int,
                time: LocalTime,
                manager: FragmentManager,
                timepoint: Timepoint?,
                onSelected: (LocalTime) -> Unit
                                        ) {
            // The picker opens in 24-hour mode at the given time under the fragment tag "tpd". A
            // max time is applied only when a timepoint is passed.
            TimePickerDialog.newInstance(
                    { view: TimePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int -> notifyTimeSelected(onSelected, view, year, monthOfYear, dayOfMonth) },
                    time.hourOfDay, time.minuteOfHour, true
                               ).also { it.setTitle(string(titleRes)); if (timepoint != null) it.setMaxTime(timepoint) }.show(manager, "tpd")
        }


        private fun notifyTimeSelected(onSelected: (LocalTime) -> Unit, view: TimePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // The three integers reported by the picker go in order to Joda's LocalTime
            // constructor, which takes hour, minute and second.
            onSelected(LocalTime(year, monthOfYear, dayOfMonth))
        }

        /**
         * The picker opens at the value already stored in backingField, or at the current time if
         * none is stored.
         */
        fun showTimePicker(
                backingField: MutableLiveData<LocalTime?>,
                resetField: MutableLiveData<Int?>? = null,
                titleRes: Int,
                fragmentManager: FragmentManager,
                date: DateTime) {
            val now: LocalTime = LocalTime.now()
            val currentTime: LocalTime = backingField.value ?: now
            backingField.apply {
                showTimePickerDialog(
                        titleRes,
                        currentTime,
                        fragmentManager,
                        if (isSameDay(date, today())) {
                            // selected day is today: pass the current time to the picker
                            Timepoint(now.hourOfDay, now.minuteOfHour)
                        } else {
                            null
                        }) {
                    // A confirmed choice is posted into backingField, and the optional resetField
                    // is set to null.
                    postValue(it)
                    resetField?.postValue(null)
                }
            }
        }

    }


}
