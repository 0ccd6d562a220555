/*
 * Wraps the views of one row (a layout, subject and body text, a check box and an optional
 * divider) so they change together. Showing or hiding switches the layout, both texts and any
 * divider, while the check box is not set by those calls. Text setters write only the body, from a
 * string or a resource.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.text
import org.jetbrains.anko.textResource

class CheckBoxRow(val layout : RelativeLayout,
                  val subject : TextView,
                  val body : TextView,
                  val checkBox : CheckBox,
                  val divider : View?) {
    /**
     * Throws ClassCastException unless the layout's params are LinearLayout params, so the row
     * must sit in a LinearLayout.
     */
    fun applyParams( params : (LinearLayout.LayoutParams) -> Unit ) {
        (layout.layoutParams as LinearLayout.LayoutParams).let(params)
    }
    fun hide() {
        layout.hide()
        body.hide()
        subject.hide()
        divider?.hide()
    }

    fun setSubject(to : String) {
        subject.text = to
    }

    fun setText(resId : Int ) {
        body.textResource = resId
    }

    fun setText(to : String ) {
        body.text = to
    }

    fun show() {
        layout.show()
        body.show()
        subject.show()
        divider?.show()
    }

    fun text() = body.text()
}
