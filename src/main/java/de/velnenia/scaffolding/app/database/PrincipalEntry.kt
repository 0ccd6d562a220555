/*
 * Stores principal and external-URL pairs in the default Realm and looks them up. Each helper
 * opens its own Realm and closes it through use. The current principal is the row matching the
 * pair held in Prefs. updateExternalUrl rewrites the stored URL of the matching row inside a write
 * transaction.
 */
package de.velnenia.scaffolding.app.database

import android.os.Looper
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealm
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import io.realm.Realm
import io.realm.RealmObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PrincipalEntry : RealmObject() {

	var principal: String = ""
	var externalUrl: String = ""
	var apiType: String? = null
	/**
	 * Rows with a null lastPnr are left out by fetchAllWithPnr.
	 */
	var lastPnr: Long? = null

	companion object {

		suspend fun fetchAll(): List<PrincipalEntry> = withContext(Dispatchers.Main) {
			Realm.getDefaultInstance().use { realm ->
				realm.where(PrincipalEntry::class.java).awaitAll()
			}
		}

		suspend fun fetchAllWithPnr(): List<PrincipalEntry> = withContext(Dispatchers.IO) {
			Realm.getDefaultInstance().use { realm ->
				realm.where(PrincipalEntry::class.java)
					.isNotNull("lastPnr")
					.findAll().copyFromRealm()
			}
		}

		suspend fun fetchCurrentPrincipal() = fetchPrincipal(Prefs.principal, Prefs.externalUrl)

		/**
		 * The !! throws when no row matches both principal and externalUrl.
		 */
		suspend fun fetchPrincipal(principal: String, externalUrl: String) = withContext(Dispatchers.Main) {
			Realm.getDefaultInstance().use { realm ->
				realm.where(PrincipalEntry::class.java)
					.equalTo("principal", principal)
					.equalTo("externalUrl", externalUrl)
					.awaitFirst()!!
			}
		}

		/**
		 * apiType takes part in the match, so the same principal and URL with another apiType
		 * counts as not persisted; the caller supplies and closes the Realm.
		 */
		fun isPrincipalAlreadyPersisted(principal: String, externalUrl: String, apiType: String?, realm: Realm): Boolean = realm
			.where(PrincipalEntry::class.java)
			.equalTo("principal", principal)
			.equalTo("externalUrl", externalUrl)
			.equalTo("apiType", apiType)
			.count() > 0

	}

	fun isStoredInPrefs(): Boolean = principal == Prefs.principal && externalUrl == Prefs.externalUrl

	fun toHeader(): Map<String, String> = mapOf(
		"principal" to this.principal
	)

	fun updateExternalUrl(url: String) {
		// On the main thread this is only reported, and the write still runs.
		if (Thread.currentThread() == Looper.getMainLooper().thread) {
			Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
		}

		Realm.getDefaultInstance().use { realm ->
			if (!realm.isInTransaction) {
				realm.executeTransaction {
					// Looks the row up by this object's current principal and externalUrl; if none
					// matches, nothing changes.
					val principal = realm
						.where(PrincipalEntry::class.java)
						.equalTo("principal", this.principal)
						.equalTo("externalUrl", this.externalUrl)
						.findFirst()
					principal?.externalUrl = url
				}
			} else {
				// The URL is left unchanged when a transaction is already open.
				Analytics.reportException(IllegalStateException("Realm is already in write mode"))
			}
		}
	}

}
