/*
 * Pairs an Intent with a request code, which may be null.
 */
package de.velnenia.scaffolding.app.god

import android.content.Intent

data class StateIntent(val intent: Intent, val requestCode: Int?)
