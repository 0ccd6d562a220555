package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.PhotoRankingEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import org.joda.time.DateTime

/**
 * Sync realm ranking entries via photo-ranking endpoint.
 * Responses will be persisted to [realm].
 *
 * @param from of the queried time period
 * @param to of the queried time period
 * @param realm instance to implicitly be used on persisting synced photo ranking entries
 *
 * @return persisted ranking entries
 */
fun syncAndPersistPhotoRankings(
    from: DateTime,
    to: DateTime,
    realm: Realm,
): List<PhotoRankingEntry>? {
    // Both ends of the period use the server day format, so times within a day are dropped.
    val formatter = DisplayOption.ServerDay
    val fromParameter = from.convert(formatter)
    val toParameter = to.convert(formatter)
    // Stays null unless the request succeeds, letting callers tell failure from an empty result.
    var rankingList: ArrayList<PhotoRankingEntry>? = null
    val (_, response, result) = Fuel.get("v1/reports/photo-ranking/$fromParameter/$toParameter?employeeNo=${Prefs.pnr}")
        .responseJson()
    if (response.isSuccessful && result is Result.Success) {
        // The cast assumes map returns an ArrayList; it fails at runtime otherwise.
        rankingList = result.value
            .toArrayWithJsonObjects()
            .map(PhotoRankingEntry::fromJson) as ArrayList<PhotoRankingEntry>
        // recreate all entries
        realm.where(
            PhotoRankingEntry::class.java)
            .findAll()
            .deleteAllFromRealm()

        // Old entries are deleted before inserting, so the stored set is exactly the latest
        // response; a failed request keeps the old entries.
        realm.insert(rankingList)
    }
    return rankingList
}
