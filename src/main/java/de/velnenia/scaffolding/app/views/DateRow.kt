package de.velnenia.scaffolding.app.views

import android.view.View
import android.widget.TextView
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.toDate
import org.joda.time.DateTime

/**
 * A row holding a date: the body's tag carries it in server-day format, as the date dialog
 * writes it.
 */
class DateRow(
        subject: TextView,
        body: TextView,
        layout: View,
        divider: View?,
        extra: TextView? = null
) : RowData(subject, body, layout, divider, extra) {

    fun extractDate(): DateTime = (body.tag as String).toDate(DisplayOption.ServerDay)
}
