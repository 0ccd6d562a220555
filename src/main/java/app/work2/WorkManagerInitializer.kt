/*
 * Sets up WorkManager so that workers are built through a Koin-backed factory, with the Context
 * taken from the Koin graph.
 */
package app.work2

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import app.work.KoinWorkerFactory
import org.koin.core.Koin

fun Koin.init() {
    configureWorkManager(this)
}

private fun configureWorkManager(koin: Koin) {
    // Added factories are asked first; when they return null, the default reflective creation is
    // used.
    val factory = DelegatingWorkerFactory()
    factory.addFactory(KoinWorkerFactory())
    val cfg = Configuration.Builder().setWorkerFactory(factory).build()
    // WorkManager.initialize may run only once per process, so this must happen before any
    // WorkManager.getInstance call.
    WorkManager.initialize(koin.get(Context::class, null, null), cfg)
}
