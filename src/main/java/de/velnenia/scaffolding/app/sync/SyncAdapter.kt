/*
 * Runs the app's Android account sync: each call reads which kind of sync was requested, checks
 * that a user is logged in and no other sync is marked as running, then starts the matching
 * download and upload steps, mostly as parallel coroutines. Steps tied to time entries and working
 * orders run one after another on the sync thread, and every launched task is awaited before
 * permissions are rechecked. Afterwards the finish callbacks registered in the companion run,
 * whatever the outcome. The shared Prefs.syncing flag is set on start and cleared on finish or
 * cancel, and observers are told through local broadcasts and content URI notifications.
 */
package de.velnenia.scaffolding.app.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesRepository
import de.velnenia.scaffolding.app.features.availableActions.AvailableActionsRepository
import de.velnenia.scaffolding.app.features.contactEvent.ContactEventRepository
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.entitystatus.EntityStatusRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.MatrixMeasurementRepository
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.user.UserRepository
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canSyncAddresses
import de.velnenia.scaffolding.app.network.canSyncContactPersons
import de.velnenia.scaffolding.app.network.canSyncCustomers
import de.velnenia.scaffolding.app.network.canSyncSchemasForWorkingOrders
import de.velnenia.scaffolding.app.network.canSyncSuppliers
import de.velnenia.scaffolding.app.network.downloadAndPersistResources
import de.velnenia.scaffolding.app.network.downloadPersistWorkingOrders
import de.velnenia.scaffolding.app.network.projects.ProjectSync
import de.velnenia.scaffolding.app.network.shouldSyncTeam
import de.velnenia.scaffolding.app.network.syncContactPersons
import de.velnenia.scaffolding.app.network.syncProfilePictures
import de.velnenia.scaffolding.app.network.syncSecurityBoxes
import de.velnenia.scaffolding.app.network.syncVehicleStates
import de.velnenia.scaffolding.app.network.uploadTimeTrackEvents
import de.velnenia.scaffolding.app.network.invoices.canSyncTaxValues
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.ui.hoursoverview.network.TimeEventParams
import de.velnenia.scaffolding.app.ui.hoursoverview.network.TimeEventType
import de.velnenia.scaffolding.app.ui.hoursoverview.network.downloadHoursFrom
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.Sync
import de.velnenia.scaffolding.app.utilities.checkForNewPermissions
import de.velnenia.scaffolding.app.utilities.currentMonth
import de.velnenia.scaffolding.app.utilities.currentYear
import de.velnenia.scaffolding.app.utilities.getFirstAndLastDayOfMonth
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.derror
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import org.json.JSONException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import libs.kodatimes.now
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.error.ClosedScopeException
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Koin scope component whose repositories are injected lazily from the given scope, and whose sync
 * tasks are launched in the injected coroutineScope rather than as children of the blocking call
 * in onPerformSync.
 */
@Suppress("DeferredIsResult", "TooManyFunctions")
class SyncAdapter(context: Context, private val coroutineScope: CoroutineScope, override val scope: Scope) : AbstractThreadedSyncAdapter(context, true), KoinScopeComponent {
    companion object {
        /**
         * Shared by every adapter instance because it lives in the companion; entries are only
         * ever appended here, so an action registered twice also runs twice.
         */
        internal val syncFinishedActions = mutableListOf<Action>()

        internal suspend fun fireSyncFinishedActions(context: Context, type: SyncType) {
            // Actions flagged async run first on the IO dispatcher, and only after all of them
            // return do the others run on Main. Each is kept only if its own type's should(type)
            // is true, so an action registered for All runs after every sync. One registered for
            // TimeEntries runs after a TimeEntries sync but not after an All sync, because
            // should(All) on TimeEntries compares neither ordinal to TimeEntries.
            val (async, sync) = syncFinishedActions.partition { it.async == true }

            withContext(Dispatchers.IO) { async.filter { it.type.should(type) }.forEach { it.block(context) } }
            withContext(Dispatchers.Main) { sync.filter { it.type.should(type) }.forEach { it.block(context) } }
        }

        /**
         * Register functions that should be executed when the synchronization finished
         *
         * @param async functions that should not run on the main thread
         * @param block function
         */
        fun registerOnSyncFinished(async: Boolean, type: SyncType = SyncType.All, block: ((Context) -> Unit)) {
            // Nothing is deduplicated; the action is picked up by the next fireSyncFinishedActions
            // call.
            syncFinishedActions.add(Action(async, type, block))
        }
    }

    // function with information about the type of synchronisation
    data class Action(val async: Boolean, val type: SyncType = SyncType.All, val block: (Context) -> Unit)

    /**
     * Resolved from the Koin scope on first access; if that scope is already closed the access
     * throws ClosedScopeException, which onPerformSync logs as an error.
     */
    internal val filesRepository: FilesRepository by inject()
    internal val updateNotesRepository: UpdateNotesRepository by inject()
    internal val labelRepository: LabelRepository by inject()
    internal val userRepository: UserRepository by inject()
    internal val documentRepository: DocumentRepository by inject()
    internal val matrixMeasurementRepository: MatrixMeasurementRepository by inject()
    internal val projectRepository: ProjectRepository by inject()
    internal val entityStatusRepository: EntityStatusRepository by inject()
    internal val availableActionsRepository: AvailableActionsRepository by inject()
    internal val oversizesRepository: OversizesRepository by inject()
    private val contactEventRepository: ContactEventRepository by inject()

    /**
     * The Prefs.syncing check keeps a second sync from starting while another has marked itself
     * running.
     */
    private fun canPerformSync(adapter: SyncAdapter): Boolean = isLoginVerified(adapter) && !Prefs.syncing

    private fun isLoginVerified(adapter: SyncAdapter): Boolean {
        // A pnr of -1 is treated as "no user", even when loginVerified is set.
        val result = Prefs.loginVerified && Prefs.pnr != -1L

        if (!result) logger().w("SyncAdapter was called without being logged in!")
        return result
    }

    /**
     * The most important function for performing the synchronization. Will sync all, documents, working orders or times.
     * Can be restricted. Also will exit  early when the sync should not be performed.
     *
     * @param account
     * @param bundle
     * @param authority
     * @param provider
     * @param syncResult
     */
    override fun onPerformSync(account: Account, bundle: Bundle, authority: String, provider: ContentProviderClient, syncResult: SyncResult) {
        // Read before the guard, so a malformed type value throws even when the sync would be
        // skipped.
        val type = readSyncType(bundle)

        logger().d("Started onPerformSync()")

        if (!canPerformSync(this)) {
            Prefs.syncing = false
            logger().d("Sync got skipped")
        } else {
            try {
                // runBlocking holds the sync thread until the block, including every awaited task
                // and the finish callbacks, has completed.
                runBlocking(coroutineScope.coroutineContext + Dispatchers.Default) {
                    try {
                        markSyncStarted(this@SyncAdapter)

                        // Collects tasks started in adapter.coroutineScope; they are not children
                        // of this block, so awaitAll below is what makes the block wait for them.
                        val tasks = mutableListOf<Deferred<*>>()

                        // will execute all synchronization tasks
                        executeSynchronization(this@SyncAdapter, type, bundle, tasks)

                        // Fails on the first task that throws; JSON, cancellation and closed-scope
                        // errors are handled below, while other exceptions leave onPerformSync
                        // once the finally blocks have run.
                        tasks.awaitAll()

                        // Reached only when every task has finished without throwing.
                        checkForNewPermissions(this@SyncAdapter)
                    } catch (exception: JSONException) {
                        logger().w("Received bad JSON: $exception")
                    } catch (exception: CancellationException) {
                        logger().d("SyncAdapter got cancelled: $exception")
                    } catch (exception: ClosedScopeException) {
                        derror(RuntimeException("Tried accessing scope but was closed", exception))
                    } finally {
                        // NonCancellable lets the finish callbacks run even when the sync was
                        // cancelled or failed.
                        withContext(NonCancellable) { fireSyncFinishedActions(context, type) }
                    }
                }
            } catch (e: InterruptedException) {
                logger().d("Sync got interrupted")
            } catch (e: CancellationException) {
                logger().d("Sync got cancelled")
            } finally {
                // Runs whenever the guard passed, on success or failure, so the flag is cleared
                // and the timestamp, broadcast and URI notifications always follow a started sync.
                Prefs.syncing = false
                Prefs.lastSyncTimestamp = now()
                this.context.sendLocalBroadcast(Intent(BroadcastIntents.SyncFinished))
                notifyContentChanged(this)

                logger().d("Finished onPerformSync()")
            }
        }
    }

    /**
     * Order matters: for All, syncIfAll's coroutineScope finishes its whole batch before the
     * vehicle, profile picture and contact event tasks are launched, and syncDependent then runs
     * inline while those tasks are still in flight.
     */
    private suspend fun executeSynchronization(adapter: SyncAdapter, type: SyncType, bundle: Bundle, tasks: MutableList<Deferred<*>>) {
        logger().i("Executing sync for $type")

        // Projects for an All sync come from projectSyncStep inside syncIfAll, and only when
        // canSyncProjects is true; ForcedProjects launches ProjectSync directly without that
        // check.
        if (type == SyncType.All) syncIfAll(tasks, adapter)
        else if (type == SyncType.ForcedProjects) tasks.add(adapter.coroutineScope.async { ProjectSync.INSTANCE.sync() })

        // Sync resources when the given type is All or Vehicles
        executeIf(type, tasks, adapter, SyncType.Vehicles) {
            // The RESOURCES state is marked running before the download and then set from the
            // response.
            SyncState.markAsRunning(SyncStateKey.RESOURCES)
            val response = downloadAndPersistResources()
            SyncState.markBasedOnResponse(SyncStateKey.RESOURCES, response)
        }

        // Sync own profile picture when the given type is All or OwnProfilePicture
        executeIf(type, tasks, adapter, SyncType.OwnProfilePicture) {
            // Uses the logged-in user's pnr, so only that user's picture is requested.
            syncProfilePictures(adapter.context, adapter.filesRepository, Prefs.pnr)
        }

        // Contact event sync is launched only with at least one of the four contact event
        // permissions below.
        syncContactEvents(type, adapter, tasks)

        // Not added to tasks: it suspends here until its uploads and downloads are done.
        syncDependent(type, bundle, adapter)
    }


    /**
     * Launches block only when the sync type is All or equals other; e.g. a Vehicles sync runs the
     * Vehicles block, and a TimeEntries sync does not.
     */
    private suspend fun executeIf(type: SyncType, tasks: MutableList<Deferred<*>>, adapter: SyncAdapter, other: SyncType, block: suspend () -> Unit) {
        if (type.should(other)) tasks.add(adapter.coroutineScope.async { block() })
    }

    private suspend fun syncContactEvents(type: SyncType, adapter: SyncAdapter, tasks: MutableList<Deferred<*>>) {
        // Any one of the create, delete, edit or view permissions is enough.
        if (can(Permission.adm_contact_event_create)
            || can(Permission.adm_contact_event_delete)
            || can(Permission.adm_contact_event_edit)
            || can(Permission.adm_contact_event_view)
        ) {
            executeIf(type, tasks, adapter, SyncType.ContactEvents) {
                adapter.contactEventRepository.syncEvents()
            }
        }
    }


    private suspend fun syncDependent(type: SyncType, bundle: Bundle, adapter: SyncAdapter) {
        if (type.should(SyncType.TimeEntries)) {
            // Local time events are uploaded before working orders and the hours of the month are
            // fetched.
            val result = uploadTimeTrackEvents()

            if (result.uploadedAnything) {
                // With three uploaded events this is false and the multiple-events broadcast is
                // sent; with one event the single-event broadcast carries that event's team, state
                // and standalone-travel flag.
                val exactlyOne = result.events.size < 2

                if (result.uploadedAnything && !exactlyOne)
                    adapter.context.sendLocalBroadcast(Intent(BroadcastIntents.UploadedMultipleEvents))
                else if (result.uploadedAnything && exactlyOne) {
                    val event = result.events[0]

                    adapter.context.sendLocalBroadcast(Intent(BroadcastIntents.UploadedSingleEvent).apply {
                        putExtra("team", event.employeesList.toLongArray())
                        putExtra("state", event.stateEnum)
                        putExtra("isStandaloneTravel", event.isStandaloneTravel)
                    })
                }
            }
        }

        // Runs for WorkingOrders or All, between the time upload and the hours download.
        syncWorkingOrders(type, adapter)

        if (type.should(SyncType.TimeEntries)) {
            SyncState.markAsRunning(SyncStateKey.HOURS)

            // Vehicle states are synced only for users allowed to add driver logbook entries.
            if (can(Permission.hours_add_driver_logbook)) syncVehicleStates()

            // Values missing from the bundle default to the current month, the current year and
            // the logged-in user; a bundle with only HoursMonth set to 3 loads March of the
            // current year for that user.
            val month = bundle.getInt(Sync.HoursMonth, currentMonth)
            val year = bundle.getInt(Sync.HoursYear, currentYear)
            val employeePnr = bundle.getLong(Sync.HoursEmployee, Prefs.pnr)
            val (firstDay, lastDay) = getFirstAndLastDayOfMonth(year, month)

            // Both event kinds are requested for the whole month, from its first to its last day.
            val params = TimeEventParams(employeePnr, TimeEventType.Both, firstDay, lastDay)

            val result = downloadHoursFrom(params)

            // The HOURS state stays running until this call sets it from the download result.
            SyncState.markBasedOnResponse(SyncStateKey.HOURS, result)
        }
    }

    private suspend fun syncWorkingOrders(type: SyncType, adapter: SyncAdapter) {
        // Called inline, so syncDependent waits for the working order download before the hours
        // step.
        if (type.should(SyncType.WorkingOrders)) downloadPersistWorkingOrders(adapter)
    }

    /**
     * Will execute all synchronization functions in parallel.
     *
     * @param tasks where all the running tasks should be placed inside
     * @param adapter the caller adapter
     */
    private suspend fun syncIfAll(tasks: MutableList<Deferred<*>>, adapter: SyncAdapter): Unit = coroutineScope {
        tasks.add(async { syncIfAllStep1() })

        tasks.add(async { adapter.postVersionAndLogging() })

        tasks.add(async { adapter.checkUpdateNotes() })

        // Called inline rather than in async, so the launches below start only after the security
        // boxes sync returns.
        if (can(Permission.adm_secbox)) syncSecurityBoxes()

        tasks.add(async { adapter.updateCheckStep() })

        // Each sync block receives the async's own CoroutineScope as its argument.
        tasks.add(async { ProfilePictureSyncBlock(adapter)(this) })

        tasks.add(async { PermissionSyncBlock()(this) })

        tasks.add(async { TaskSyncBlock(adapter)(this) })

        tasks.add(async { CodeSyncBlock()(this) })

        tasks.add(async { BusinessUnitSyncBlock()(this) })

        // Each gated step below is launched only when its permission or can-sync check is true
        // when this line runs.
        if (can(Permission.adm_standalone_travel))  tasks.add(async { adapter.syncIfAllStep10() })

        if (can(Permission.tab_quotation_requests)) tasks.add(async { adapter.syncIfAllStep11() })

        if (adapter.canSyncCustomers()) tasks.add(async { syncIfAllStep12() })

        if (adapter.canSyncSuppliers()) tasks.add(async { syncIfAllStep13() })

        if (adapter.canSyncAddresses()) tasks.add(async { syncIfAllStep14() })

        // Also inline: later launches wait until contact persons are synced.
        if (adapter.canSyncContactPersons()) syncContactPersons()

        tasks.add(async { syncIfAllStep15() })

        if (adapter.canSyncTaxValues()) tasks.add(async { fetchTaxValuesSync() })

        if (ProjectSync.INSTANCE.canSyncProjects()) tasks.add(async { projectSyncStep() })

        if (adapter.shouldSyncTeam()) tasks.add(async { teamSyncStep() })

        if (adapter.canSyncSchemasForWorkingOrders()) tasks.add(async { adapter.documentSchemasSyncStep() })

        tasks.add(async { adapter.syncLabels() })

        tasks.add(async { workingOrderFiltersSyncStep() })

        tasks.add(async { adapter.syncEntityStatus() })

        tasks.add(async { adapter.availableActionsSyncStep() })

        tasks.add(async { adapter.syncOversizesStates() })

        tasks.add(async { adapter.workflowAutomationSyncStep() })

        tasks.add(async { adapter.defaultDocumentSyncStep() })

        if (can(Permission.user_web_view)) tasks.add(async { adapter.syncUserWeblinks() })

        if (can(Permission.matrix_measurement)) tasks.add(async { adapter.syncAvailableAccessories() })

        tasks.add(async { adapter.workingOrderColorSyncStep() })

        tasks.add(async { adapter.uploadUnsyncedPhotos() })
    }

    /**
     * Notifies the observers of working orders, times and projects about changes.
     *
     * @param adapter SyncAdapter instance that is used for retrieving the context
     */
    private fun notifyContentChanged(adapter: SyncAdapter) {
        // Only the working order, time and project URIs are notified, after every sync that passed
        // the guard.
        val context = adapter.context

        context.notifyChange(Contract.WorkingOrderUri)
        context.notifyChange(Contract.TimeUri)
        context.notifyChange(Contract.ProjectsUri)
    }

    private fun markSyncStarted(adapter: SyncAdapter) {
        // Set before any task is launched, so a sync requested meanwhile is turned away by
        // canPerformSync.
        Prefs.syncing = true
        adapter.context.sendLocalBroadcast(Intent(BroadcastIntents.SyncStarted))
        // Analytics keys are refreshed at the start of each sync.
        Analytics.setKeys()
    }

    private fun readSyncType(bundle: Bundle): SyncType {
        return if (bundle.containsKey(BroadcastIntents.SyncType)) {
            // The bundle stores the enum ordinal; 4 selects TimeEntries, a value outside 0 to 9
            // throws, and reordering the constants changes what stored numbers mean.
            val number = bundle.getInt(BroadcastIntents.SyncType)
            SyncType.values()[number]
        } else SyncType.All
    }

    /**
     * Only logs, as does onDestroyed below.
     */
    fun onCreated() {
        Timber.i("Created SyncAdapter")
    }

    fun onDestroyed() {
        Timber.i("Cleaning up SyncAdapter")
    }

    /**
     * Clearing the flag on cancel keeps the next sync from being blocked by canPerformSync.
     */
    override fun onSyncCanceled() {
        super.onSyncCanceled()
        Timber.i("OnSyncCanceled")

        Prefs.syncing = false
    }

    /**
     * Same reset for a cancel aimed at a specific sync thread.
     */
    override fun onSyncCanceled(thread: Thread?) {
        super.onSyncCanceled(thread)
        Timber.i("OnSyncCanceled with $thread")

        Prefs.syncing = false
    }

    // tags the log with the simple name of the receiver's static type
    private inline fun <reified T : Any> T.logger(): Timber.Tree = Timber.tag(T::class.java.simpleName)

    /**
     * Contains the different ways we want to synchronize data.
     *
     */
    enum class SyncType {
        /**
         * Will synchronize everything with the server.
         */
        All,

        /**
         * Will only synchronize documentation related things.
         */
        Documentation,

        /**
         * Will only sync the working orders.
         */
        WorkingOrders,

        /**
         * Will only sync orders related entities.
         */
        WorkingOrderResources,

        /**
         * Will only synchronize the working times.
         */
        TimeEntries,

        /**
         * Will only sync the status of a single working order.
         */
        SingleStates,

        /**
         * Will only perform the synchronization for the profile picture.
         */
        OwnProfilePicture,

        /**
         * Will force projects sync even when project feature is disabled.
         */
        ForcedProjects,

        /**
         * Synchronize only vehicles.
         */
        Vehicles,

        /**
         * Synchronize only contact event.
         */
        ContactEvents;

        // True when this type is All or equals the given type, so All.should(Vehicles) and
        // Vehicles.should(Vehicles) are true, while Vehicles.should(All) is false.
        fun should(type: SyncType) = ordinal == All.ordinal || ordinal == type.ordinal
    }
}
