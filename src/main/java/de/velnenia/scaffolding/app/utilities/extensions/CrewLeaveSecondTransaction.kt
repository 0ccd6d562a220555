package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.updateStaffActive
import de.velnenia.scaffolding.app.prefs.ProjectWo

import io.realm.Realm

/**
 * This is executed in non-UI thread due to [executeTransaction] in async.
 */
class CrewLeaveSecondTransaction(private val openedRealm: Realm, private val wo: ProjectWo, private val entry: TeamEntry) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // Uses openedRealm rather than the realm parameter; both must be the same instance, or the
        // write happens outside this transaction.
        openedRealm.updateStaffActive(wo, entry.getLeaderAndMembers())
    }
}
