/*
 * Helpers for moving work between threads. Background blocks report failures through
 * _handleThreadException, and the rest post lambdas to a Handler or to a fragment's activity.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import de.velnenia.scaffolding.app.utilities.extensions.isNotFinishing
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import timber.log.Timber

fun _handleThreadException(t: Throwable) {
    // The trace is logged first because the posted throw only happens later, on the main thread.
    Timber.tag("ThreadCrash").e(Log.getStackTraceString(t))
    // Rethrows the exception on the main thread
    Handler(Looper.getMainLooper()).post({
        throw t
    })
}

@Deprecated("If possible use coroutines.")
fun <T> T.asyn(task: (AnkoAsyncContext<T>).() -> Unit) {
    this.doAsync(::_handleThreadException) {
        task()
    }
}

fun Fragment.onUi(f: () -> Unit) {
    // f is dropped silently when the fragment is detached or its activity is finishing.
    if (isAdded && activity.isNotFinishing()) {
        activity?.runOnUiThread {
            f()
        }
    }
}

fun onUiThreadDelayed(delay: Long, f: () -> Unit) {
    // Handler() binds to the calling thread's looper, so f runs on that thread, not necessarily
    // the main one, and the caller needs a looper.
    val handler = Handler()
    handler.postDelayed({
        f()
    }, delay)
}

fun onUiThreadMainLooper(f: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    handler.post({ f() })
}

fun onUiThreadMainLooperDelayed(delay: Long, f: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed({
        f()
    }, delay)
}
