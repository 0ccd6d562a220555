// Stand-in for the RealmResults extensions of Realm Java's Kotlin extensions
// (io.realm:realm-android-kotlin-extensions): toFlow() emits the results at once and again after each
// commit that changes them. Collect it on the results' Looper thread.
package io.realm.kotlin

import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> RealmResults<T>.toFlow(): Flow<RealmResults<T>> {
    val results = this
    return callbackFlow {
        if (!results.isValid) {
            close()
            return@callbackFlow
        }
        // This stub sends the live results themselves, while Realm's default flow factory emits
        // frozen copies.
        val listener = RealmChangeListener<RealmResults<T>> { trySend(it) }
        results.addChangeListener(listener)
        send(results)
        awaitClose {
            if (results.isValid) {
                results.removeChangeListener(listener)
            }
        }
    }
}
