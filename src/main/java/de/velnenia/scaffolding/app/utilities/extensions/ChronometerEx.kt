/*
 * Sets the base so the chronometer reads offsetInMillis as already elapsed (5000 shows 0:05); the
 * second function also starts it.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.os.SystemClock
import android.widget.Chronometer

fun Chronometer.offset(offsetInMillis: Long) {
    this.base = SystemClock.elapsedRealtime() - offsetInMillis
}

fun Chronometer.startWithOffset(offsetInMillis: Long) {
    this.base = SystemClock.elapsedRealtime() - offsetInMillis
    start()
}
