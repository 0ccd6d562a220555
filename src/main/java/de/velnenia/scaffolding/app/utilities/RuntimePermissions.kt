/*
 * Adds requestPermissions extensions to Activity and Fragment. If PermissionsManager reports that
 * every permission is already held, onGranted runs at once. Otherwise the permissions are
 * requested through PermissionsManager and onGranted runs from its result callback. A denial shows
 * the messageId text as a short toast.
 */
package de.velnenia.scaffolding.app.utilities

import android.app.Activity
import android.widget.Toast

import androidx.fragment.app.Fragment

import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.permissions.PermissionsResultAction

fun Activity.requestPermissions(messageId: Int, permissions: Array<out String>, onGranted: () -> Unit) {
    val permissionsManager = PermissionsManager.getInstance()
    if (permissionsManager.hasAllPermissions(this, permissions)) {
        // Runs synchronously here, but only later from the callback in the other branch, so
        // callers cannot assume onGranted has run when this returns.
        onGranted.invoke()
    } else {
        permissionsManager.requestPermissionsIfNecessaryForResult(this, permissions, object : PermissionsResultAction() {
            override fun onGranted() {
                onGranted.invoke()
            }

            // The denied permission is passed in but not used, and the same messageId toast is
            // shown whichever permission was refused.
            override fun onDenied(permission: String?) {
                Toast.makeText(this@requestPermissions, messageId, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

fun Fragment.requestPermissions(messageId: Int, permissions: Array<out String>, onGranted: () -> Unit) {
    val permissionsManager = PermissionsManager.getInstance()
    // Captured before the request because requireContext throws once the fragment is no longer
    // attached.
    val appContext = requireContext().applicationContext
    if (permissionsManager.hasAllPermissions(requireContext(), permissions)) {
        onGranted.invoke()
    } else {
        permissionsManager.requestPermissionsIfNecessaryForResult(this, permissions, object : PermissionsResultAction() {
            override fun onGranted() {
                onGranted.invoke()
            }

            override fun onDenied(permission: String?) {
                // The application context is used, since the fragment may have been detached by the
                // time the result arrives.
                Toast.makeText(appContext, messageId, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
