package de.velnenia.scaffolding.app.activity.workingorderdetail

import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Simple listener which resumes the suspended function with
 * decline situation if the preplanned team was incorrect.
 */
internal class PreplannedTeamDeclineListener(private val continuation: CancellableContinuation<Unit?>): (MaterialDialog) -> Unit {

	/**
	 * Resumes with null, which the caller treats as a decline and typically answers with an early
	 * return.
	 */
	override fun invoke(it: MaterialDialog) {
		continuation.resume(null)
	}

}
