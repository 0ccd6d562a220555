/*
 * Time-editing dialog built on MaterialDialog. start must run first, because it creates the
 * binding that every other method uses. The fields hold the working times, which each picked time
 * updates, and they are handed out only on the positive button.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.getHourMinutes
import de.velnenia.scaffolding.databinding.DialogPickTimesBinding
import org.joda.time.DateTime

/**
 * Lets the user change the planned start and end time. Each time opens a [TimePickerDialog] whose
 * listener is [changedTimes] (it must also be a [TimePickerDialog.OnTimeSetListener]); it passes
 * the picked time back through [onDialogTimeSet], with the picker's tag telling which time it is.
 * The times are handed to [changedTimes] when the dialog is confirmed.
 */
class EditTimesDialog(
    private val changedTimes: ChangedTimes,
    private val activity: Activity,
    private var planStartTime: DateTime,
    private var planEndTime: DateTime
) {

    interface ChangedTimes {
        fun changedTimes(planStartTime: DateTime, planEndTime: DateTime)
    }

    private lateinit var binding: DialogPickTimesBinding

    fun start() {
        binding = DialogPickTimesBinding.inflate(LayoutInflater.from(activity))
        updateTexts()
        // Each picker opens at the time currently held, so a second pick starts from the result of
        // the first.
        binding.textViewFrom.setOnClickListener { pickTime(START, planStartTime) }
        binding.textViewTo.setOnClickListener { pickTime(END, planEndTime) }

        // Only the positive button reports the times; cancel calls nothing, so the caller keeps
        // its old times.
        MaterialDialog.Builder(activity)
            .customView(binding.root, false)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .onPositive { _, _ -> changedTimes.changedTimes(planStartTime, planEndTime) }
            .show()
    }

    /**
     * [which] is the tag of the picker: 0 for the start time, 1 for the end time.
     */
    fun onDialogTimeSet(which: Int, hours: Int, minutes: Int) {
        // A tag other than 0 or 1 changes no time, but the texts are still refreshed.
        when (which) {
            // withTime keeps the date and clears seconds and millis; for example, 07:30:45 with 8
            // and 15 becomes 08:15:00.000 on the same day.
            START -> planStartTime = planStartTime.withTime(hours, minutes, 0, 0)
            END -> planEndTime = planEndTime.withTime(hours, minutes, 0, 0)
        }
        updateTexts()
    }

    /**
     * The tag is which as text, "0" or "1", and the activity must be a FragmentActivity to supply
     * its fragment manager.
     */
    private fun pickTime(which: Int, time: DateTime) {
        // The cast throws ClassCastException unless changedTimes also implements
        // OnTimeSetListener; the last argument opens the picker in 24-hour mode.
        TimePickerDialog.newInstance(changedTimes as TimePickerDialog.OnTimeSetListener, time.hourOfDay, time.minuteOfHour, true)
            .show((activity as FragmentActivity).supportFragmentManager, which.toString())
    }

    private fun updateTexts() {
        binding.textViewFrom.text = getHourMinutes(planStartTime)
        binding.textViewTo.text = getHourMinutes(planEndTime)
    }

    private companion object {
        const val START = 0
        const val END = 1
    }
}
