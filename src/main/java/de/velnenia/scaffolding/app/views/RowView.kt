/*
 * Default row behaviour over a body, subject, layout and optional divider and extra views.
 * Implementers only supply the views, and every method here works through them. Visibility changes
 * always treat layout and divider together.
 */
package de.velnenia.scaffolding.app.views

import android.text.Spannable
import android.view.View
import android.widget.TextView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.getChangedTextOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import org.jetbrains.anko.textResource

interface RowView {

    val body: TextView
    val divider: View?
    var viewId: Long
    val extra: TextView?
    val layout: View
    val subject: TextView

    fun show() {
        layout.show()
        // A null divider is skipped, so rows without one still show and hide.
        divider?.show()
    }

    fun hide() {
        layout.hide()
        divider?.hide()
    }

    fun text(): String = body.text.toString()

    fun setExtra(value: CharSequence) {
        extra?.setText(value)
    }

    fun showExtra() = extra?.show()

    fun setText(value: String) {
        body.text = value
    }

    fun setText(value: Spannable) {
        body.text = value
    }

    fun setText(stringId: Int) {
        body.textResource = stringId
    }

    fun setTextIfNotNull(text: String?) {
        // Null or blank text keeps whatever the body already shows.
        if (text != null && text.isNotBlank()) {
            setText(text)
        }
    }

    fun hasContent(): Boolean {
        // True when the body text, passed through getChangedTextOrBlank with the bodyPlaceholder
        // string, is not blank.
        return body.getChangedTextOrBlank(s(R.string.bodyPlaceholder)).isNotBlank()
    }

    fun showIf(boolean: Boolean) {
        if (boolean) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Inverse of showIf.
     */
    fun hideIf(boolean: Boolean) {
        if (boolean) {
            hide()
        } else {
            show()
        }
    }
}
