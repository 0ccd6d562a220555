/*
 * Realm transaction that updates staff-active flags for the project work order from the team's
 * leader and members.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.updateStaffActive
import de.velnenia.scaffolding.app.prefs.ProjectWo

import io.realm.Realm

class StaffActiveTransaction(private val openedRealm: Realm, private val wo: ProjectWo, private val entry: TeamEntry) : Realm.Transaction {

    /**
     * Writes through openedRealm, not the realm argument.
     */
    override fun execute(realm: Realm) {
        openedRealm.updateStaffActive(wo, entry.getLeaderAndMembers())
    }
}
