/*
 * Resumes the waiting coroutine with Unit once a Realm async transaction commits, letting the
 * suspended caller continue.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import io.realm.Realm
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PersistLastPnrOnSuccess(
    private val continuation: CancellableContinuation<Unit>
) : Realm.Transaction.OnSuccess {
    override fun onSuccess() =
        continuation.resume(Unit)
}
