/*
 * Coroutine helpers: a debouncer that runs a block in a scope only after calls stop for a wait
 * period, a lazily built exception handler passing uncaught coroutine errors to a callback
 * (analytics reporting by default), and a retry loop with growing delays.
 */
package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

fun <T> debounce(
    waitMillis: Long = 300L,
    scope: CoroutineScope,
    block: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda and shared by all its calls, so each call cancels the
    // pending job and only the last argument in a burst reaches block.
    var currentJob: Job? = null

    return { arg: T ->
        currentJob?.cancel()
        currentJob = scope.launch {
            delay(waitMillis)
            block(arg)
            currentJob = null
        }
    }
}

fun exceptionHandler(onException: (Throwable) -> Unit = DEFAULT_ERROR_HANDLER): Lazy<CoroutineExceptionHandler> = lazy {
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            onException(exception)
        }
    }
}

suspend fun <T> retry(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 3000, // 3 seconds initial
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // With times 3, initialDelay 3000 and factor 2: try, wait 3000, try, wait 6000, then the final
    // try; times of 1 or less skips straight to the final try.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            // you can log an error here and/or make a more finely-tuned
            // decision of whether to retry the exception
            Timber.e(e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong()
    }
    // Unlike earlier attempts, an exception here reaches the caller.
    return block() // last attempt
}

private val DEFAULT_ERROR_HANDLER: (Throwable) -> Unit = { throwable -> Analytics.reportException(throwable) }
