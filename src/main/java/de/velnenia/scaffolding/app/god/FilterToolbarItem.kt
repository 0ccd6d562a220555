/*
 * Fixes RegularToolbarItem to the filter title and filter_outline icon, forwarding hide and click.
 */
package de.velnenia.scaffolding.app.god

import de.velnenia.scaffolding.R

@Suppress("CanBeParameter")
class FilterToolbarItem(hide: Boolean = false, click: () -> Unit) :
    RegularToolbarItem(R.string.filter, R.drawable.filter_outline, hide = hide, click = click)
