/*
 * Builds the About screen with Anko. It is a white vertical layout with a toolbar and a scrolling
 * list of rows for app info, store, support, legal, settings, relogin, sharing, hour entry,
 * queued-file wipe and forced logout, plus an optional bottom bar of shortcut buttons. Some rows
 * appear only when can() grants a Permission at build time. setupUI fills activity_, appBar and
 * tokenRow while building, createView then wires the toolbar, and onResume fills tokenRow with the
 * token's remaining minutes. Button and long-press handlers write logcat, database and cache dumps
 * into the cache directory.
 */
package de.velnenia.scaffolding.app.activity.about

import kotlinx.coroutines.launch
import libs.kodatimes.now
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.about.presenters.CompiledPresenter
import de.velnenia.scaffolding.app.activity.about.presenters.PrincipalPresenter
import de.velnenia.scaffolding.app.activity.about.presenters.VersionPresenter
import de.velnenia.scaffolding.app.activity.fcm.FCMDebugActivity
import de.velnenia.scaffolding.app.controller.about.BatterySettingsControl
import de.velnenia.scaffolding.app.controller.about.MobileDataControl
import de.velnenia.scaffolding.app.controller.about.PlayStoreControl
import de.velnenia.scaffolding.app.controller.about.launchTeamViewerSupport
import de.velnenia.scaffolding.app.controller.portalcreation.termsAndConditions
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.forceUserLogoutWithoutDialogs
import de.velnenia.scaffolding.app.ui.dialogs.LogoutConfirmationDialog
import de.velnenia.scaffolding.app.utilities.ToastShortDuration
import de.velnenia.scaffolding.app.utilities.displayToast
import de.velnenia.scaffolding.app.utilities.extensions.launchInternetIntent
import de.velnenia.scaffolding.app.utilities.extensions.openAppPermissionSettings
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.view.AppToolbar
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.stateBar
import de.velnenia.scaffolding.app.utilities.views.MoveUpBehavior
import de.velnenia.scaffolding.app.views.RowView
import de.velnenia.scaffolding.app.views.rowIconText
import de.velnenia.scaffolding.app.views.rowView
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import org.joda.time.Minutes
import timber.log.Timber

class AboutUI : UI() {
    
    companion object {
        /**
         * Counts taps on the compiled row. It lives in the companion object, so it is shared by
         * all AboutUI instances and never reset, and taps on earlier screens count toward the
         * seven.
         */
        var debugCrash = 0
        
        /**
         * Adds one icon to a horizontal bar. A tap runs onClick, and a long press shows
         * descriptionRes as a short toast and returns true so the tap handler does not also fire.
         */
        private fun _LinearLayout.addBottomButton(iconRes: Int, @StringRes descriptionRes: Int, onClick: () -> Unit) {
            imageView {
                setOnClickListener { onClick() }
                setOnLongClickListener {
                    context.displayToast(descriptionRes, ToastShortDuration())
                    true
                }
                backgroundResource = R.drawable.ripple
                padding = dip(11)
                imageResource = iconRes
            }.lparams(height = matchParent) {
                // With weight 1 in a bar whose weightSum is 2, each of the two buttons gets 56dp
                // plus half of any width left over.
                weight = 1f
                width = dip(56)
            }
        }
        
        /**
         * Appends a 48dp bar at the bottom of the enclosing RelativeLayout with two equal buttons
         * that open the mobile data and battery settings through their controls.
         */
        private fun _RelativeLayout.addBottomButtons() {
            linearLayout {
                backgroundResource = R.color.mediaRowBackground
                weightSum = 2f
                addBottomButton(R.drawable.chart_pie, R.string.openMobileData) {
                    MobileDataControl.clicked(context)
                }
                addBottomButton(R.drawable.battery_80, R.string.openBattery) {
                    BatterySettingsControl.clicked(context)
                }
            }.lparams(width = matchParent, height = dip(48)) {
                alignParentBottom()
            }
        }
        
        /**
         * Builds the screen tree. activity_ is assigned first and appBar and tokenRow during
         * building, because createView and onResume read these lateinit fields afterwards. When
         * called from createView, ctx and ownerCtx are the same AnkoContext.
         */
        private fun ViewManager.setupUI(aboutUi: AboutUI, ctx: AnkoContext<MainActivity>, ownerCtx: AnkoContext<MainActivity>): LinearLayout {
            aboutUi.activity_ = ctx.owner
            return verticalLayout {
                backgroundResource = R.color.white
                aboutUi.appBar = stateBar(ctx.ctx)
                coordinatorLayout {
                    verticalLayout {
                        scrollView {
                            verticalLayout {
            
                                button {
                                    text = "Dump Logcat"
                                    setOnClickListener { aboutUi.dumpLogcat() }
                                }
                                
                                // Permission checks run once, when the view is built, so a
                                // permission granted later shows its row only on the next build.
                                if (can(Permission.about_fcm_debug)) {
                                    button {
                                        setText(R.string.fcmDebug)
                                        setOnClickListener { ctx.ctx.startActivity<FCMDebugActivity>() }
                                    }
                                }
                                
                                if (can(Permission.about_play_store)) {
                                    rowIconText(R.drawable.google_play, titleResId = R.string.openPlayStore, descriptionResId = R.string.toUpdateApp, titleColorIds = listOf(R.color.secondaryText)) {
                                        PlayStoreControl.clicked(context)
                                    }
                                }
        
                                if (can(Permission.about_teamviewer)) {
                                    rowIconText(R.drawable.teamviewer, titleResId = R.string.openStoreToTeamviewer, descriptionResId = R.string.appTeamViewerHelp, titleColorIds = listOf(R.color.secondaryText)) {
                                        context.launchTeamViewerSupport()
                                    }
                                }
                                
                                // Shown to every user, unlike the permission-gated rows around it.
                                rowIconText(R.drawable.section_sign, titleResId = R.string.termsAndConditions, descriptionResId = R.string.showTermsAndConditions, titleColorIds = listOf(R.color.secondaryText)) {
                                    context.launchInternetIntent(termsAndConditions)
                                }
                                
                                if (can(Permission.about_app_settings)) {
                                    rowIconText(R.drawable.settings, titleResId = R.string.preferences, descriptionResId = R.string.preferences, titleColorIds = listOf(R.color.secondaryText)) {
                                        ownerCtx.owner.openAppPermissionSettings()
                                    }
                                }
                                
                                // Tapping this row seven times crashes the app on purpose
                                rowView(titleResId = R.string.compiled, description = CompiledPresenter.date).layout.setOnClickListener {
                                    // Pre-increment means the seventh tap makes the counter 7 and
                                    // throws; every later tap throws too, because the counter
                                    // keeps rising.
                                    if (++debugCrash >= 7) throw IllegalStateException("debug crash")
                                }
                                rowView(titleResId = R.string.version, description = VersionPresenter.version)
                                // A long press writes a copy of the Realm database and then each
                                // cache file into the dump folder under the cache directory, and
                                // returns true to consume the event.
                                rowView(titleResId = R.string.databaseVersion, description = VersionPresenter.realmVersion).layout.setOnLongClickListener {
                                    // mkdirs does nothing harmful if the folder already exists, so
                                    // repeated dumps reuse it.
                                    val dumpDir = File(VeroApp.cacheDir, "dump"); dumpDir.mkdirs()
        
                                    aboutUi.dumpDatabase(dumpDir)
                                    aboutUi.copyCacheFiles(dumpDir)
                                    Toast.makeText(ctx.ctx, "Success", Toast.LENGTH_SHORT).show()
                                    true
                                }
                                rowView(titleResId = R.string.principal, description = PrincipalPresenter.principal)
                                // Kept so onResume can replace the loading text with the result of
                                // getTokenInfo.
                                aboutUi.tokenRow = rowView(titleResId = R.string.tokenInfo, descriptionResId = R.string.loadingFurtherInformation)
                                // Opens the Play services screen that lists open-source licenses,
                                // using the owning activity as the context.
                                rowView(titleResId = R.string.aboutLicensesSubject, descriptionResId = R.string.aboutLicensesBody).layout.setOnClickListener {
                                    val context = ownerCtx.owner as Context
                                    val intent = Intent(context, OssLicensesMenuActivity::class.java)
                                    context.startActivity(intent)
                                }
                                rowView(titleResId = R.string.relogin).layout.setOnClickListener(ReLoginClickListener(ownerCtx))
                                rowView(titleResId = R.string.permissions).layout.setOnClickListener(PermissionsButtonClickListener(ownerCtx))
                                rowView(titleResId = R.string.share).layout.setOnClickListener(ShareButtonClickListener(aboutUi))
                                if (can(Permission.hours_add_edit_on_end)) {
                                    rowView(titleResId = R.string.addHours).layout.setOnClickListener(AddHoursClickListener(ownerCtx))
                                }
                                rowView(titleResId = R.string.wipeQueuedFiles).layout.setOnClickListener(WipeQueuedFilesClickListener(ownerCtx, aboutUi))
        
                                // Runs in the owner's lifecycle scope, so the suspending dialog is
                                // cancelled along with that owner. Logout proceeds only when show
                                // returns a non-null dialog, which is passed on, and the
                                // registration is not kept.
                                rowView(titleResId = R.string.forceLogout, descriptionResId = R.string.aboutTheAppForceLogoutDescription, showArrow = false).layout.setOnClickListener {
                                    (ownerCtx.owner as LifecycleOwner).lifecycleScope.launch {
                                        LogoutConfirmationDialog.show(context)?.let { dialog ->
                                            ownerCtx.owner.forceUserLogoutWithoutDialogs(keepRegistration = false, dialog = dialog)
                                        }
                                    }
                                }
                            }
                        }
                        // The shortcut bar sits below the scroll view inside the same vertical
                        // layout, and only users with the shortcuts permission see it.
                        if (can(Permission.about_app_shortcuts)) {
                            relativeLayout {
                                addBottomButtons()
                            }
                        }
                    }.lparams {
                        behavior = MoveUpBehavior()
                    }
                }
            }
        }
    }
    
    lateinit var appBar: AppToolbar
    lateinit var activity_: AppCompatActivity
    
    private lateinit var tokenRow: RowView

    /**
     * Builds the tree, then sets the toolbar created by stateBar as the activity's action bar and
     * gives it a title. setupUI must run first because appBar is filled there.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        return ui.setupUI(this, ui, ui).apply {
            activity_.setSupportActionBar(appBar.toolbar)
            ui.setToolbarTitle(R.string.aboutApp)
        }
    }

    /**
     * Refreshes the token row on every resume, in the activity's lifecycle scope, so the minutes
     * shown are recomputed when the user returns. createView must already have set tokenRow.
     */
    override fun onResume() {
        super.onResume()
        activity_.lifecycleScope.launch {
            tokenRow.setText(getTokenInfo())
        }
    }

    /**
     * Runs logcat in dump mode (-d) with the filter *:D, which prints buffered messages of debug
     * level and above and then exits. Its output is streamed into a new temp file in the cache
     * directory.
     */
    private fun dumpLogcat() {
        try {
            val logFile = File.createTempFile("log_", ".log", VeroApp.cacheDir)
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "*:D"))

            FileOutputStream(logFile).use { fos -> process.inputStream.copyTo(fos) }
            Timber.tag(AboutUI::class.java.simpleName).d("Log dumped to ${logFile.path}")
            Toast.makeText(activity_, "Logcat dumped to ${logFile.path}", Toast.LENGTH_SHORT).show()
            // The buffer is cleared only after the copy has finished, so no dumped line is lost,
            // and a later dump holds only newer lines.
            Runtime.getRuntime().exec(arrayOf("logcat", "-c"))
        } catch (e: Exception) {
            Timber.tag(AboutUI::class.java.simpleName).e("Failed dumping logcat: $e")
        }
    }

    /**
     * Copies each entry of the app cache directory into dir by name, skipping names already
     * present there so earlier copies are kept. It returns without copying if the cache directory
     * is missing or cannot be listed.
     */
    private fun copyCacheFiles(dir: File) {
        val cacheDir = VeroApp.context.cacheDir
        if (!cacheDir.exists()) return

        val cachedFiles = cacheDir.listFiles() ?: return
        for (f in cachedFiles) {
            val outFile = File(dir, f.name)
            if (outFile.exists()) continue
            f.copyTo(outFile)
        }
    }

    /**
     * Writes a full copy of the default Realm to a file named with the current time, so each dump
     * gets its own file.
     */
    private fun dumpDatabase(dir: File) {
        val realm = Realm.getDefaultInstance()
        val dumpPath = File(dir, "database_${now()}.realm")
        realm.writeCopyTo(dumpPath)
    }

    /**
     * Returns the expired text when no token is stored or it has expired. Otherwise it returns the
     * whole minutes until expiry: an expiry 90.5 minutes ahead, after fromUtcToLocal, gives "90"
     * followed by the minutes string.
     */
    private suspend fun getTokenInfo(): String {
        // The token is read on the main thread. The Realm instance is closed by use before the
        // result is returned.
        val token = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm -> OAuthToken.fetchTokenAwait(realm) }
        }
        return if (token == null || token.isExpired()) {
            R.string.expired.s()
        } else {
            val exp = token.expires
            val minutesLeft = Minutes.minutesBetween(DateTime.now(), exp.fromUtcToLocal()).minutes
            "$minutesLeft ${R.string.minutes.s()}"
        }
    }

    /**
     * Deletes every PhotoEntry whose synced flag is false. The async transaction is wrapped in
     * suspendCancellableCoroutine, so the caller resumes after the success callback or gets the
     * error passed to the failure callback.
     */
    suspend fun wipeQueuedFiles() {
        // Realm's async transactions need a thread with a Looper, which the main dispatcher
        // provides. The use block keeps the instance open until the callback resumes the
        // coroutine.
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { cont ->
                    realm.executeTransactionAsync(
                        {
                            it.where(PhotoEntry::class.java).equalTo("synced", false).findAll().deleteAllFromRealm()
                        },
                        { cont.resume(Unit) },
                        { cont.resumeWithException(it) }
                    )
                }
            }
        }
    }
}
