/*
 * Inside a Realm transaction, copies Prefs.pnr into lastPnr of the first PrincipalEntry matching
 * the current Prefs principal and externalUrl.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import io.realm.Realm
import io.realm.kotlin.where

class PersistLastPnrTransaction : Realm.Transaction {
    override fun execute(realm: Realm) = realm.where<PrincipalEntry>()
        .equalTo("principal", Prefs.principal)
        .equalTo("externalUrl", Prefs.externalUrl)
        .findFirst()
        ?.apply {
            lastPnr = Prefs.pnr
        }
        .let { Unit }
}
