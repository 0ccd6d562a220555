/*
 * Runs each action in list whose type should run for the given sync type, passing context, then
 * removes it from syncFinishedActions.
 */
package de.velnenia.scaffolding.app.sync

import android.content.Context

suspend fun SyncAdapter.Companion.fireMatchingSyncFinishedActions(list: List<SyncAdapter.Action>, type: SyncAdapter.SyncType, context: Context) {
    list
            .forEach {
                if (it.type.should(type)) {
                    it.block.invoke(context)
                    syncFinishedActions.remove(it)
                }
            }
}
