/*
 * Sends a local broadcast with the CheckExceededWorkTime action and no extras, reaching only
 * receivers registered locally for that action.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.content.Context
import android.content.Intent
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast

object SendWorkingTimeExceededBroadcast {
    fun sendWorkingTimeExceededBroadcast(context: Context) {
        val intent = Intent(BroadcastIntents.CheckExceededWorkTime)
        context.sendLocalBroadcast(intent)
    }
}
