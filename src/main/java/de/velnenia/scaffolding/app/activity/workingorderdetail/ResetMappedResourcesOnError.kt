/*
 * Resumes a suspended coroutine with the Realm transaction's error, so the awaiting caller sees
 * the failure thrown where it suspended.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import io.realm.Realm
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ResetMappedResourcesOnError(private val continuation: CancellableContinuation<Unit>): Realm.Transaction.OnError {

	override fun onError(error: Throwable) {
		continuation.resumeWithException(error)
	}

}
