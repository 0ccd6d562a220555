package de.velnenia.scaffolding.app.network

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.deleteCache
import de.velnenia.scaffolding.app.utilities.resetAppSettingsAndDatabase

object Logout {

    /**
     * A null dialog skips only the progress updates, and every cleanup step still runs. The
     * verified flag is cleared last.
     */
    suspend fun cleanUp(context: Context, dialog: MaterialDialog? = null) {
        // 20
        dialog?.D(20)
        deleteCache(context)

        // 40
        dialog?.D(40)
        stopBackgroundServices(context)

        // 60
        dialog?.D(60)
        stopWorkers()

        // 80
        dialog?.D(80)
        resetAppSettingsAndDatabase(context)

        // 90
        dialog?.D(90)
        OpenIdConnectManager.resetAuthPrefs()

        // 100
        dialog?.D(100)
        Prefs.setLoginVerified(false)
    }

}
