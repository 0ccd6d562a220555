package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.network.setPermissions
import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.inRealmTransactAwait
import de.velnenia.scaffolding.app.utilities.extensions.toStringList

import io.realm.Realm
import io.realm.RealmObject

import org.json.JSONObject

import org.joda.time.DateTime

/**
 * Realm entry holding the OAuth token, created from a REST payload through the companion's
 * `fromJson`.
 * [Usage]
 * ```
 * val token = OAuthToken.fromJson(someServicePayload)
 * ```
 */

open class OAuthToken: RealmObject() {
    /**
     * Returns the access token.
     */
    var access: String = ""
    /**
     * Returns the type of the token.
     */
    var type: String = ""
    /**
     * Returns the refresh token.
     */
    var refresh: String = ""
    /**
     * Returns the number of seconds after which the token will be expired.
     */
    var expiresIn: Int = 0
    /** Returns the expiration date of this token as a UTC string. */
    var expires: String = ""

    /**
     * Returns `true` or `false`, depending on whether this token has reached expiration.
     */
    fun isExpired() = DateTime.now().isAfter(expires.fromUtcToLocal())

    /** Updates the expiration date for the token. */
    fun setExpirationDate() {
        // The expiry is computed from the local clock at the moment of the call, not from the
        // server's issue time, so a token parsed late is treated as valid slightly too long; e.g.
        // expiresIn 3600 called at 12:00 local yields 13:00 local, stored as UTC.
        val now = DateTime.now().plusSeconds(expiresIn)
        expires = now.toUtc()
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * Factory method for creating instances of [OAuthToken] class from [JSONObject].
         */
        fun fromJson(json: JSONObject): OAuthToken {
            return OAuthToken().apply {
                // A missing key throws here, so an incomplete oauth object never produces a partly
                // filled token.
                access = json.getString("access_token")
                expiresIn = json.getInt("expires_in")
                type = json.getString("token_type")
                refresh = json.getString("refresh_token")
                // Must run after expiresIn is assigned; called earlier it would use 0 and mark the
                // token expired at once.
                setExpirationDate()
            }
        }

        private fun employeeFromJson(json: JSONObject): EmployeeEntry {
            return EmployeeEntry().apply {
                pnr = json.getLong("personalNo")
                firstName = json.getString("firstName")
                lastName = json.getString("lastName")
                displayName = json.getString("displayName")
                profilePictureUrl = json.optString("profilePictureUrl")
                businessUnit = json.getStringOrEmpty("businessUnit")
                // The login hint is only written when userName is present; an absent name leaves
                // any earlier hint untouched.
                json.getStringOrNull("userName")?.let {
                    OpenIdConnectManager.writeLoginHint(it)
                }
            }
        }

        /**
         * Synchronously returns optional instance.
         */
        @Deprecated("Use fetchTokenAwait() instead.")
        fun fetchToken(realm: Realm): OAuthToken? {
            return realm
                    .where(OAuthToken::class.java)
                    .firstOrNull(realm)
        }

        /**
         * Asynchronously returns optional instance.
         */
        suspend fun fetchTokenAwait(realm: Realm): OAuthToken? {
            return realm
                    .where(OAuthToken::class.java)
                    .awaitFirst()
        }

        /**
         * Convenient short-cut for persisting OAuth-info into database.
         *
         * @param json JSON-object from which to create token object.
         * @return OAuth-token.
         */
        suspend fun persistToken(json: JSONObject): OAuthToken {
            // Both objects are parsed before the transaction opens, so a malformed payload throws
            // before anything is written.
            val token = OAuthToken.fromJson(json.getJSONObject("oauth"))
            val entry = employeeFromJson(json.getJSONObject("userInfo"))

            setPermissions(json.optJSONArray("permissions")
                    ?.toStringList() ?: emptyList())

            // Token and employee are written in one transaction, so neither is stored without the
            // other.
            inRealmTransactAwait {
                saveToken(token, it)
                saveEmployee(entry, it)
            }
            // Runs only after the commit, so the settings see the new token.
            updateApiSettings()

            Prefs.showTokenNetworkErrorDialog = true

            // Stored after the transaction so the preference never names an employee that was not
            // saved.
            Prefs.pnr = entry.pnr

            return token
        }

        /**
         * Synchronously saves token to database.
         */
        private fun saveToken(token: OAuthToken, realm: Realm) {
            // Clears existing tokens first, keeping a single row so the first-row fetches return
            // the current token.
            realm.delete(OAuthToken::class.java)
            realm.insertOrUpdate(token)
        }

        private fun saveEmployee(entry: EmployeeEntry, realm: Realm) {
            realm.insertOrUpdate(entry)
        }
    }
}
