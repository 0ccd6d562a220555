/*
 * Holds given subject, body, layout, optional divider and extra views so RowView's default methods
 * can act on them.
 */
package de.velnenia.scaffolding.app.views

import android.view.View
import android.widget.TextView

open class RowData(
        override val subject: TextView,
        override val body: TextView,
        override val layout: View,
        override val divider: View?,
        override val extra: TextView? = null
): RowView {

    /**
     * -1 until a caller assigns an id.
     */
    override var viewId: Long = -1
}
