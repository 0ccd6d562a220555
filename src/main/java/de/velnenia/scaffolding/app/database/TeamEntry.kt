/*
 * Stores one team in Realm, keyed by the leader's personnel number, with members packed into a
 * tilde-separated string and vehicles kept as a list of resource entries. updateTeam and
 * updateResources replace members or resources and stamp creationTime in UTC, which shouldSyncTeam
 * compares against an eight-hour limit. saveToRealm and removeFromRealm run Realm write
 * transactions and only report, without stopping, when called on the main thread. The companion
 * loads the team led by the current user (Prefs.pnr) or builds an unsaved one from a server
 * response's "lastTeam" array.
 */
package de.velnenia.scaffolding.app.database

import timber.log.Timber
import android.os.Looper

import com.github.kittinunf.fuel.json.FuelJson

import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.TeamInfoItem
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchLatestTimeEventAwait
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchMostRecentTimeEvent
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.getAuthenticatedGroupMembers
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * Realm model classes must be open so Realm can subclass them; the no-arg constructor below is
 * required for the same reason.
 */
open class TeamEntry : RealmObject {

    /* convenience */
    val memberIds: List<Long>
        get() = members.split("~").mapNotNull { it.toLongOrNull() }

    /**
     * Keeps the order of the resources list and any duplicate ids.
     */
    val resourceIds: List<Long> get() = resources.map { it.resourceId }

    /* ctors */
    constructor()

    /**
     * Creates a team with only a leader; members is empty and memberIds yields an empty list.
     */
    constructor(pnr: Long) {
        leader = pnr
    }

    constructor(
        pnr: Long,
        members: List<Long>,
        resources: RealmList<TeamResourceEntry>
    ) {
        this.leader = pnr
        // Example: [12, 34] becomes "12~34"; an empty list becomes "", which memberIds reads back
        // as no members because the blank token fails toLongOrNull.
        this.members = members.joinToString("~")
        this.resources = resources
    }

    /* fields */
    @PrimaryKey
    var leader: Long = -1

    var name = ""

    // members(long) stored as string separated by tildes (~)
    var members = ""

    /**
     * Null until updateTeam or updateResources runs, and null means shouldSyncTeam always asks the
     * server.
     */
    var creationTime: String? = null

    var resources = RealmList<TeamResourceEntry>()

    // maps names to the team members
    private fun fetchEmployeeNames(realm: Realm): Map<Long, String> {
        // Looks up names for the leader and every member, in that order.
        return EmployeeEntry.mapNamesToPnrs(getLeaderAndMembers(), realm)
    }

    private fun fetchResourceTitles(realm: Realm): Map<Long, String> {
        return ResourceEntry.fetchTitles(realm, resourceIds)
    }

    /**
     * Finds the first resource owned by pnr and returns its name, or null when pnr owns none.
     */
    private fun findOwnedResourceName(this_: TeamEntry, realm: Realm, pnr: Long): String? {
        return this_.resources.find { it.owner == pnr }
            ?.let { ResourceEntry.fetchNameSafe(it.resourceId, realm) }
    }

    /**
     * Returns null when the resource has no owner.
     */
    private fun fetchResourceOwnerName(realm: Realm, x: TeamResourceEntry): String? {
        return x.owner?.let { owner: Long -> EmployeeEntry.fetchNameSafe(owner, realm) }
    }

    fun addResource(resourceId: Long) {
        resources.add(TeamResourceEntry(resourceId))
    }

    /**
     * The leader is not checked, and a team with no members returns true because all() on an empty
     * list is true.
     */
    fun areMembersAuthenticated(): Boolean {
        return memberIds.all { Prefs.isEmployeeAuthenticated(it) }
    }

    /**
     * Reads the most recent time event in the default Realm; nothing limits it to this team.
     */
    fun getActiveBooking(): TimeEventEntry? {
        Realm.getDefaultInstance().use { realm ->
            return realm.fetchMostRecentTimeEvent()
        }
    }

    suspend fun getActiveBookingAwait(): TimeEventEntry? = fetchLatestTimeEventAwait()

    fun getAuthenticatedMembers(): List<Long> {
        // With the permission, only authenticated members are returned; without it, every member
        // is returned. The leader is never included.
        return if (can(Permission.hours_add_member_auth)) memberIds.filter { Prefs.isEmployeeAuthenticated(it) }
        else memberIds
    }

    /**
     * The leader always comes first; a leader also listed in members appears twice.
     */
    fun getLeaderAndMembers(): List<Long> = listOf(leader) + memberIds

    fun hasActiveBooking(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            val active: TimeEventEntry? = realm.fetchMostRecentTimeEvent()
            return active != null
        }
    }

    /**
     * Sets the owner of the first resource matching each vehicle id; vehicles not in the team are
     * ignored, and when two drivers map to one vehicle the one iterated last stays.
     */
    fun mapDriversToResources(driverToVehicle: Map<Long, Long>) {
        driverToVehicle.forEach { (driver: Long, vehicle: Long) ->
            this.resources.find { it.resourceId == vehicle }?.owner = driver
        }
    }

    /**
     * If [member] == true, it means we are removing a worker from the team (and NOT a vehicle)
     */
    fun remove(id: Long, member: Boolean) {
        // For a vehicle, removes the first resource with that id and restamps creationTime through
        // updateResources.
        if (!member) {
            val index = resources.indexOfFirst { it.resourceId == id }
            resources.removeAt(index)
            updateResources(resources)
        } else {
            val newMembers = memberIds.toMutableList()
            // remove() drops only the first occurrence of the id.
            newMembers.remove(id)
            updateTeam(newMembers)
        }
    }

    fun removeFromRealm() {
        // The booking is read before the transaction opens, so the transaction does not depend on
        // it.
        val activeBooking = getActiveBooking()
        // This only reports the main-thread call; the transaction still runs.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            when {
                // If a transaction is already open, nothing is deleted and the working order is
                // not touched.
                realm.isInTransaction -> Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                else -> realm.executeTransaction {
                    // deletes all team entries of this leader
                    realm.where(TeamEntry::class.java)
                        .equalTo("leader", leader)
                        .findAll()
                        .deleteAllFromRealm()
                    // Example: project 7 with working order 3 gives the id "7-3"; the leader and
                    // members are written as its active staff in the same transaction as the
                    // delete.
                    activeBooking?.let {
                        realm.where(WorkingOrderEntry::class.java)
                            .equalTo("id", "${it.project}-${it.wo}")
                            .findFirst()?.let { workingOrder ->
                                workingOrder.setActiveStaff(getLeaderAndMembers())
                            }
                    }
                }
            }
        }
    }

    suspend fun removeFromRealmAwait() {
        val activeBooking = getActiveBookingAwait()
        // The Realm instance is opened, used and closed on the main dispatcher.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeAsync {
                    it.where(TeamEntry::class.java)
                        .equalTo("leader", leader)
                        .findAll()
                        .deleteAllFromRealm()
                }
                // The working-order update happens after the delete is issued, with its own write,
                // not in the same transaction.
                activeBooking?.let {
                    val workingOrder = WorkingOrderEntry.fetchByIdAwait("${it.project}-${it.wo}", realm)
                    if (workingOrder != null) {
                        workingOrder.setActiveStaff(getLeaderAndMembers())
                        workingOrder.insertOrUpdateAwait(realm)
                    }
                }
            }
        }
    }

    fun removeMappings() {
        // Rebuilds each resource from its id alone, which drops every owner mapping, and stamps
        // creationTime.
        updateResources(resources.map { TeamResourceEntry(it.resourceId) }.toRealmList())
    }

    fun saveToRealm() {
        // The write runs inside asyn; the main-thread check below still reports if it ends up on
        // the main thread.
        asyn {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
            }
            Realm.getDefaultInstance().use { realm ->
                when {
                    // The save is skipped, not queued, when a transaction is already open.
                    realm.isInTransaction -> Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                    else -> realm.executeTransaction { it.insertOrUpdate(this@TeamEntry) }
                }
            }
        }
    }

    /**
     * Checks whether we should ask the server to give us the most recent team. If the current device has a team
     * older than 8 hours, we need to grab a fresh one from the server.
     *
     * Conditions:
     *  - there is an active booking
     *  - localTeam has no creationTime
     *  - localTeam is older than 8 hours
     *
     * @return true: if we should check with server, false: nope, don't intervene.
     */
    fun shouldSyncTeam(): Boolean {
        val now = DateTime.now()
        return when {
            // An active booking forces a sync regardless of how new the team is.
            hasActiveBooking() -> true
            // Example: a team created 9 hours ago gives 540 minutes, more than 480, so true;
            // exactly 8 hours gives 480, which is not greater, so false.
            creationTime == null -> true
        // local is older than 8 hours:
            else -> Minutes.minutesBetween(creationTime!!.fromUtcToLocal(), now).isGreaterThan(Hours.EIGHT.toStandardMinutes())
        }
    }

    fun toEmployeeInfoWrapper(realm: Realm): List<TeamInfoItem> {
        val employees = getLeaderAndMembers()
        // getValue needs a name for every pnr in employees; a missing one throws
        // NoSuchElementException.
        val employeeIdToNames: Map<Long, String> = fetchEmployeeNames(realm)
        // Membership in this list sets isAuthenticated for each row.
        val authenticated: List<Long> = getAuthenticatedGroupMembers(employees)
        return employees.map { pnr: Long ->
            TeamInfoItem(id = pnr,
                displayName = employeeIdToNames.getValue(pnr),
                relationName = findOwnedResourceName(this, realm, pnr),
                isAuthenticated = pnr in authenticated)
        }
    }

    fun toVehicleInfoWrapper(realm: Realm): List<TeamInfoItem> {
        val resourceIdToTitle = fetchResourceTitles(realm)
        // Vehicles are never marked authenticated, and getValue needs a title for each resource
        // id.
        return this.resources.map {
            TeamInfoItem(
                id = it.resourceId,
                displayName = resourceIdToTitle.getValue(it.resourceId),
                relationName = fetchResourceOwnerName(realm, it),
                isAuthenticated = false
            )
        }
    }

    /**
     * Replaces the whole list, including owner mappings, and marks the team as freshly updated.
     */
    fun updateResources(newResources: RealmList<TeamResourceEntry>) {
        this.resources = newResources
        val now = DateTime.now()
        creationTime = now.toUtc()
    }

    /**
     * Replaces the members only; the leader and resources stay as they are.
     */
    fun updateTeam(newMembers: List<Long>) {
        this.members = newMembers.joinToString("~")
        val now = DateTime.now()
        creationTime = now.toUtc()

    }

    companion object {

        /**
         * Falls back to a new, unsaved team for Prefs.pnr with no members when none is stored.
         */
        fun fetchTeam(realm: Realm): TeamEntry {
            return realm.where(TeamEntry::class.java)
                .equalTo("leader", Prefs.pnr)
                .firstOrNull(realm)
                ?: TeamEntry(Prefs.pnr)
        }

        /**
         * Same lookup and fallback as fetchTeam, but awaits the query result.
         */
        suspend fun fetchTeamAwait(realm: Realm): TeamEntry {
            return realm.where(TeamEntry::class.java)
                .equalTo("leader", Prefs.pnr)
                .awaitFirst() ?: TeamEntry(Prefs.pnr)
        }

        fun fromJson(json: FuelJson): TeamEntry? {

            // Returns null when the body is not an object, has no "lastTeam" array, or the array
            // is empty.
            return json.objSafe()?.optJSONArray("lastTeam")?.toArrayWithJsonObjects()?.takeIf { it.isNotEmpty() }?.let {
                // The leader always comes from Prefs, never from the response.
                val leader = Prefs.pnr
                val members = mutableListOf<Long>()
                val resources = RealmList<TeamResourceEntry>()
                it.forEach { value ->
                    when {
                        // An entry with both keys counts only as a member, because employeeNo is
                        // checked first.
                        value.has("employeeNo") -> members.add(value.getLong("employeeNo"))
                        value.has("resourceNo") -> resources.add(TeamResourceEntry(value.getLong("resourceNo")))
                        else -> Timber.d("$it does not contain an employee or resource")
                    }
                }
                // creationTime stays null here, so shouldSyncTeam returns true for this team until
                // it is updated.
                TeamEntry(leader, members, resources)
            }
        }
    }
}
