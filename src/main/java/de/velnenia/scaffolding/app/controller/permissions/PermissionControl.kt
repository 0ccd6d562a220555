package de.velnenia.scaffolding.app.controller.permissions

import android.content.Context
import android.content.Intent
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.setPermissions
import de.velnenia.scaffolding.app.network.syncPermissions
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.ToastLongDuration
import de.velnenia.scaffolding.app.utilities.displayToast
import org.jetbrains.anko.uiThread

/**
 * Controls the current user's permissions.
 */
object PermissionControl {
    /**
     * Runs the sync inside asyn. On success it updates the stored version and restarts at the
     * working order list. On failure it shows a long network-error toast.
     */
    fun fromServer(context: Context) {
        asyn {
            if (syncPermissions(context)) {
                Prefs.updateVersion()
                // NEW_TASK with CLEAR_TASK discards the existing task, so the list becomes its
                // root activity. NEW_TASK also allows starting from a non-activity context.
                val startActivityIntent = Intent(context, WorkingOrderListActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(null)
                context.startActivity(startActivityIntent)
            } else
                uiThread {
                    // Toasts must be shown on the UI thread, so this step leaves the asyn block.
                    context.displayToast(R.string.networkError, ToastLongDuration())
                }
        }
    }
    fun grantAll() { setPermissions(Permission.values().map { i -> i.toString() }) }
    fun grantNone() { setPermissions(hashSetOf()) }
    fun toggle(permission: Permission) {
        when(can(permission)) {
            true -> {
                // Drops the permission and passes the rest as strings. For example, stored {A, B}
                // toggled on A leaves ["B"].
                setPermissions(Prefs.permissions.filter { i -> i != permission }.map { i -> i.toString() })
            }
            false -> {
                // Runs when can reports the permission missing: it appends it to the stored ones
                // before converting them to strings.
                setPermissions((Prefs.permissions + permission).map { it.toString() })
            }
        }
    }
}
