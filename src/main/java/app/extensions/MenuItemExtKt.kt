/*
 * Enables or disables a menu item and dims its icon to match.
 */
package app.extensions

import android.view.MenuItem

fun MenuItem.setItemEnabled(enabled: Boolean) {
    isEnabled = enabled
    icon.applyEnabledAlpha(enabled)
}
