/*
 * Builds switch rows inside an Anko linear layout. Each function adds a relative layout that holds
 * a SwitchCompat on the right and text on the left. It makes the whole row a ripple-backed click
 * target that toggles the switch, and it returns the switch. The functions differ in their margins
 * and in whether a caption sits under the title.
 */
package de.velnenia.scaffolding.app.utilities.view

import androidx.appcompat.widget.SwitchCompat
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout

fun _LinearLayout.dialogSwitch(
    textRes: Int,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
): SwitchCompat {
    // Assigned inside the builder block. Anko runs that block before relativeLayout returns, so
    // the value is set before the non-null assertions below.
    var switch: SwitchCompat? = null
    relativeLayout {
        ankoView({ SwitchCompat(it) }, theme = 0) {
            switch = this
            isChecked = checked

            // isChecked is set before the listener is attached, so the initial state does not fire
            // the callback. With no callback, no listener is attached at all.
            if (onCheckedChange != null) {
                onChecked { isChecked -> onCheckedChange.invoke(isChecked) }
            }
        }.lparams {
            alignParentRight()
            centerVertically()

            rightMargin = dip(16)
        }

        bodyRegular {
            textResource = textRes
        }.lparams {
            centerVertically()
            leftMargin = dip(24)
        }

        backgroundResource = R.drawable.ripple

        // Tapping anywhere on the row toggles the switch
        setOnClickListener {
            switch!!.toggle()
        }
    }.lparams(width = matchParent, height = dip(56))
    return switch!!
}

/**
 * Same row as dialogSwitch, but with tighter insets for the switch and text and a right margin on
 * the label.
 */
fun _LinearLayout.switch(
    textRes: Int,
    checked : Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
): SwitchCompat {
    var switch: SwitchCompat? = null
    relativeLayout {
        ankoView({ SwitchCompat(it) }, theme = 0) {
            switch = this
            isChecked = checked

            if (onCheckedChange != null) {
                onChecked { isChecked -> onCheckedChange.invoke(isChecked) }
            }
        }.lparams {
            alignParentRight()
            centerVertically()

            rightMargin = dip(12)
        }

        bodyRegular {
            textResource = textRes
        }.lparams {
            centerVertically()
            leftMargin = dip(16)
            // Reserves 80 dip on the right so long labels stop before the switch area.
            rightMargin = dip(80)
        }

        backgroundResource = R.drawable.ripple

        setOnClickListener {
            switch!!.toggle()
        }
    }.lparams(width = matchParent, height = dip(56))
    return switch!!
}

fun _LinearLayout.switchSubject(
    titleRes: Int,
    captionRes: Int,
    checked     : Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
): SwitchCompat {
    var switch: SwitchCompat? = null
    relativeLayout {
        backgroundResource = R.drawable.ripple

        setOnClickListener {
            switch!!.toggle()
        }

        ankoView({ SwitchCompat(it) }, theme = 0) {
            switch = this
            isChecked = checked

            // Here the listener is always attached, and the callback's null check happens at each
            // change.
            onChecked { isChecked: Boolean ->
                onCheckedChange?.invoke(isChecked)
            }
        }.lparams {
            alignParentRight()
            centerVertically()

            rightMargin = dip(16)
        }

        verticalLayout {
            bodyRegular {
                textResource = titleRes
            }.lparams {
                topMargin = dip(16)
                leftMargin = dip(16)
            }

            caption(Color.Secondary) {
                textResource = captionRes
            }.lparams {
                bottomMargin = dip(16)
                leftMargin = dip(16)
            }
        }.lparams(width = matchParent) {
            rightMargin = dip(80)
        }

    }.lparams(width = matchParent)
    return switch!!
}

/** The switch row under the name some callers use for it. */
fun _LinearLayout.switch_(
    textRes: Int,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
): SwitchCompat = switch(textRes, checked, onCheckedChange)
