/*
 * Holds a custom toast length in milliseconds, which showWithDuration hands to showForMillis.
 */
package de.velnenia.scaffolding.app.utilities

data class ToastMillisDuration(val millis: Long): ToastDuration
