/*
 * No state: the given context starts an implicit intent whose only content is the data usage
 * settings action.
 */
package de.velnenia.scaffolding.app.controller.about

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the mobile data usage settings of the device
 */

object MobileDataControl {

    /**
     * Without a resolvable activity for this action, startActivity throws an
     * ActivityNotFoundException; no check is made here.
     */
    fun clicked(context: Context) {
        context.startActivity(Intent().apply {
            action = Settings.ACTION_DATA_USAGE_SETTINGS
        })
    }
}
