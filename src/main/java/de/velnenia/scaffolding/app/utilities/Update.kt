/*
 * Checks a version API, a permission API and an update-notes repository during sync, and turns the
 * results into Prefs values, local broadcasts or a notification that opens the Play Store.
 * checkForLatestUpdate relies on checkApiIfOnLatestPlayStoreVersion, and on
 * Update.getToPlayStoreIntent, which uses isGooglePlayStoreAvailable to choose a store link.
 * Shared state lives in Prefs and SyncState. A failed version check counts as being up to date.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesRepository
import de.velnenia.scaffolding.app.network.Permissions
import de.velnenia.scaffolding.app.network.syncPermissions
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.extensions.toStringList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.notificationManager
import org.joda.time.DateTime
import org.joda.time.Hours

class Update {
    companion object {
        /**
         * Uses the market scheme when some app can open it, otherwise the web store page; both
         * links end with the same package id.
         */
        fun getToPlayStoreIntent(ctx: Context) =
                Intent(Intent.ACTION_VIEW, Uri.parse((if(ctx.isGooglePlayStoreAvailable()) "market://details?id="
                else "https://play.google.com/store/apps/details?id=") + "de.scaffolding.app"))
    }
}

suspend fun checkApiIfOnLatestPlayStoreVersion(): Boolean {
	val path = "appversions/Android/de.scaffolding.app/${Prefs.updateTrack}"

	val (_, response, resultWrapper) =
		Fuel.get("${Prefs.updateUrl}$path")
			.header(mapOf("principal" to "master_principal"))
			.awaitJson()

	// Any HTTP failure or non-success result counts as being on the latest version, so no update
	// notification follows.
	return if (response.isSuccessful && resultWrapper is Result.Success) {
		val payLoad = resultWrapper
			.value
			.objSafe()
		val latestVersion = payLoad?.getStringOrNull("latestVersion")?.toLong()
		// A missing JSON object or latestVersion also counts as being up to date, and a
		// latestVersion that is not a number makes toLong throw.
		if (payLoad == null || latestVersion == null) {
			true
		} else if (payLoad.has("releaseTimestamp")) {
			val releaseTimestamp = payLoad.getString("releaseTimestamp")
			// For example, with VERSION_CODE 40 and latestVersion 42, a release 10 hours old still
			// gives true and one 30 hours old gives false. hoursBetween counts whole hours only.
			val releaseTimestampIsYoung =
				Hours.hoursBetween(releaseTimestamp.fromServerDateTimeRobust(), DateTime.now()).hours <= 24
			BuildConfig.VERSION_CODE >= latestVersion || releaseTimestampIsYoung
		} else {
			BuildConfig.VERSION_CODE >= latestVersion
		}
	} else {
		response.closeQuietly()
		true
	}
}


fun VeroApp.syncPermissionsOnNewAppVersion() {
	// A stored -1 means no version has been recorded yet, so the first run only records the
	// current one.
	if (VeroApp.prefs.getInt("Version", -1) == -1) {
		// Just update.
		Prefs.updateVersion()
	} else {
		if (Prefs.loginVerified) {
			// Returning here skips updateVersion, so a failed syncPermissions leads to another try
			// on the next call.
			if (!Prefs.needsToUpdateVersion() || !syncPermissions(this)) {
				return
			}
			sync()
		}
		// Also reached when the login is not verified, so the version is recorded without any
		// permission sync.
		Prefs.updateVersion()
	}
}

fun Context.isGooglePlayStoreAvailable(): Boolean {
	val intent = Intent(Intent.ACTION_VIEW).apply {
		data = Uri.parse("market://details?id=de.scaffolding.app")
	}
	// resolveActivity returns null when no installed activity handles the market link.
	return intent.resolveActivity(packageManager) != null
}

suspend fun checkForNewPermissions(adapter: SyncAdapter) {
	val (_, response, result) =
		Fuel.get("/authorize/user/perm/${Prefs.pnr}")
			.awaitJson()
	if (response.isSuccessful && result is Result.Success) {

		// A null at any step of this chain, such as a missing permissions array, ends it with
		// nothing changed.
		result.value.objSafe()
			?.optJSONArray("permissions")
			?.toStringList()
			?.let { Permissions.extractFromApi(it) }
			?.let { permissions ->
				if (Prefs.permissions != permissions) {
					// The new set is stored in nextPermissions rather than permissions, and
					// listeners learn of it through the broadcast.
					Prefs.nextPermissions = permissions
					adapter.context.sendLocalBroadcast(Intent(BroadcastIntents.PermissionsChanged))
				}
			}
	}
}

suspend fun checkForUpdateNotes(adapter: SyncAdapter, repository: UpdateNotesRepository) {
	// Whether this build is newer than the last shown update notes; the value is never read.
	lazy {
		BuildConfig.VERSION_CODE > Prefs.updateNotesVersionCode
	}
	// Old notes are cleared before the fetch, so after a failed request the repository stays empty
	// and displayUpdateNotes is false.
	repository.deleteAll()
	val response = repository.fetchFromApi()
	Prefs.displayUpdateNotes = response.isSuccessful()
	if (response is ApiResponse.Success) {
		repository.insertOrUpdate(response.body)
		adapter.context.sendLocalBroadcast(BroadcastIntents.UpdateNotesAvailable)
	}
}

suspend fun checkForLatestUpdate(adapter: SyncAdapter) {
	val isOnLatest = checkApiIfOnLatestPlayStoreVersion()
	if (isOnLatest) {
		return
	}
	// Set before the notification is built, whether or not the notification is later posted
	// successfully.
	SyncState.hasFoundUpdate = true
	NotificationCompat.Builder(adapter.context, VeroApp.NotificationChannel)
		.setSmallIcon(R.drawable.notification)
		.setContentTitle(R.string.updateAvailable.s(adapter.context, "ScaffOrga"))
		.setContentText(R.string.toPlayStore.s())
		.setContentIntent(
			PendingIntent.getActivity(
				adapter.context,
				0,
				Update.getToPlayStoreIntent(adapter.context),
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// FLAG_IMMUTABLE exists only from API 23 (M), which is why the version check
					// is needed.
					PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
				} else {
					PendingIntent.FLAG_UPDATE_CURRENT
				}
			)
		).build().let {
			// notify runs on the main dispatcher, and the fixed id 8 makes a later update notice
			// replace an earlier one.
			withContext(Dispatchers.Main) {
				adapter.context.notificationManager.notify(8, it)
			}
		}
}
