/*
 * Fixes RegularToolbarItem to the done title and check icon, forwarding hide and click.
 */
package de.velnenia.scaffolding.app.god

import de.velnenia.scaffolding.R

@Suppress("CanBeParameter")
class DoneToolbarItem(hide: Boolean = false, click: () -> Unit) : RegularToolbarItem(
    R.string.done,
    R.drawable.check,
    hide = hide,
    click = click
)
