package de.velnenia.scaffolding.app.god

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * ToolbarItem with text and optional [iconResId]
 * these items are clickable.
 *
 * [textResId] the title of the item
 *
 * [iconResId] an optional drawable icon
 *
 * [click] is the function to call, when the item is clicked. */
open class RegularToolbarItem(
    @StringRes
    val textResId: Int,
    @DrawableRes
    val iconResId: Int? = null,
    flag: ToolbarFlag = ToolbarFlag.ShowAsActionIfRoom,
    val hide: Boolean = false,
    val click: () -> Unit) : ToolbarItem(flag)
