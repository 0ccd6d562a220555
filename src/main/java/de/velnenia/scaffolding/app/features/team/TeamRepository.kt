/*
 * Forwards to the DAO; the team is never null.
 */
package de.velnenia.scaffolding.app.features.team

import de.velnenia.scaffolding.app.database.TeamEntry

class TeamRepository(private val dao: TeamDao) {
    suspend fun fetchTeam(): TeamEntry = dao.fetchTeam()
}
