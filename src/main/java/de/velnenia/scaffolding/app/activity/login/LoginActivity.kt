/*
 * Shows a progress layout, then routes the user when handleLoginIntent calls back with a boolean.
 * With no stored principal it opens PrincipalActivity; when the boolean is false it shows the
 * login form; otherwise it opens the working order list. Every onCreate also cancels all
 * notifications, and permission results are passed to the shared PermissionsManager.
 */
package de.velnenia.scaffolding.app.activity.login

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.principal.PrincipalActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.controller.login.handleLoginIntent
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.prefs.Prefs

class LoginActivity : AppCompatActivity(), JNCryptorUse {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The progress layout stays until the callback either swaps in the login form or leaves
        // the screen.
        setContentView(R.layout.view_progressdialog)

        handleLoginIntent {
            when {
                // The principal check comes first, so an empty principal leads to
                // PrincipalActivity whatever the boolean is.
                Prefs.principal.isEmpty() -> {
                    val intent = Intent(this, PrincipalActivity::class.java)
                    startActivity(intent)
                }
                !it -> {
                    // Stay on this screen and show the login form
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    setContentView(R.layout.activity_login)
                    // Returning here skips finish(), so the activity stays open to host the form;
                    // the other two branches fall through and close it.
                    return@handleLoginIntent
                }
                else -> WorkingOrderListActivity.start(this, true)
            }

            finish()
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    /**
     * Key strings for a preset password and PNR.
     */
    companion object {
        const val PASSWORD = "PresetPassword"
        const val PNR = "PresetPnr"
    }

}
