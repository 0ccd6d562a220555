// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons), Async.kt: doAsync runs a task on a
// background executor, uiThread hands a result back to the main looper while the owner is still
// referenced, runOnUiThread runs a block on the main thread. Written from this project's callers.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private object MainThread {
    fun isCurrent() = Looper.getMainLooper() === Looper.myLooper()
    fun post(f: () -> Unit) {
        Handler(Looper.getMainLooper()).post { f() }
    }
}

/** Default for doAsync: a failed task is logged, not rethrown. */
private val crashLogger = { throwable: Throwable -> throwable.printStackTrace() }

private object BackgroundExecutor {
    val executor: ExecutorService =
        Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

    fun <T> submit(task: () -> T): Future<T> = executor.submit<T> { task() }
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (MainThread.isCurrent()) f() else MainThread.post { f() }
}

/** Runs [f] on the main thread with the owner; returns false (and skips [f]) when the owner is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (MainThread.isCurrent()) f(ref) else MainThread.post { f(ref) }
    return true
}

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = crashLogger,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr) ?: Unit
        }
    }
}
