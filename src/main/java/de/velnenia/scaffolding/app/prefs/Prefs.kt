/*
 * Wraps the app's two shared-preference stores, VeroApp's prefs and principalPrefs, in typed
 * properties and helpers, so callers never handle keys or encodings themselves. Each property
 * converts on every access: enums go through ordinals or names, lists and pairs are joined into
 * delimited text, and sentinels such as -1 or empty text stand for null. Nothing is cached, so
 * each getter reads the store again. Entries in principalPrefs survive clearForLogout unless it is
 * told to clear everything. The listed Keys in preservedKeys also survive when the user holds
 * user_keep_prefs. The day-start value is a small state machine shared by several functions.
 */
package de.velnenia.scaffolding.app.prefs

import android.content.Context
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.extensions.hasGpsHardware
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.putBoolean
import de.velnenia.scaffolding.app.utilities.extensions.putInt
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.VeroApp.Companion.context
import de.velnenia.scaffolding.app.VeroApp.Companion.prefs
import de.velnenia.scaffolding.app.VeroApp.Companion.principalPrefs
import de.velnenia.scaffolding.app.database.LiveTickerEventType
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.ResourceState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog.SortType
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FilterableWorkingOrderFilterData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ProjectType
import de.velnenia.scaffolding.app.ui.invoices.InvoiceFilter
import de.velnenia.scaffolding.app.ui.preplannigboard.ViewMode
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.getCurrentMonth
import de.velnenia.scaffolding.app.utilities.getCurrentYear
import de.velnenia.scaffolding.app.utilities.getNowUtc
import de.velnenia.scaffolding.app.utilities.isToday
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.addToMap
import de.velnenia.scaffolding.app.utilities.extensions.addToPairList
import de.velnenia.scaffolding.app.utilities.extensions.dateTimeLiveData
import de.velnenia.scaffolding.app.utilities.extensions.getDateTime
import de.velnenia.scaffolding.app.utilities.extensions.getLongList
import de.velnenia.scaffolding.app.utilities.extensions.getMap
import de.velnenia.scaffolding.app.utilities.extensions.getPairs
import de.velnenia.scaffolding.app.utilities.extensions.putDateTime
import de.velnenia.scaffolding.app.utilities.extensions.putDateTimeToUtc
import de.velnenia.scaffolding.app.utilities.extensions.putEnum
import de.velnenia.scaffolding.app.utilities.extensions.putList
import de.velnenia.scaffolding.app.utilities.extensions.putLong
import de.velnenia.scaffolding.app.utilities.extensions.putString
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.extensions.toUriOrNull
import libs.kodatimes.now
import livedata.toLiveData
import timber.log.Timber
import app.measure2.AnnotationConfig
import org.joda.time.DateTime

/**
 * Writes the same key that isGpsEnabledInPrefs reads, so a stored false turns GPS off even on
 * devices with GPS hardware.
 */
fun setGpsPreferenceInPrefs(enabled: Boolean) {
    VeroApp.prefs.putBoolean(Prefs.Keys.GPS, enabled)
}

/**
 * GPS counts as enabled only when the device has GPS hardware. With no stored choice the
 * preference defaults to on, so a device with hardware reads true until the user turns it off.
 */
fun isGpsEnabledInPrefs(context: Context): Boolean {
    return context.hasGpsHardware() &&
            VeroApp.prefs.getBoolean(Prefs.Keys.GPS, true)
}

/**
 * Stores the setting's ordinal instead of a boolean, so a third state, Unset, can exist until the
 * user makes a choice.
 */
fun enableSplitViewInPrefs(enabled: Boolean) {
    val setting = if (enabled) {
        SplitViewSetting.Enabled
    } else {
        SplitViewSetting.Disabled
    }
    VeroApp.prefs.putInt(Prefs.Keys.SPLIT_VIEW, setting.ordinal)
}

/**
 * Reads the stored ordinal and falls back to Unset when nothing was written. In that case the
 * device type decides: tablets get split view by default and phones do not. A stored ordinal
 * outside the enum's range throws.
 */
fun isSplitViewEnabledInPrefs(context: Context): Boolean =
    when (SplitViewSetting.values().get(
        VeroApp.prefs.getInt(Prefs.Keys.SPLIT_VIEW, SplitViewSetting.Unset.ordinal)
    )) {
        SplitViewSetting.Enabled    -> true
        SplitViewSetting.Disabled   -> false
        SplitViewSetting.Unset      -> context.isTablet()
    }

/**
 * True when the list holds any of the contents that coveredBySet returns for the given preference,
 * not only the preference itself.
 */
fun List<WorkingOrderContent>.containsPref(contentPref: WorkingOrderContent): Boolean =
    contentPref.coveredBySet().any { it in this }

/**
 * Has no instance state: everything lives in the companion object and reads or writes the stores
 * on each access.
 */
class Prefs {
    companion object {
        /**
         * Returned by pnr when nothing is stored; employeeFilterHoursOverview falls back to pnr,
         * so it inherits this value too.
         */
        const val UnsetPnr = -1L
        /**
         * Separator used by scannedInMembersForAuthentication.
         */
        const val DELIMITER = "~"

        /**
         * Uses the stored day start only while one exists and has not been consumed; otherwise it
         * uses the current time. The parse is safe here because an unconsumed value never carries
         * the trailing marker that parseDayStarted strips.
         */
        val dayStartedTimeOrCurrent: DateTime
            get() = if (isDayStartedTimeConsumed || !hasDayStartedTime())
                DateTime.now()
            else
                DateTime.parse(dayStartedRaw)

        var pnr: Long
            get() = prefs.getLong("", UnsetPnr)
            set(value) = prefs.putLong("", value)

        var shouldObserveWoProjectSync: Boolean
            get() = prefs.getBoolean("shouldObserveWoProjectSync", true)
            set(value) = prefs.putBoolean("shouldObserveWoProjectSync", value)

        /**
         * Stored as the enum ordinal, and the first ViewMode constant is used when nothing is
         * stored. Reordering the enum changes what existing stored values mean.
         */
        var preplanningBoardViewMode: ViewMode
            get() {
                val mode = prefs.getInt("PreplanningBoardViewMode", 0)
                return ViewMode.values()[mode]
            }
            set(value) = prefs.putInt("PreplanningBoardViewMode", value.ordinal)

        /**
         * Stored by name, so a renamed or removed constant falls back to DEFAULT_ASCENDING instead
         * of throwing.
         */
        var projectSortType: SortType
            get() {
                val default = SortType.DEFAULT_ASCENDING
                val name = prefs.getString("projectSortType", default.name)!!
                return SortType.values().find { it.name == name } ?: default
            }
            set(value) = prefs.putEnum("projectSortType", value)

        var onlyShowActiveProjects: Boolean
            get() = prefs.getBoolean("onlyShowActiveProjects", false)
            set(value) = prefs.putBoolean("onlyShowActiveProjects", value)

        /**
         * Decides on each read from syncInterval. Manual never syncs and Automatic always does.
         * Delayed syncs only when no sync was ever recorded or the interval has passed since
         * lastSyncTimestamp. Example: a 30-minute interval with the last sync 10 minutes ago puts
         * the next timestamp 20 minutes ahead, so the result is false. The result is logged at
         * error level on every read.
         */
        val shouldSyncAutomatically: Boolean
            get() {
                fun getReturnValueForDelayedSync(): Boolean {
                    val nextTimestamp = lastSyncTimestamp?.plusMinutes(syncInterval.intervalMinutes)
                    return nextTimestamp?.isBeforeNow ?: true
                }

                return when (syncInterval) {
                    is SyncInterval.Manual -> false
                    is SyncInterval.Automatic -> true
                    is SyncInterval.Delayed -> getReturnValueForDelayedSync()
                }.also { Timber.e("ShouldSyncAutomatically: $it") }
            }

        /**
         * Stored as space-separated Permission names. Empty text reads as an empty set, and names
         * no longer in the enum are dropped instead of throwing. Duplicates collapse because the
         * result is a set.
         */
        var nextPermissions: Set<Permission>
            get() {
                val nextPerms = prefs.getString("NextPermissions", "")!!

                return when {
                    nextPerms.isEmpty() -> emptySet()
                    else -> nextPerms.split(" ").mapNotNull {
                        try {
                            Permission.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }.toSet()
                }
            }
            set(value) = prefs.putString("NextPermissions", value.joinToString(" "))

        /**
         * Uses the same encoding as nextPermissions under its own key.
         */
        var permissions: Set<Permission>
            get() {
                val permissions = prefs.getString("Permissions", "")!!

                return when {
                    permissions.isEmpty() -> emptySet()
                    else -> permissions.split(" ").mapNotNull {
                        try {
                            Permission.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }.toSet()
                }
            }
            set(value) = prefs.putString("Permissions", value.joinToString(" "))

        var loginVerified: Boolean
            get() = prefs.getBoolean("LoginVerified", false)
            set(value) = prefs.putBoolean("LoginVerified", value)

        /**
         * Kept in principalPrefs, which clearForLogout wipes only when asked to clear everything.
         */
        var principal: String
            get() = principalPrefs.getString("Principal", "")!!
            set(value) = principalPrefs.putString("Principal", value)

        var loginAfterLogout: String
            get() = prefs.getString("LoginAfterLogout", "")!!
            set(value) = prefs.putString("LoginAfterLogout", value)

        /**
         * Null when nothing is stored; shouldSyncAutomatically treats that as due for a sync in
         * Delayed mode.
         */
        var lastSyncTimestamp: DateTime?
            get() = prefs.getDateTime("lastSyncTimestamp")
            set(value) = prefs.putDateTime("lastSyncTimestamp", value)

        /**
         * Stored apart from lastSyncTimestamp and not read by the sync decision in this object.
         */
        var lastProjectSyncTimeStamp: DateTime?
            get() = prefs.getDateTime("lastProjectSync")
            set(value) = prefs.putDateTime("lastProjectSync", value)

        /**
         * The getter returns a LiveData backed by the stored value. The setter is private and
         * stores only the LiveData's current value, converted to UTC, so callers go through
         * updateLastSyncDos.
         */
        var lastSyncDOS: LiveData<DateTime>
            get() = prefs.dateTimeLiveData("lastSyncDOS", null)
            private set(value) = prefs.putDateTimeToUtc("lastSyncDOS", value.value)

        /**
         * Wraps the current time in a LiveData only so it can pass through the setter.
         */
        fun updateLastSyncDos() {
            lastSyncDOS = now().toLiveData()
        }

        /**
         * Ordinal encoding, with the first TabPermissions constant as the default.
         */
        var lastWorkingOrderFilter: TabPermissions
            get() {
                val value = prefs.getInt("LastWorkingOrderFilter", 0)
                return TabPermissions.values()[value]
            }
            set(value) = prefs.putInt("LastWorkingOrderFilter", value.ordinal)

        /**
         * Both overloads write year before month, and invoiceDateFilter reads the two back
         * together.
         */
        fun setInvoiceFilter(year: Int, month: Int) {
            invoiceYear = year
            invoiceMonth = month
        }

        fun setInvoiceFilter(monthYear: MonthYear) {
            invoiceYear = monthYear.year
            invoiceMonth = monthYear.month
        }

        /**
         * With no stored value, month and year default to the current ones at read time. The
         * invoice filter therefore follows the calendar until it is set explicitly.
         */
        private var invoiceMonth: Int
            get() = prefs.getInt("InvoiceMonth", getCurrentMonth())
            set(value) = prefs.putInt("InvoiceMonth", value)

        private var invoiceYear: Int
            get() = prefs.getInt("InvoiceYear", getCurrentYear())
            set(value) = prefs.putInt("InvoiceYear", value)

        val invoiceDateFilter
            get() = InvoiceFilter(invoiceYear, invoiceMonth)

        /**
         * A missing or null entry falls back to the default from FilterableWorkingOrderFilterData;
         * the to-date filter below works the same way.
         */
        var workingOrderFromDateFilter: String
            get() = prefs.getString("WorkingOrderFromDateFilter", null)
                    ?: FilterableWorkingOrderFilterData.DEFAULT_FROM_DATE
            set(value) = prefs.putString("WorkingOrderFromDateFilter", value)

        var workingOrderToDateFilter: String
            get() = prefs.getString("WorkingOrderToDateFilter", null)
                    ?: FilterableWorkingOrderFilterData.DEFAULT_TO_DATE
            set(value) = prefs.putString("WorkingOrderToDateFilter", value)

        /**
         * This property and the URL properties below live in principalPrefs, so a plain logout
         * keeps them.
         */
        var externalUrl: String
            get() = principalPrefs.getString("ExternalUrl", "")!!
            set(value) = principalPrefs.putString("ExternalUrl", value)

        // The servers besides the tenant's: registration, new portals, crash reports, update check and
        // notes, manuals, usage logging.
        var registrationUrl: String
            get() = principalPrefs.getString("RegistrationUrl", "https://api.scaffold-service.example/index.php/")!!
            set(value) = principalPrefs.putString("RegistrationUrl", value)

        var portalUrl: String
            get() = principalPrefs.getString("PortalUrl", "https://api.company.example/index.php/")!!
            set(value) = principalPrefs.putString("PortalUrl", value)

        var feedbackUrl: String
            get() = principalPrefs.getString("FeedbackUrl", "https://api.feedback.example/index.php/")!!
            set(value) = principalPrefs.putString("FeedbackUrl", value)

        var updateUrl: String
            get() = principalPrefs.getString("UpdateUrl", "https://api.vendor.example/index.php/")!!
            set(value) = principalPrefs.putString("UpdateUrl", value)

        var updateNotesUrl: String
            get() = principalPrefs.getString("UpdateNotesUrl", "https://api.backend.example/index.php/")!!
            set(value) = principalPrefs.putString("UpdateNotesUrl", value)

        var manualsUrl: String
            get() = principalPrefs.getString("ManualsUrl", "https://api.manuals.example/index.php/")!!
            set(value) = principalPrefs.putString("ManualsUrl", value)

        var loggingUrl: String
            get() = principalPrefs.getString("LoggingUrl", "https://api.sitetools.example/index.php/")!!
            set(value) = principalPrefs.putString("LoggingUrl", value)

        /**
         * Holds the day start as text. It is empty when there is none, the timestamp alone while
         * unconsumed, and the timestamp followed by '_' once consumed. setDayStarted,
         * saveDayStartedState, getDayStarted and resolveDayStartedTime all write it.
         */
        private var dayStartedRaw: String
            get() = prefs.getString("ClickedWorkStart", "")!!
            set(value) = prefs.putString("ClickedWorkStart", value)

        /**
         * Also in principalPrefs, so this flag and hasSentFirstOpenEvent survive a normal logout.
         */
        var hasSeenHelp: Boolean
            get() = principalPrefs.getBoolean("HasSeenHelp", false)
            set(value) = principalPrefs.putBoolean("HasSeenHelp", value)

        var hasSentFirstOpenEvent: Boolean
            get() = principalPrefs.getBoolean("hasSentFirstOpenEvent", false)
            set(value) = principalPrefs.putBoolean("hasSentFirstOpenEvent", value)

        /**
         * Kept in prefs and not in preservedKeys, so clearForLogout removes it, unlike the help
         * flags in principalPrefs.
         */
        var hasSeenInitialVirtualAssistant: Boolean
            get() = prefs.getBoolean("initialVirtualAssistant", false)
            set(value) = prefs.putBoolean("initialVirtualAssistant", value)

        /**
         * The tap-target flags default to false and live in prefs, so they reset on logout.
         */
        var hasSeenWoStateIndicatorTapTarget: Boolean
            get() = prefs.getBoolean("hasSeenWoStateIndicatorTapTarget", false)
            set(value) = prefs.putBoolean("hasSeenWoStateIndicatorTapTarget", value)

        var hasSeenWoActionModeTapTarget: Boolean
            get() = prefs.getBoolean("hasSeenWoActionModeTapTarget", false)
            set(value) = prefs.putBoolean("hasSeenWoActionModeTapTarget", value)

        var hasSeenMediaRowTapTarget: Boolean
            get() = prefs.getBoolean("hasSeenMediaRowTapTarget", false)
            set(value) = prefs.putBoolean("hasSeenMediaRowTapTarget", value)

        var hasSeenWoLongPressTapTarget: Boolean
            get() = prefs.getBoolean("hasSeenWoLongPressTapTarget", false)
            set(value) = prefs.putBoolean("hasSeenWoLongPressTapTarget", value)

        var hasSeenPunchClockTapTarget: Boolean
            get() = prefs.getBoolean("hasSeenPunchClockTapTarget", false)
            set(value) = prefs.putBoolean("hasSeenPunchClockTapTarget", value)

        /**
         * One-way flag: setting it to false throws a RuntimeException, so it can only go from
         * false to true.
         */
        var seenNavigationDrawer: Boolean
            get() = prefs.getBoolean("SeenNavigationDrawer", false)
            set(value) {
                if (!value) throw RuntimeException("Navigation drawer can not be unseen!")
                prefs.putBoolean("SeenNavigationDrawer", value)
            }

        /**
         * Empty text also counts as consumed, so a missing day start is treated the same as one
         * already used.
         */
        val isDayStartedTimeConsumed: Boolean
            get() = dayStartedRaw.contains('_') || dayStartedRaw.isEmpty()

        var cacheCustomerAndProject: Boolean
            get() = prefs.getBoolean("ShouldCacheCustomerProject", false)
            set(value) = prefs.putBoolean("ShouldCacheCustomerProject", value)

        var cachedCustomer: String
            get() = prefs.getString("CachedCustomer", "")!!
            set(value) = prefs.putString("CachedCustomer", value)

        /**
         * -1 means no project is cached.
         */
        var cachedProject: Long
            get() = prefs.getLong("CachedProject", -1)
            set(value) = prefs.putLong("CachedProject", value)

        /**
         * True for consumed and unconsumed values alike, unlike isDayStartedTimeConsumed.
         */
        fun hasDayStartedTime() = dayStartedRaw.isNotEmpty()

        /**
         * Clears the day start entirely: because the flag is false, saveDayStartedState writes the
         * empty text as it is.
         */
        fun resetDayStartedTime() {
            val savedTimeState = Pair(false, "")
            saveDayStartedState(savedTimeState)
        }

        /**
         * With the default taskContentOrder, which holds only TaskTitle, this is false. It becomes
         * true once two or more entries are stored.
         */
        fun shouldShowFullTaskWithTitleName(): Boolean = taskContentOrder.size >= 2

        var uploadingPhotos: Boolean
            get() = prefs.getBoolean("UploadingPhotos", false)
            set(value) = prefs.putBoolean("UploadingPhotos", value)

        /**
         * Each entry is written as project-wo followed by a space, so the stored text ends in a
         * space that the getter trims before splitting. Example: ProjectWo(12, 3) and
         * ProjectWo(12, 4) give the text "12-3 12-4 ", which reads back as the same two entries.
         */
        private var seenSecurityAdvice: Set<ProjectWo>
            get() {
                val seenInstructonsSplit = prefs.getString("SecurityAdviceAccepted", "")!!.trim()

                return when {
                    seenInstructonsSplit.isEmpty() -> emptySet()
                    else -> seenInstructonsSplit.split(" ").map {
                        val (a, b) = it.split("-")
                        ProjectWo(a.toInt(), b.toInt())
                    }.toSet()
                }
            }
            set(value) {
                val instructionsAsString = value.joinToString("") { "${it.project}-${it.wo} " }
                prefs.putString("SecurityAdviceAccepted", instructionsAsString)
            }

        /**
         * Rewrites the whole set; adding an entry that is already present leaves it unchanged.
         */
        fun appendToSeenSecurityAdvice(entry: ProjectWo) {
            seenSecurityAdvice = seenSecurityAdvice + entry
        }

        fun hasSeenSecurityAdvice(entry: ProjectWo): Boolean {
            return entry in seenSecurityAdvice
        }

        /**
         * storedVersion defaults to the running VERSION_CODE, so a store with no saved version
         * reports no update. The result is true only when the saved version is lower than the
         * build's.
         */
        fun needsToUpdateVersion(): Boolean {
            return BuildConfig.VERSION_CODE > storedVersion
        }

        fun updateVersion() {
            storedVersion = BuildConfig.VERSION_CODE
        }


        private var storedVersion: Int
            get() = prefs.getInt("Version", BuildConfig.VERSION_CODE)
            set(value) = prefs.putInt("Version", value)

        /**
         * Empty text stands for null in both directions, so an empty filter cannot be stored as a
         * value of its own; the two string filters that follow work the same way.
         */
        var customerFilter: String?
            get() = prefs.getString("CustomerFilterInHoursOverview", "").run {
                if (this == "") null else this
            }
            set(value) = prefs.putString("CustomerFilterInHoursOverview", value ?: "")

        var workingOrderFilterHoursOverview: String?
            get() = prefs.getString("WorkingOrderFilterInHoursOverview", "").run {
                if (this == "") null else this
            }
            set(value) = prefs.putString("WorkingOrderFilterInHoursOverview", value ?: "")

        /**
         * Defaults to the stored pnr, which is UnsetPnr when none is stored.
         */
        var employeeFilterHoursOverview: Long
            get() = prefs.getLong("EmployeeFilterInHoursOverview", pnr)
            set(value) = prefs.putLong("EmployeeFilterInHoursOverview", value)

        /**
         * Stored as JSON through BasicFilterWrapper, and a missing entry reads as an empty list.
         * This key is not in preservedKeys, so every logout removes it.
         */
        var workingOrderFilter: List<BasicFilterWrapper>
            get() = prefs.getString(Keys.WO_MAIN_LIST_FILTER, null)
                    ?.run { BasicFilterWrapper.fromJson(this) }
                    ?: listOf()
            set(value) = prefs.putString(Keys.WO_MAIN_LIST_FILTER, BasicFilterWrapper.toJson(value))

        /**
         * Same JSON encoding under WO_ADM_LIST_FILTER, and likewise not kept across logout.
         */
        var filterableWorkingOrderFilter: List<BasicFilterWrapper>
        get() = prefs.getString(Keys.WO_ADM_LIST_FILTER, null)
                ?.run { BasicFilterWrapper.fromJson(this) }
                ?: listOf()
        set(value) = prefs.putString(Keys.WO_ADM_LIST_FILTER, BasicFilterWrapper.toJson(value))

        var workingOrderTaskFilter: String?
            get() = prefs.getString("WorkingOrderTaskFilter", "").run {
                if (this == "") null else this
            }
            set(value) = prefs.putString("WorkingOrderTaskFilter", value ?: "")


        /**
         * -1 is the sentinel for null, so -1 itself cannot be stored as a customer number; the
         * project filter below uses -1 the same way.
         */
        var workingOrderCustomerNumberFilter: Int?
            get() = prefs.getInt("workingOrderCustomerNumberFilter", -1).run {
                if (this == -1) null else this
            }
            set(value) = prefs.putInt("workingOrderCustomerNumberFilter", value ?: -1)

        var workingOrderProjectFilter: Long?
            get() = prefs.getLong("WorkingOrderProjectFilter", -1).run {
                if (this == -1L) null else this
            }
            set(value) = prefs.putLong("WorkingOrderProjectFilter", value ?: -1)

        var workingOrderSortType: SortType
            get() {
                val default = SortType.DEFAULT_ASCENDING
                val name = prefs.getString("workingOrderSortType", default.name)!!
                return SortType.values().find { it.name == name } ?: default
            }
            set(value) = prefs.putEnum("workingOrderSortType", value)

        var filterableWorkingOrderSortType: SortType
            get() {
                val default = SortType.DEFAULT_ASCENDING
                val name = prefs.getString("filterableWorkingOrderSortType", default.name)!!
                return SortType.values().find { it.name == name } ?: default
            }
            set(value) = prefs.putEnum("filterableWorkingOrderSortType", value)

        /**
         * Unlike the other sort types, defaults to REQUEST_DATE_DESCENDING.
         */
        var quotationRequestSortType: SortType
            get() {
                val default = SortType.REQUEST_DATE_DESCENDING
                val name = prefs.getString("quotationRequestSortType", default.name)!!
                return SortType.values().find { it.name == name } ?: default
            }
            set(value) = prefs.putEnum("quotationRequestSortType", value)

        /**
         * Stored as "project wo", separated by a space. A blank or missing value reads as null,
         * which isSingleWoMode reports as false.
         */
        var singleModeWorkingOrder: ProjectWo?
            get() = prefs.getString("singleModeWorkingOrder", null)
                    ?.run {
                        if (this.isBlank()) return@run null
                        val (project, wo) = this.split(" ")
                        ProjectWo(project.toInt(), wo.toInt())
                    }

            set(value) = prefs.putString("singleModeWorkingOrder", "${value!!.project} ${value.wo}")

        val isSingleWoMode: Boolean
            get() = singleModeWorkingOrder != null

        /**
         * Stored as enum names joined by '-', with TaskTitle alone as the default. valueOf throws
         * on any name not in TaskContent.
         */
        var taskContentOrder: List<TaskContent>
            get() = prefs.getString(Keys.TASK_CONTENT_ORDER, TaskContent.TaskTitle.name)!!
                    .split("-")
                    .map { TaskContent.valueOf(it) }

            set(value) = prefs.putString(Keys.TASK_CONTENT_ORDER, value.joinToString("-") { it.name })

        /**
         * Stored as ordinals joined by '-', so the meaning of stored values depends on the enum's
         * declaration order. The default order is CustomerName, ProjectNameWithId, Address,
         * TaskName, TaskDescription.
         */
        var workingOrderContentOrder: List<WorkingOrderContent>
            get() {
                val savedOrder = "${WorkingOrderContent.CustomerName.ordinal}" +
                        "-${WorkingOrderContent.ProjectNameWithId.ordinal}" +
                        "-${WorkingOrderContent.Address.ordinal}" +
                        "-${WorkingOrderContent.TaskName.ordinal}" +
                        "-${WorkingOrderContent.TaskDescription.ordinal}"
                val savedOrderString = prefs.getString(Keys.WO_CONTENT_ORDER, savedOrder)!!
                return savedOrderString.split("-")
                        .map {
                            val ordinal = it.toInt()
                            WorkingOrderContent.values()[ordinal]
                        }
            }

            set(value) = prefs.putString(Keys.WO_CONTENT_ORDER,
                    value.joinToString("-") { it.ordinal.toString() })

        /**
         * Returns empty text, not null, when nothing is stored.
         */
        var lastPreplannedTeamSync: String?
            get() = prefs.getString("lastPreplannedTeamSync", "")
            set(value) = prefs.putString("lastPreplannedTeamSync", value)

        var createWorkingOrderWithProject: Boolean
            get() = prefs.getBoolean("CreateWorkingOrderWithProject", false)
            set(value) = prefs.putBoolean("CreateWorkingOrderWithProject", value)

        /**
         * The three change dates are stored as text exactly as given and default to empty.
         */
        var lastCustomerChangedDate: String
            get() = prefs.getString("LastCustomersChangedDate", "")!!
            set(value) = prefs.putString("LastCustomersChangedDate", value)

        var lastSupplierChangedDate: String
            get() = prefs.getString("LastSupplierChangedDate", "")!!
            set(value) = prefs.putString("LastSupplierChangedDate", value)

        var lastAddressChangedDate: String
            get() = prefs.getString("LastAddressChangedDate", "")!!
            set(value) = prefs.putString("LastAddressChangedDate", value)

        var lastLocation: Location?
            get() {
                val latString = prefs.getString("gpsLat", null)
                val lat = latString?.toDoubleOrNull()

                val longString = prefs.getString("gpsLong", null)
                val long = longString?.toDoubleOrNull()

                if (lat == null || long == null) return null

                return Location("gps").apply {
                    latitude = lat
                    longitude = long
                }
            }
            set(value) {
                prefs.putString("gpsLat", (value?.latitude).toString())
                prefs.putString("gpsLong", (value?.longitude).toString())
            }

        var lastCreatedPhotoPath: String
            get() = prefs.getString("LastCreatedPhotoPath", "")!!
            set(value) = prefs.putString("LastCreatedPhotoPath", value)

        /**
         * Stored as "month year". Any value that does not split into exactly two parts, including
         * the empty default, yields the current month and year.
         */
        var lastMonthYear: MonthYear
            get() = prefs.getString("LastMonthYearInHoursOverview", "")!!
                    .split(" ").let {
                        when {
                            it.size == 2 -> MonthYear(it[0].toInt(), it[1].toInt())
                            else -> with(DateTime.now()) {
                                MonthYear(monthOfYear, year)
                            }
                        }
                    }
            set(value) = prefs.putString("LastMonthYearInHoursOverview", "${value.month} ${value.year}")

        /**
         * -1 means nothing is selected.
         */
        var lastSelectedQuotationRequestInList: Int
            get() = prefs.getInt("LastSelectedQuotationRequestInList", -1)
            set(value) = prefs.putInt("LastSelectedQuotationRequestInList", value)

        /**
         * Stored as two ints, with red and a thickness of 5 as defaults.
         */
        var measurelibConfig: AnnotationConfig
            get() {
                val shapeColor = prefs.getInt("configShapeColor", Color.RED)
                val thickness = prefs.getInt("configThickness", 5)
                return AnnotationConfig(shapeColor, thickness)
            }
            set(value) {
                prefs.putInt("configShapeColor", value.shapeColor)
                prefs.putInt("configThickness", value.thickness)
            }

        var displayUpdateNotes: Boolean
            get() = prefs.getBoolean("displayUpdateNotes", true)
            set(value) = prefs.putBoolean("displayUpdateNotes", value)

        /**
         * Defaults to 0, below any valid Android version code.
         */
        var updateNotesVersionCode: Int
            get() = prefs.getInt("updateNotesVersionCode", 0)
            set(value) = prefs.putInt("updateNotesVersionCode", value)

        var showOnlyWorkTimesInHoursOverview: Boolean
            get() = prefs.getBoolean("ShowOnlyWorkTimesInHoursOverview", false)
            set(value) = prefs.putBoolean("ShowOnlyWorkTimesInHoursOverview", value)

        var showOnlyUnbookedDays: Boolean
            get() = prefs.getBoolean("ShowOnlyUnbookedDays", false)
            set(value) = prefs.putBoolean("ShowOnlyUnbookedDays", value)

        /**
         * Holds the ids of schemas for which the virtual assistant has been shown, read and
         * written as a whole list.
         */
        private var virtualAssistantSchemas: List<Long>
            get() {
                return prefs.getLongList("virtualAssistantSchemas")
            }
            set(value) {
                prefs.putList("virtualAssistantSchemas", value)
            }

        /**
         * Writes resetStartDay as false; it reads true until this is called.
         */
        fun activateStartDayMechanism() {
            resetStartDay = false
        }

        private var resetStartDay: Boolean
            get() = prefs.getBoolean("ResetStartDay", true)
            set(value) = prefs.putBoolean("ResetStartDay", value)

        var fullResolutionUploads: Boolean
            get() = prefs.getBoolean(Keys.FULL_RES_UPLOAD, false)
            set(value) = prefs.putBoolean(Keys.FULL_RES_UPLOAD, value)

        var pullToSync: Boolean
            get() = prefs.getBoolean(Keys.PULL_TO_SYNC, false)
            set(value) = prefs.putBoolean(Keys.PULL_TO_SYNC, value)

        var downloadMediaInAdvance: Boolean
            get() = prefs.getBoolean(Keys.DOWNLOAD_IN_ADVANCE, false)
            set(value) = prefs.putBoolean(Keys.DOWNLOAD_IN_ADVANCE, value)

        /**
         * Defaults to true, like advancedTimeTrackingMode, while the other upload and sync flags
         * default to false.
         */
        var uploadPhotosOnMobileByDefault: Boolean
            get() = prefs.getBoolean(Keys.UPLOAD_ON_MOBILE, true)
            set(value) = prefs.putBoolean(Keys.UPLOAD_ON_MOBILE, value)

        var showSyncTimeStamp: Boolean
            get() = prefs.getBoolean(Keys.SHOW_SYNC_TIMESTAMP, false)
            set(value) = prefs.putBoolean(Keys.SHOW_SYNC_TIMESTAMP, value)

        var showLowStorageDialog: Boolean
            get() = prefs.getBoolean("showLowStorageDialog", true)
            set(value) = prefs.putBoolean("showLowStorageDialog", value)

        /**
         * Setting null stores the text "null", which the getter maps back to null along with blank
         * values.
         */
        var lastProjectStartDate: DateTime?
            get() = prefs.getString("lastProjectStartDate", null)
                    ?.let {
                        if (it.isBlank() || it == "null") null
                        else DateTime(it)
                    }
            set(value) = prefs.putString("lastProjectStartDate", value.toString())

        /**
         * With no stored choice, the default comes from the conf_enable_fcm permission and is
         * evaluated again on each read.
         */
        var receiveFcmPushNotifications: Boolean
            get() = prefs.getBoolean("receiveFcmPushNotifications", can(Permission.conf_enable_fcm))
            set(value) = prefs.putBoolean("receiveFcmPushNotifications", value)

        /**
         * Lives in principalPrefs and defaults to the production track.
         */
        var updateTrack: String
            get() = principalPrefs.getString("UpdateTrack", "production")!!
            set(value) = principalPrefs.putString("UpdateTrack", value)

        var showTokenNetworkErrorDialog: Boolean
            get() = prefs.getBoolean("showTokenNetworkErrorDialog", true)
            set(value) = prefs.putBoolean("showTokenNetworkErrorDialog", value)

        /**
         * Stored as "project-wo", with a null wo written as 0. A project-only id therefore reads
         * back as ProjectWo(project, 0), and isProject() returns false for it. Empty text stands
         * for null.
         */
        var lastSelectedWorkingOrderId: ProjectWo?
            get() = prefs.getString("selectedWorkingOrderId", null)?.let {
                if (it.isBlank()) return@let null
                val (project, wo) = it.split("-").map { it.toInt() }
                ProjectWo(project, wo)
            }
            set(value) = prefs.putString("selectedWorkingOrderId", value?.let { "${it.project}-${it.wo ?: 0}" } ?: "")

        /**
         * A blank or missing value reads as Active; an unknown name makes valueOf throw.
         */
        var lastResourceState: ResourceState
            get() {
                val stateString = prefs.getString("lastResourceState", null)
                if (stateString.isNullOrBlank()) return ResourceState.Active
                return ResourceState.valueOf(stateString)
            }
            set(value) = prefs.putString("lastResourceState", value.name)

        /**
         * Matched by name, so a missing or unknown value gives null.
         */
        var lastProjectState: ProjectEntry.State?
            get() {
                val stateString = prefs.getString("lastProjectState", null)
                return ProjectEntry.State.values().find { it.name == stateString }
            }
            set(value) = prefs.putEnum("lastProjectState", value)

        /**
         * A blank or missing value reads as All; anything else goes through valueOf.
         */
        var lastProjectType: ProjectType
            get() {
                val typeString = prefs.getString("lastProjectType", null)
                return when {
                    typeString.isNullOrBlank() -> ProjectType.All
                    else -> ProjectType.valueOf(typeString)
                }
            }
            set(value) = prefs.putString("lastProjectType", value.toString())

        /**
         * Uses the same null-as-"null" text encoding as lastProjectStartDate.
         */
        var lastRefreshedLiveTicker: DateTime?
            get() {
                val dateString = prefs.getString("lastRefreshedLiveTicker", null)
                return when {
                    dateString.isNullOrBlank() || dateString == "null" -> null
                    else -> DateTime(dateString)
                }
            }
            set(value) = prefs.putString("lastRefreshedLiveTicker", value.toString())

        /**
         * -1 reads as null.
         */
        var lastSelectedVehicleId: Long?
            get() = prefs.getLong("LastSelectedVehicleId", -1)
                    .run { if (this == -1L) null else this }
            set(value) = prefs.putLong("LastSelectedVehicleId", value!!)

        /**
         * Every set, including a set to null, also sends the UploadedPhotoPiece local broadcast.
         */
        var currentUploadingPicture: Uri?
            get() = prefs.getString("CurrentUploadingPicture", null)?.run {
                this.toUriOrNull()
            }
            set(value) {
                prefs.putString("CurrentUploadingPicture", value?.toString())
                context.sendLocalBroadcast(Intent(BroadcastIntents.UploadedPhotoPiece))
            }

        /**
         * Names joined by '-'. Names not in LiveTickerEventType are skipped, and a blank or
         * missing value reads as empty.
         */
        var liveTickerEventTypes: List<LiveTickerEventType>
            get() = prefs.getString("liveTickerEventTypes", null)?.run {
                if (this.isBlank()) listOf<LiveTickerEventType>()
                else split('-')
                        .mapNotNull { name -> LiveTickerEventType.values().find { it.name == name } }
            } ?: listOf()
            set(value) = prefs.putString("liveTickerEventTypes", value.joinToString(separator = "-") { it.name })

        /**
         * A blank or missing value reads as today().
         */
        var liveTickerStartDate: DateTime
            get() = prefs.getString("liveTickerStartDate", null)?.run {
                if (this.isBlank()) today()
                else DateTime(this)
            } ?: today()
            set(value) = prefs.putString("liveTickerStartDate", value.toString())

        /**
         * Ids joined by '-'; a blank or missing value reads as an empty list.
         */
        var liveTickerEmployees: List<Long>
            get() = prefs.getString("liveTickerEmployees", null)?.run {
                if (this.isBlank()) listOf<Long>()
                else split('-')
                        .map { it.toLong() }
            } ?: listOf()
            set(value) = prefs.putString("liveTickerEmployees", value.joinToString(separator = "-"))

        /**
         * Both live ticker filters, customer and project, read -1 as null.
         */
        var liveTickerCustomer: Int?
            get() = prefs.getInt("liveTickerCustomer", -1)
                    .run { if (this == -1) null else this }
            set(value) = prefs.putInt("liveTickerCustomer", value)

        var liveTickerProject: Long?
            get() = prefs.getLong("liveTickerProject", -1)
                    .run { if (this == -1L) null else this }
            set(value) = prefs.putLong("liveTickerProject", value)

        /**
         * Stored as minutes, defaulting to BuildConfig.SYNC_INTERVAL_MINUTES. -1 maps to Manual, 0
         * to Automatic and any other value to Delayed with that many minutes. The setter stores
         * intervalMinutes, so each variant round-trips. Example: 15 reads as Delayed(15).
         */
        var syncInterval: SyncInterval
            get() {
                val interval = prefs.getInt(Keys.SYNC_INTERVAL, BuildConfig.SYNC_INTERVAL_MINUTES)
                return when (interval) {
                    -1 -> SyncInterval.Manual
                    0 -> SyncInterval.Automatic
                    else -> SyncInterval.Delayed(interval)
                }
            }
            set(value) {
                prefs.putInt(Keys.SYNC_INTERVAL, value.intervalMinutes)
            }

        /**
         * True only when the stored flag is set and the system also reports an active sync for the
         * sync account and authority. A flag left set with no sync running therefore reads false.
         */
        var syncing: Boolean
            get() = prefs.getBoolean("Syncing", false) &&
                    ContentResolver.isSyncActive(AccountCreator.getSyncAccount(context), AccountCreator.AUTHORITY)
            set(value) = prefs.putBoolean("Syncing", value)

        /**
         * Read and written as a whole list of longs, empty by default.
         */
        var projectsLabelIdsFilter: List<Long>
            get() = prefs.getLongList("projectsLabelIdsFilter", listOf())
            set(value) = prefs.putList("projectsLabelIdsFilter", value)

        /**
         * Throws IllegalArgumentException if the id is already stored; otherwise appends it and
         * writes the whole list back.
         */
        fun addSchemaToVirtualAssistant(id: Long) = require(id !in virtualAssistantSchemas) {
            "$id already contained!"
        }.let { virtualAssistantSchemas = virtualAssistantSchemas.toMutableList().apply { add(id) } }

        fun hasSeenVirtualAssistantForSchema(id: Long) = id in virtualAssistantSchemas

        /**
         * Returns null when nothing is stored. A value from another day is cleared and null is
         * returned, so day starts expire at the change of day. For today's value,
         * resolveDayStartedTime returns null if it is consumed. Otherwise it returns the time and,
         * when the flag is true, marks the value consumed, so later calls return null.
         */
        fun getDayStarted(respect_and_set_only_today: Boolean = false): DateTime? {
            val dayStartedTimestamps = dayStartedRaw
            return when {
                TextUtils.isEmpty(dayStartedTimestamps) ->
                    null

                else -> {
                    val parsed = parseDayStarted(dayStartedTimestamps)
                    val consumed = parsed.first
                    val value = parsed.second

                    when {
                        value.isToday() -> resolveDayStartedTime(respect_and_set_only_today, consumed, value)
                        else -> {
                            dayStartedRaw = ""
                            null
                        }
                    }
                }
            }
        }

        /**
         * Stores the time without the consumed marker, defaulting to now. Given text is kept as it
         * is and parsed later by parseDayStarted.
         */
        fun setDayStarted(value: String? = null) {
            val timeValue = value ?: DateTime.now().toString()
            dayStartedRaw = timeValue
        }

        /**
         * Stores the time already marked as consumed, so getDayStarted returns null for it and
         * dayStartedTimeOrCurrent falls back to now.
         */
        fun setDayStartedTime(datetime: DateTime) {
            val dayStartedTime = Pair(true, datetime.toString())
            saveDayStartedState(dayStartedTime)
        }

        /**
         * The Boolean decides whether the consumed marker '_' is appended to the text.
         */
        private fun saveDayStartedState(dayStartedTime: Pair<Boolean, String>) {
            dayStartedRaw = if (dayStartedTime.first) "${dayStartedTime.second}_" else dayStartedTime.second
        }

        // A trailing '_' marks a day start that has already been consumed.
        private fun parseDayStarted(dayStartedTimeStamps: String): Pair<Boolean, DateTime> {
            // Any '_' counts as consumed, but only the last character is dropped before parsing.
            val containsUnderscore = dayStartedTimeStamps.contains('_')
            return when {
                containsUnderscore -> true to DateTime.parse(dayStartedTimeStamps.dropLast(1))
                else -> false to DateTime.parse(dayStartedTimeStamps)
            }
        }

        /**
         * When shouldSet is true, appending '_' turns this read into a one-time consumption of the
         * stored value.
         */
        private fun resolveDayStartedTime(shouldSet: Boolean, consumed: Boolean, value: DateTime): DateTime? {
            return when {
                consumed -> null
                else -> {
                    if (shouldSet) dayStartedRaw = "${value}_"
                    value
                }
            }
        }


        /**
         * Pairs of an employee id and the time that employee was authenticated.
         */
        private fun getAuthenticatedEmployees(): List<Pair<Long, DateTime>> {
            return prefs.getPairs("AuthenticatedMembers")
        }

        /**
         * Returns the timestamp of the first pair with this id, or null if there is none.
         */
        fun getProjectUpdateTimestamp(pnr: Long) =
                getProjectUpdateTimestamps().find { it.first == pnr }?.second

        private fun getProjectUpdateTimestamps(): List<Pair<Long, DateTime>> =
                prefs.getPairs("projectUpdateTimestamps")

        /**
         * Records the id with the current local time.
         */
        fun authenticateEmployee(id: Long) {
            val now = DateTime.now()
            prefs.addToPairList("AuthenticatedMembers", id to now)
        }

        /**
         * True only when a pair with this id exists and its time is today, so an authentication
         * from an earlier day no longer counts.
         */
        fun isEmployeeAuthenticated(id: Long): Boolean {
            val today = getAuthenticatedEmployees()
                    .find { it.first == id }
                    ?.second
                    ?.isToday()
                    ?: false
            return today
        }

        fun updateSubProjectSyncTimestamp(project: Long) {
            prefs.addToMap("subProjectSyncTimestamps", project to DateTime.now())
        }

        private val subProjectSyncTimestamps: Map<Long, DateTime>
            get() = prefs.getMap("subProjectSyncTimestamps")

        /**
         * Returns null for a project that was never recorded.
         */
        fun subProjectsSyncTimestamp(project: Long): DateTime? {
            return subProjectSyncTimestamps[project]
        }

        /**
         * Stores the time in UTC through getNowUtc, unlike authenticateEmployee, which uses local
         * DateTime.now().
         */
        fun updateProjectTimestamp(project: Long) {
            prefs.addToPairList(
                    "projectUpdateTimestamps", project to getNowUtc()
            )
        }

        /**
         * Ids joined with DELIMITER. Blank pieces are skipped, so the empty default, which splits
         * into one empty piece, reads as an empty list.
         */
        var scannedInMembersForAuthentication: List<Long>
            get() = prefs.getString("ScannedInMembersForAuthentication", "")!!
                    .split(DELIMITER)
                    .mapNotNull { line ->
                        when {
                            line.isBlank() -> null
                            else -> line.toLong()
                        }
                    }
            set(value) = prefs.putString("ScannedInMembersForAuthentication", value.joinToString(DELIMITER))

        /**
         * Uses commit instead of apply, so the changes are written before the function returns;
         * the lint suppression covers that choice.
         */
        @SuppressLint("ApplySharedPref")
        fun clearForLogout(shouldClearAll: Boolean = false) {
            // With user_keep_prefs, every key except preservedKeys is removed; without it the
            // whole store is wiped. principalPrefs is cleared only when shouldClearAll is true.
            if (can(Permission.user_keep_prefs)) {
                prefs.edit().run {
                    val keys = prefs.all.keys.filterNot(preservedKeys::contains)
                    keys.forEach { remove(it) }
                    commit()
                }
            } else {
                prefs.edit().clear().commit()
            }
            if (shouldClearAll) principalPrefs.edit().clear().commit()
        }

        var deletePhotosOnUpload: Boolean
            get() = prefs.getBoolean(Keys.DELETE_PHOTOS_ON_UPLOAD, false)
            set(value) {
                prefs.putBoolean(Keys.DELETE_PHOTOS_ON_UPLOAD, value)
            }

        /**
         * Defaults to true.
         */
        var advancedTimeTrackingMode: Boolean
            get() {
                return prefs.getBoolean(Keys.ADVANCED_TT_MODE, true)
            }
            set(value) = prefs.putBoolean(Keys.ADVANCED_TT_MODE, value)

        /**
         * intervalMinutes is the value written under SYNC_INTERVAL. Manual uses -1 and Automatic
         * uses 0 so that syncInterval can map them back.
         */
        sealed class SyncInterval(val intervalMinutes: Int) {
            object Manual : SyncInterval(-1)
            object Automatic : SyncInterval(0)
            data class Delayed(val delayedMinutes: Int) : SyncInterval(delayedMinutes)
        }
    }

    /**
     * Keys shared by properties, the top-level functions and preservedKeys. Each string is the
     * stored key, so renaming one detaches the values already stored under it.
     */
    object Keys {
        const val WO_MAIN_LIST_FILTER = "workingOrderFilter"
        const val SYNC_INTERVAL = "syncInterval"
        const val UPLOAD_ON_MOBILE = "uploadPhotosOnMobileByDefault"
        const val FULL_RES_UPLOAD = "fullResolutionUploads"
        const val PULL_TO_SYNC = "pullToSync"
        const val GPS = "Gps"
        const val SHOW_SYNC_TIMESTAMP = "showSyncTimeStamp"
        const val WO_ADM_LIST_FILTER = "filterableWorkingOrderFilter"
        const val SPLIT_VIEW = "SplitView"
        const val WO_CONTENT_ORDER = "WorkingOrderContentOrder"
        const val TASK_CONTENT_ORDER = "TaskContentOrder"
        const val DELETE_PHOTOS_ON_UPLOAD = "deletePhotosOnUpload"
        const val ADVANCED_TT_MODE = "advancedTimeTrackingMode"
        const val DOWNLOAD_IN_ADVANCE = "downloadMediaInAdvance"
    }

}

/**
 * These keys survive clearForLogout when the user holds user_keep_prefs. WO_MAIN_LIST_FILTER and
 * WO_ADM_LIST_FILTER are the only Keys left out, so those filters are removed on logout.
 */
private val preservedKeys = listOf(
        Prefs.Keys.SYNC_INTERVAL,
        Prefs.Keys.SHOW_SYNC_TIMESTAMP,
        Prefs.Keys.PULL_TO_SYNC,
        Prefs.Keys.FULL_RES_UPLOAD,
        Prefs.Keys.UPLOAD_ON_MOBILE,
        Prefs.Keys.WO_CONTENT_ORDER,
        Prefs.Keys.TASK_CONTENT_ORDER,
        Prefs.Keys.SPLIT_VIEW,
        Prefs.Keys.GPS,
        Prefs.Keys.DELETE_PHOTOS_ON_UPLOAD,
        Prefs.Keys.ADVANCED_TT_MODE,
        Prefs.Keys.DOWNLOAD_IN_ADVANCE
)
