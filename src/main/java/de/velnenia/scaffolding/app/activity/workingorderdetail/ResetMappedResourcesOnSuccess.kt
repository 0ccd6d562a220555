/*
 * Resumes a suspended coroutine with Unit once the asynchronous Realm transaction commits, so the
 * awaiting caller can continue.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import io.realm.Realm
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResetMappedResourcesOnSuccess(private val continuation: CancellableContinuation<Unit>): Realm.Transaction.OnSuccess {

	override fun onSuccess() {
		continuation.resume(Unit)
	}


}
