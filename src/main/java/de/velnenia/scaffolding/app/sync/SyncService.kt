/*
 * Hosts one SyncAdapter shared by the whole process. If none exists, onCreate builds it under a
 * lock with this service's lifecycle coroutine scope and Koin service scope. onBind hands out its
 * binder, and onDestroy tears it down and closes the scope.
 */
package de.velnenia.scaffolding.app.sync

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.coroutineScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.android.scope.serviceScope
import org.koin.core.scope.Scope

/**
 * Service to handle Account sync. It instantiates the syncadapter and returns its
 * IBinder.
 */
class SyncService : LifecycleService(), AndroidScopeComponent {

  private val scopeLazy = serviceScope()
  override val scope: Scope
    get() = scopeLazy.value

  override fun onBind(intent: Intent): IBinder? {
    super.onBind(intent)
    return sSyncAdapter?.syncAdapterBinder
  }

  override fun onCreate() {
    super.onCreate()
    synchronized(lock) {
      if (sSyncAdapter == null) {
        sSyncAdapter = SyncAdapter(applicationContext, lifecycle.coroutineScope,
          scope)
        sSyncAdapter!!.onCreated()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    synchronized(lock) {
      sSyncAdapter?.onDestroyed()
      sSyncAdapter = null
    }
    // Closed only after the adapter is destroyed, because the adapter was built with this scope.
    scope.close()
  }

  companion object {

    var sSyncAdapter: SyncAdapter? = null
    private val lock = Any()
  }
}
