package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import qd.a_2

fun derror(message: String) {
    Analytics.reportException(message)
}

fun derror(t: Throwable) {
    Analytics.reportException(t)
}

/**
 * The tag is the simple class name of the reified type T; o only supplies that type.
 */
inline fun <reified T> logDebug(o: T, message: String) = a_2.a.h(T::class.java.simpleName).a(message)

fun logDebug(message: String) = a_2.a.a(message)

inline fun <reified T> logError(o: T, message: String) = a_2.a.h(T::class.java.simpleName).b(message)

fun logError(message: String) = a_2.a.b(message)

inline fun <reified T> logInfo(o: T, message: String) = a_2.a.h(T::class.java.simpleName).e(message)

fun logInfo(message: String) = a_2.a.e(message)

inline fun <reified T> logWarning(o: T, message: String) = a_2.a.h(T::class.java.simpleName).f(message)

fun logWarning(message: String) = a_2.a.f(message)
