/*
 * Invokes each matching action in list with context, in list order, and removes every invoked
 * action from syncFinishedActions.
 */
package de.velnenia.scaffolding.app.sync

import android.content.Context

suspend fun SyncAdapter.Companion.invokeSyncFinishedActions(list: List<SyncAdapter.Action>, type: SyncAdapter.SyncType, context: Context) {
    list
            .forEach {
                if (it.type.should(type)) {
                    it.block.invoke(context)
                    syncFinishedActions.remove(it)
                }
            }
}
