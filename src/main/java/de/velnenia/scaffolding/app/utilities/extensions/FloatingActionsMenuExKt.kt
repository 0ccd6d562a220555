/*
 * Fills a FloatingActionsMenu with mini buttons built from menu items, each running its item's
 * action and then collapsing the menu. The scroll helper hands the menu and its permissions to the
 * recycler view's hideFabOnScroll. The slide helper passes the canAny result for the permissions
 * to showIf.
 */
@file:JvmName("FloatingActionsMenuExKt")

package de.velnenia.scaffolding.app.utilities.extensions

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem

/**
 * Returns null for an empty array and leaves the menu untouched; otherwise it returns this same
 * menu after adding one button per item, in array order.
 */
fun FloatingActionsMenu.createFloatingActionMenu(menuItems: Array<FloatingMenuItem>, onFabCreated: (FloatingActionsMenu.() -> Unit)? = null): FloatingActionsMenu? {
    if (menuItems.isEmpty()) return null
    for (item in menuItems) {
        val button = FloatingActionButton(this.context)
        with(button) {
            setColorNormalResId(R.color.primary)
            setColorPressedResId(R.color.primaryDark)
            setSize(FloatingActionButton.SIZE_MINI)
            setIcon(item.imageRes)
            title = string(item.titleRes)
            setOnClickListener {
                item.onClick()
                // After the item's action runs, the click is passed on to the menu through collapse().
                this@createFloatingActionMenu.collapse()
            }
            this@createFloatingActionMenu.addButton(button)
        }
        // The callback runs once per added button with the menu as receiver, so three items mean
        // three calls.
        onFabCreated?.invoke(this)
    }
    return this
}

fun FloatingActionsMenu.registerOnScrollListener(recyclerView: RecyclerView, permission: List<Permission>) {
    recyclerView.hideFabOnScroll(this, *permission.toTypedArray())
}

fun FloatingActionsMenu.slideBackIntoView(permission: List<Permission>) {
    showIf(canAny(*permission.toTypedArray()))
}
