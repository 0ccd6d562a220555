/*
 * Defines the Realm model for a security box's state entries and two lookups that go from a
 * matching state entry to its box. Both lookups filter on type MATCH and on a target type, then
 * compare the value string against a format built from the project number. fetchForProject goes
 * through the Realm-filled back-link, while fetchLinkedSecurityBox queries the box by the entry's
 * boxId.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.awaitFirstManaged
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealmOrNull
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class SecurityBoxStateEntry : RealmObject() {

    var id = -1
    var boxId = -1
    /**
     * Stored as the enum ordinal, so the queries below compare against StateType.MATCH.ordinal and
     * reordering StateType changes what stored rows mean.
     */
    var type = StateType.NONE.ordinal
    var requestId = -1
    var timestamp: String = ""
    var targetType: String = ""
    var value: String = ""
    var employeePnr = -1
    var partner = -1
    var executed = false
    var origin: String = ""
    var synced = true
    var active = false

    /**
     * Back-link to the boxes whose "activeStates" list holds this entry; Realm fills it, so it is
     * empty until the object is managed.
     */
    @LinkingObjects("activeStates")
    private val _box: RealmResults<SecurityBoxEntry>? = null

    companion object {

        /**
         * Opens the default realm and closes it through use, so the box is passed through
         * copyFromRealmOrNull before returning; for projectNo 42 the value must be exactly "42".
         */
        suspend fun fetchForProject(projectNo: Long): SecurityBoxEntry? = Realm.getDefaultInstance().use { realm ->
            realm.where(SecurityBoxStateEntry::class.java)
                    .equalTo("type", StateType.MATCH.ordinal)
                    .equalTo("targetType", TargetType.PROJECT.name)
                .equalTo("value", projectNo.toString())
                .awaitFirstManaged<SecurityBoxStateEntry>()
                ?._box?.firstOrNull()?.copyFromRealmOrNull()
        }

        /**
         * For projectNo 42 and scaffoldId "S1" the value must be "#42 S1"; the box is then found
         * by the entry's boxId in the given realm, not through the back-link.
         */
        fun fetchLinkedSecurityBox(realm: Realm,
                                           projectNo: Long,
                                           scaffoldId: String
        ): SecurityBoxEntry? = realm.where(SecurityBoxStateEntry::class.java)
            .equalTo("type", StateType.MATCH.ordinal)
            // value
            //  Scaffold: #{projectNo} {scaffoldId}
            //  Project: {projectNo}
            .equalTo("targetType", TargetType.SCAFFOLD.name)
            .equalTo("value", "#$projectNo $scaffoldId")
            .firstOrNull<SecurityBoxStateEntry>(realm)
            ?.run {
                realm.where(SecurityBoxEntry::class.java).equalTo("id", boxId).firstOrNull(realm)
            }
    }
}
