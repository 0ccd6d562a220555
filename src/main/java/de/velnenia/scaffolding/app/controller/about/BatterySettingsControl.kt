package de.velnenia.scaffolding.app.controller.about

import android.content.Context
import android.content.Intent

/**
 * Opens the battery settings of the device
 */

object BatterySettingsControl {

    /**
     * Without a resolvable activity for this action, startActivity throws an
     * ActivityNotFoundException; no check is made here.
     */
    fun clicked(context: Context) {
        context.startActivity(Intent().apply {
            action = Intent.ACTION_POWER_USAGE_SUMMARY
        })
    }
}
