/*
 * Base for screens hosted by MainActivity, whose Koin scope and lazily bound view models both
 * resolve through act, so act has to be set before either is read. Every lifecycle, menu, sync,
 * NFC, search and result hook does nothing by default, with two exceptions.
 * onExternalNfcReaderChanged refreshes the reader service notification. onBack returns
 * SuperOnBackPressed.
 */
package de.velnenia.scaffolding.app.god

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.github.velbezo.nfc.service.BackgroundUsbService

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.utilities.extensions.s

import org.jetbrains.anko.AnkoComponent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Extend this class for views shown inside [MainActivity]
 *
 * [act] the activity hosting this view
 */
abstract class UI : AnkoComponent<MainActivity>, KoinScopeComponent {
    /**
     * This must be assigned before scope or any bindViewModel delegate is read, because lateinit
     * throws UninitializedPropertyAccessException if it is read earlier.
     */
    lateinit var act: MainActivity

    /**
     * Uses the hosting activity's scope instead of owning one, so lookups here resolve from the
     * same scope as the activity.
     */
    override val scope: Scope
        get() = act.scope

    open fun onStop() {
    }

    open fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
    }

    open fun createMenu(activity: MainActivity): List<ToolbarItem> = emptyList()

    open fun onDestroy() {}

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onCreateBroadcastReceivers() {
    }

    open fun onStopBroadcastReceivers() {
    }

    open fun onSyncStarted() {
    }

    open fun onSyncFinished() {
    }

    open fun onSaveInstanceState(outState: Bundle) {
    }

    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    open fun onNfcTagDiscovered(id: String) {
    }

    open fun onSearched(query: String) {
    }

    open fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {}

    /**
     * An override that does not call super leaves the reader notification title unchanged.
     */
    open fun onExternalNfcReaderChanged(isConnected: Boolean) {
        startReaderService(act,
            (if (isConnected) R.string.nfcReaderReady else R.string.nfcReaderDisconnected).s())
    }

    open fun onBack(context: Context): BackAction = BackAction.SuperOnBackPressed

    companion object {
        // Updates the notification of the external reader service, if the user may use one
        private fun startReaderService(context: AppCompatActivity, title: String) {
            // Without the external reader permission no intent is sent, so this method never
            // starts the service for other users.
            if (can(Permission.auth_external_reader)) {
                // The update action carries the new title and the notification icon. ContextCompat
                // calls startForegroundService on newer platforms and startService on older ones.
                Intent(context, BackgroundUsbService::class.java).apply {
                    action = "updateAction"
                    putExtra("title_extra", title)
                    putExtra("icon_extra", R.drawable.notification)
                }.let { ContextCompat.startForegroundService(context, it) }
            }
        }
    }
}

/**
 * The view model of [T] in the hosting [MainActivity], resolved on first access, when act is set.
 */
inline fun <reified T : ViewModel> UI.bindViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy { act.getViewModel<T>(qualifier = qualifier, parameters = parameters) }
