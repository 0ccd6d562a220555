/*
 * Fixes RegularToolbarItem to the reset title and delete icon, forwarding hide and click.
 */
package de.velnenia.scaffolding.app.god

import de.velnenia.scaffolding.R

@Suppress("CanBeParameter")
class ResetToolbarItem(hide: Boolean = false, click: () -> Unit) : RegularToolbarItem(
    R.string.reset,
    R.drawable.delete,
    hide = hide,
    click = click
)
