/*
 * Resumes the waiting coroutine with Unit once a Realm async transaction commits, so the suspended
 * caller continues normally.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import io.realm.Realm
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CreateFakeTimeTrackEventOnSuccess(
    private val continuation: CancellableContinuation<Unit>
) : Realm.Transaction.OnSuccess {
    override fun onSuccess() =
        continuation.resume(Unit)
}
