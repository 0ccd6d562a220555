/*
 * Keeps the OAuth token in Realm, running each call on the main dispatcher and wrapping Realm's
 * async transactions as suspending calls. Insert clears all stored tokens before writing, so fetch
 * and update act on the first stored one. With a null realm each operation does nothing, and
 * fetchToken returns null.
 */
package de.velnenia.scaffolding.app.features.oath.dao

import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OAuthDaoRealm(val realm: Realm?) : OAuthDao {
    override suspend fun fetchToken(): OAuthToken? = withContext(Dispatchers.Main) {
        realm ?: return@withContext null
        realm.where(OAuthToken::class.java).awaitFirst()
    }

    override suspend fun insert(token: OAuthToken) = withContext(Dispatchers.Main) {
        // Deletion is its own awaited transaction, so if it fails the exception is thrown before
        // the new token is written.
        realm?.executeAwait { it.where(OAuthToken::class.java).findAll().deleteAllFromRealm() }
        realm ?: return@withContext
        realm.executeAwait { it.insertOrUpdate(token) }
    }

    override suspend fun updateToken(access: String) = withContext(Dispatchers.Main) {
        realm ?: return@withContext
        realm.executeAwait {
            val token = it.where(OAuthToken::class.java).findFirst()
            token?.access = access
            token?.setExpirationDate()
        }
    }

    /**
     * Suspends until OnSuccess resumes the caller or OnError rethrows the failure in it.
     */
    private suspend fun Realm.executeAwait(transaction: (Realm) -> Unit) {
        suspendCancellableCoroutine<Unit> { continuation ->
            executeTransactionAsync(Realm.Transaction { transaction(it) },
                Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                Realm.Transaction.OnError { continuation.resumeWithException(it) })
        }
    }
}
