/*
 * Extension functions turn a TextInputLayout's field into a read-only trigger for a date picker, a
 * time picker, a filterable list dialog or a customer selection dialog. Each setup turns off
 * typing and focus, opens its dialog on click, writes the display text into the EditText and
 * clears the field on long click. The date, time and customer setups also keep a value in the
 * layout's tag. For the list dialog, setupFilterableDialog calls showFilterableDialog, which pairs
 * items with their text and calls createFilterableDialog to wire the list and the filter field.
 * The remaining helpers forward text changes or input formats to the EditText.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.Searchable
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.dialogs.SelectCustomerDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.hourMinutesFromLocalToUtc
import de.velnenia.scaffolding.app.utilities.toHumanReadableShortMonth
import de.velnenia.scaffolding.databinding.DialogFilterRecyclerviewBinding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

/**
 * Throws if the layout has no EditText. A chosen day goes into the tag in ServerDay form, and the
 * field shows either short-month text or the output of formatter.
 */
fun TextInputLayout.setupDatePicker(manager: FragmentManager, allowFuture: Boolean = false, formatter: DateTimeFormatter? = null) {
    val view = editText!!
    // With no input type and no focus, no keyboard opens, so taps reach only the click listener.
    view.inputType = InputType.TYPE_NULL
    view.isClickable = true
    view.isFocusable = false
    view.setOnClickListener {
        val now = DateTime.now()

        // The dialog counts months from zero while Joda counts from one, so the start month is
        // passed as now.monthOfYear - 1.
        val picker = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(dialog: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // Converts back to one-based months: a picked monthOfYear of 2 becomes 3 in the
                // parsed string.
                val dateTime = DateTime.parse("$year-${monthOfYear + 1}-$dayOfMonth")

                tag = dateTime.convert(DisplayOption.ServerDay)

                val text = if (formatter == null) {
                    dateTime.toHumanReadableShortMonth(view.context)
                } else {
                    dateTime.toString(formatter)
                }

                view.setText(text)
            }
        }, now.year, now.monthOfYear - 1, now.dayOfMonth)

        // Without allowFuture the latest day that can be picked is today.
        if (!allowFuture) picker.maxDate = java.util.Calendar.getInstance()
        picker.show(manager, "dpd")
    }
    // Long press clears both the shown text and the tag, and returning true consumes the press.
    view.setOnLongClickListener {
        view.setText("")
        tag = null
        true
    }
}

fun TextInputLayout.setupTimePicker(manager: FragmentManager) {
    val view = editText!!
    view.inputType = InputType.TYPE_NULL
    view.isClickable = true
    view.isFocusable = false
    view.setOnClickListener {
        val now = DateTime.now()
        val picker = TimePickerDialog.newInstance(object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(dialog: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
                // Keeps today's date from now and replaces only the hour and minute.
                val dateTime = now.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
                val text = dateTime.convert(DisplayOption.ServerTime)
                // The field shows local time, while the tag holds the same hour and minute
                // converted to UTC.
                val textUTC = text.hourMinutesFromLocalToUtc()

                tag = textUTC
                view.setText(text)
            }
        }, now.hourOfDay, now.minuteOfHour, true)

        picker.show(manager, "tpd")
    }
    view.setOnLongClickListener {
        view.setText("")
        tag = null
        true
    }
}

/**
 * Uses each item's searchRepr() as both the shown text and the text the filter matches.
 */
fun <T : Searchable> TextInputLayout.setupFilterableDialog(hint: String, items: List<T>, callback: ((T) -> Unit)?) {
    setupFilterableDialog(hint, items, { it.searchRepr().toString() }, callback)
}

fun <T> TextInputLayout.setupFilterableDialog(hint: String, items: List<T>, transform: (T) -> String, callback: ((T) -> Unit)?) {
    val view = editText!!
    view.inputType = InputType.TYPE_NULL
    view.isClickable = true
    view.isFocusable = false
    view.setOnClickListener {
        // With an empty list a click does nothing and no dialog opens.
        if (items.isNotEmpty()) {
            showFilterableDialog(items, this, hint, transform, callback, view)
        }
    }
    view.setOnLongClickListener {
        view.setText("")
        view.tag = null
        true
    }
}

fun TextInputLayout.setupCustomerSelectDialog(customers: List<CustomerEntry>) {
    // Clears any earlier customer id stored on the layout before the listeners are attached.
    tag = null
    val view = editText!!
    view.inputType = InputType.TYPE_NULL
    view.isClickable = true
    view.isFocusable = false
    view.setOnClickListener {
        // A selection shows the entry's searchName and stores its knr in the layout's tag.
        SelectCustomerDialog(customers, view.context, onSelected = {
            setText(it.searchName)
            tag = it.knr
        })
    }
    view.setOnLongClickListener {
        setText("")
        tag = null
        true
    }
}

fun TextInputLayout.onTextChanged(callback: (String) -> Unit) {
    editText?.onTextChanged {
        callback(it.toString())
    }
}

/**
 * Formats input to look like a mail address.
 */
fun TextInputLayout.emailType() = apply {
    editText?.emailType()
}

/**
 * Formats input to look like a phone number.
 */
fun TextInputLayout.phoneType() = apply {
    editText?.phoneType()
}

/**
 * Formats input to accept only numbers.
 */
fun TextInputLayout.numberType() = apply {
    editText?.numberType()
}

private fun <T> showFilterableDialog(
        list: List<T>,
        layout: TextInputLayout,
        hint: String,
        transform: (T) -> String,
        callback: ((T) -> Unit)?,
        view: EditText
) {
    // Pairs each item with its text, so the adapter shows and filters strings while a click still
    // returns the original item.
    val filterList = list.map { data ->
        FilterableTextAdapter.Content<T>(text = transform(data), item = data)
    }
    val binding = DialogFilterRecyclerviewBinding.inflate(LayoutInflater.from(layout.context))
    // The custom view is not wrapped in a scroll view, because the RecyclerView inside it scrolls
    // on its own.
    MaterialDialog.Builder(layout.context)
            .title(hint)
            .customView(binding.root, false)
            .negativeText(android.R.string.cancel)
            .onNegative_(MaterialDialog::dismiss)
            .createFilterableDialog(view, callback, binding, filterList).show()
}

private fun <T>
        MaterialDialog.Builder.createFilterableDialog(
                view: EditText,
                callback: ((T) -> Unit)?,
                binding: DialogFilterRecyclerviewBinding,
                list: List<FilterableTextAdapter.Content<T>>
): MaterialDialog {
    // The dialog is built before the adapter is created, so the item click lambda can capture it
    // and dismiss it.
    val dialog = build()

    binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = FilterableTextAdapter(
                list,
                layoutId = R.layout.list_item_dynamic_lines_secondary,
                onItemClick = { content ->
                    val item = content.item
                    view.setText(content.text)
                    callback?.invoke(item)
                    dialog.dismiss()
                })

        // Each change in the filter field is passed to the adapter as its query. The cast is
        // needed because the adapter property has the general RecyclerView adapter type.
        binding.editTextFilter.onTextChanged { text ->
            (binding.recyclerView.adapter as FilterableTextAdapter<*>).setQuery(text)
        }
    }

    return dialog
}

/**
 * Returns the attached watcher so the caller can remove it later, or null when the layout has no
 * EditText.
 */
fun TextInputLayout.afterTextChanged(callback: (String) -> Unit): TextWatcher? = editText?.run {
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = callback(s.toString())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }.also { addTextChangedListener(it) }
}
