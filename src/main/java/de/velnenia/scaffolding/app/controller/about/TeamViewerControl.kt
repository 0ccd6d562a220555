/*
 * Opens the TeamViewer QuickSupport app if it is installed, and otherwise opens its market details
 * page, showing a toast when no app can open that page either. The private helper starts the app
 * itself and reports whether it did, so the public extension returns as soon as it gets true.
 */
package de.velnenia.scaffolding.app.controller.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.displayToast

const val TeamViewerSupportPackageId = "com.teamviewer.quicksupport.market"

private fun launchTeamViewerIfInstalled(context: Context): Boolean {
    // getLaunchIntentForPackage yields null when the package is not installed or has no launch
    // activity, which makes installed false without starting anything.
    val installed = context.packageManager.getLaunchIntentForPackage(TeamViewerSupportPackageId)?.let {
        context.startActivity(it)
        true
    } ?: false

    if (installed) {
        return true
    }

    return false
}

fun Context.launchTeamViewerSupport() {
    if (launchTeamViewerIfInstalled(this)) {
        return
    }

    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=$TeamViewerSupportPackageId")
    }

    intent.run {
        if (resolveActivity(packageManager) == null) {
            this@launchTeamViewerSupport.displayToast(R.string.playStoreNotInstalled)
        } else {
            this@launchTeamViewerSupport.startActivity(intent)
        }
    }
}
