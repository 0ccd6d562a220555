/*
 * Wraps Realm's callback-based queries and async transactions as suspend functions. Each query
 * helper starts an async find and registers a change listener. That listener resumes the coroutine
 * on the first delivery and then removes listeners; if the coroutine is cancelled first, the
 * listener is removed instead. Transaction helpers resume on the success callback or throw the
 * error passed to the failure callback. The unmanaged variants copy results out of the Realm,
 * while awaitFirstManaged returns an object still bound to it.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * count() runs synchronously on the calling thread, so the continuation resumes before the suspend
 * block returns.
 */
private suspend fun <T: RealmObject> RealmQuery<T>.countAwait(): @UnsafeVariance Long = suspendCancellableCoroutine {
    it.resume(value = this.count())
}

suspend fun <T: RealmObject> RealmQuery<T>.awaitCount(): @UnsafeVariance Long = countAwait()

private suspend fun <T: RealmObject> RealmQuery<T>.findAllAwait(): List<T> = suspendCancellableCoroutine {
    // The listener is removed after the first delivery so later changes do not call it again,
    // and the copy detaches the objects from the Realm.
    val listener = RealmChangeListener<RealmResults<T>> { result -> if (it.isActive) it.resume(result.copyFromRealm()); result.removeAllChangeListenersSafe() }
    // Async query results reach the listener on the calling thread, which therefore needs a
    // looper.
    val results = this.findAllAsync()
    results.addChangeListener(listener)
    it.invokeOnCancellation {
        results.removeChangeListenerSafe(listener)
    }
}

suspend fun <T: RealmObject> RealmQuery<T>.awaitAll(): @UnsafeVariance List<T> = findAllAwait()

private suspend fun <T: RealmObject> RealmQuery<T>.findFirstAwait() = suspendCancellableCoroutine<T?> {
    // limit(1) caps the async result at one row, so a query matching three rows delivers only the
    // first.
    val results = this.limit(1).findAllAsync()
    // An empty result resumes with null.
    val listener = RealmChangeListener<RealmResults<T>> { result ->
        if (it.isActive) it.resume(value = result.copyFromRealm().firstOrNull())
        results.removeAllChangeListenersSafe()
    }
    results.addChangeListener(listener)
    it.invokeOnCancellation {
        results.removeChangeListenerSafe(listener)
    }
}

suspend fun <T: RealmObject> RealmQuery<T>.awaitFirst(): @UnsafeVariance T? = this.findFirstAwait()

/**
 * The object is not copied, so it stays live and is usable only while this Realm is open on its
 * thread.
 */
private suspend fun <T: RealmObject> RealmQuery<T>.findFirstAwaitManaged() = suspendCancellableCoroutine<T?> {
    val results = this.limit(1).findAllAsync()
    val listener = RealmChangeListener<RealmResults<T>> { result ->
        if (it.isActive) it.resume(result.firstOrNull())
        results.removeAllChangeListenersSafe()
    }
    results.addChangeListener(listener)
    it.invokeOnCancellation {
        results.removeChangeListenerSafe(listener)
    }
}

suspend fun <T: RealmObject> RealmQuery<T>.awaitFirstManaged(): @UnsafeVariance T? = this.findFirstAwaitManaged()

/**
* Runs [function] in an async transaction on the [Realm] and suspends until it has finished
*/
suspend fun Realm.transactAwait(function: (Realm) -> Unit) {
    suspendCancellableCoroutine<Unit> {
        // The transaction body gets a background Realm, while the success and error callbacks come
        // back on this Realm's thread.
        this.executeTransactionAsync({ function(it) }, { it.resume(Unit) }, { error -> it.resumeWithException(error) })
    }
}

suspend fun Realm.executeAsync(function: (Realm) -> Unit) {
    suspendCancellableCoroutine<Unit> {
        this.executeTransactionAsync({ function(it) }, { it.resume(Unit) }, { error -> it.resumeWithException(error) })
    }
}

suspend fun <S: RealmObject> Realm.deleteAwait(query: (Realm) -> RealmQuery<S>) {
    suspendCancellableCoroutine<Unit> {
        // The query is built from the transaction's own Realm, so the deleted results belong to
        // that background instance.
        this.executeTransactionAsync({ query(it).findAll().deleteAllFromRealm() },
                { it.resume(Unit) },
                { error -> it.resumeWithException(error) })
    }
}

/**
 * Dispatchers.Main supplies the looper thread that async transactions need, and use closes the
 * default instance only after a callback resumes the coroutine.
 */
suspend fun <S: RealmObject> inRealmDeleteAwait(query: (Realm) -> RealmQuery<S>) = withContext(Dispatchers.Main) {
    Realm.getDefaultInstance().use { realm ->
        suspendCancellableCoroutine<Unit> {
        realm.executeTransactionAsync({ query(it).findAll().deleteAllFromRealm() },
                { it.resume(Unit) },
                { error -> it.resumeWithException(error) })
        }
    }
}
