/*
 * Builds a view intent for the market details page of a fixed package id and starts it only when
 * an installed activity can resolve it, showing a toast otherwise.
 */
package de.velnenia.scaffolding.app.controller.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.displayToast

/**
 * Opens the play store page of scaffolding if installed
 */

object PlayStoreControl {

    fun clicked(context: Context) {
        val packageName = "de.scaffolding.app"

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName")
        }

        intent.run {
            // resolveActivity returns null when no installed app handles market URIs, so the toast
            // takes the place of the ActivityNotFoundException that startActivity would throw.
            if (resolveActivity(context.packageManager) == null) {
                context.displayToast(R.string.playStoreNotInstalled)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
