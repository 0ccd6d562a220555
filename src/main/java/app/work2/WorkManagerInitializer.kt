package app.work2

import android.content.Context
import androidx.work.Configuration
import app.di.Koin
import app.work.KoinWorkerFactory
import app.workmanager.DelegatingWorkerFactory
import app.workmanager.WorkManagerHelper

fun Koin.init() {
    configureWorkManager(this)
}

/**
 * Workers are created through the Koin factory via the delegating factory. The Context comes from
 * Koin's root scope, so it must be registered before this runs.
 */
private fun configureWorkManager(koin: Koin) {
    val factory = DelegatingWorkerFactory()
    factory.addFactory(KoinWorkerFactory())
    val cfg = Configuration.Builder().setWorkerFactory(factory).build()
    WorkManagerHelper.initialize(koin.koinApp().container().rootScope().get(Context::class, null, null), cfg)
}
