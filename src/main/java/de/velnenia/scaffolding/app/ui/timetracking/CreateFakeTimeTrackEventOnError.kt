/*
 * Bridges a failing Realm async transaction to a suspended coroutine by resuming its continuation
 * with the error the transaction threw.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import io.realm.Realm
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CreateFakeTimeTrackEventOnError(
    private val continuation: CancellableContinuation<Unit>
) : Realm.Transaction.OnError {
    override fun onError(error: Throwable) =
        continuation.resumeWithException(error)
}
