/*
 * Gives the team on the main dispatcher and always returns an entry, never null.
 */
package de.velnenia.scaffolding.app.features.team

import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Without a stored team (or without a realm) a new team led by the current user is returned.
 */
class TeamDaoRealm(val realm: Realm?) : TeamDao {
    override suspend fun fetchTeam(): TeamEntry = withContext(Dispatchers.Main) {
        // The fallback also applies when fetchTeamAwait finds nothing. The new entry is built from
        // the stored personnel number Prefs.pnr.
        realm?.let { TeamEntry.fetchTeamAwait(it) } ?: TeamEntry(Prefs.pnr)
    }
}
