/*
 * Opens one Realm per call and hands the live-ticker entry, the adapter and every flag and id
 * unchanged to a check step, then to a download step. Nothing is returned; any effect comes from
 * those two callees.
 */
package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.app.database.LiveTickerEntry
import io.realm.Realm

/**
 * Runs download only when needsToDownload returns true; both receive the same arguments
 * and the same Realm.
 */
internal suspend fun openDetailUiRealmAwait(
    notConnectedToRelatedObject: Boolean,
    adapter: LiveTickerAdapter,
    liveTicker: LiveTickerEntry,
    performActionOnRelatedObject: Boolean,
    overwriteWorkingOrderKey: Long,
    createInLeanMyAssets: Boolean,
    myAssetsOrgUnitId: Long,
    createInDataEntry: Boolean,
    overwriteOrgUnitId: Long
) {
    // The Realm passed to both callees is closed when this block ends, so anything they keep from
    // it is tied to an instance that closes here.
    Realm.getDefaultInstance().use { realm ->
        if (
            needsToDownload(
                notConnectedToRelatedObject,
                adapter,
                liveTicker,
                performActionOnRelatedObject,
                overwriteWorkingOrderKey,
                createInLeanMyAssets,
                myAssetsOrgUnitId,
                createInDataEntry,
                overwriteOrgUnitId,
                realm
            )
        ) {
            // The arguments go in the same order as in the check, and the Realm stays open until
            // download returns because the call sits inside use.
            download(
                notConnectedToRelatedObject,
                adapter,
                liveTicker,
                performActionOnRelatedObject,
                overwriteWorkingOrderKey,
                createInLeanMyAssets,
                myAssetsOrgUnitId,
                createInDataEntry,
                overwriteOrgUnitId,
                realm
            )
        }
    }
}
