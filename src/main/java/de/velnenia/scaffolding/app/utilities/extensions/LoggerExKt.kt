/*
 * Forwards messages to Timber, tagged with the reified type's simple class name, and passes derror
 * input to Analytics.reportException.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import timber.log.Timber

fun derror(message: String) {
    Analytics.reportException(message)
}

fun derror(t: Throwable) {
    Analytics.reportException(t)
}

/**
 * The tag comes from the static type of o, not its runtime class, so a subclass typed as its
 * parent logs under the parent's name.
 */
inline fun <reified T> logDebug(o: T, message: String) = Timber.tag(T::class.java.simpleName).d(message)

fun logDebug(message: String) = Timber.d(message)

inline fun <reified T> logError(o: T, message: String) = Timber.tag(T::class.java.simpleName).e(message)

fun logError(message: String) = Timber.e(message)

inline fun <reified T> logInfo(o: T, message: String) = Timber.tag(T::class.java.simpleName).i(message)

fun logInfo(message: String) = Timber.i(message)

inline fun <reified T> logWarning(o: T, message: String) = Timber.tag(T::class.java.simpleName).w(message)

fun logWarning(message: String) = Timber.w(message)
