/*
 * Extensions on MaterialSpinner that read the item at the selected index and set its paddings.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import com.jaredrummler.materialspinner.MaterialSpinner
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

val MaterialSpinner.selectedItem: Any
    get() = getItems<Any>()[selectedIndex]

fun MaterialSpinner.updateRightPaddings(padding: Int) {
    setTopBottomPadding(12)
    // The left padding is 24dp converted to pixels, while the right padding is used as given, with
    // no dp conversion.
    leftPadding = context.dip(24)
    rightPadding = padding
}

/** The item at the selected index. */
@JvmName("selectedItemAt")
fun MaterialSpinner.getSelectedItem(): Any = getItems<Any>()[selectedIndex]
