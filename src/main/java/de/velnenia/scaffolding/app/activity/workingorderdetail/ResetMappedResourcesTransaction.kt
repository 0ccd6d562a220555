package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.database.TeamEntry
import io.realm.Realm

/**
 * Realm transaction run by resetMappedResources for the given team entry.
 */
internal class ResetMappedResourcesTransaction(private val entry: TeamEntry): Realm.Transaction {

	/**
	 * Runs inside the Realm write transaction; insertOrUpdate receives the entry for this team.
	 */
	override fun execute(realm: Realm) {
		realm.insertOrUpdate(entry)
	}

}
