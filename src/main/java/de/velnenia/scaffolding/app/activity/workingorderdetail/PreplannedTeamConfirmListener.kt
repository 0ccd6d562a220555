package de.velnenia.scaffolding.app.activity.workingorderdetail

import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Simple listener which resumes the suspended function with
 * accept situation if the preplanned team was correct.
 */
internal class PreplannedTeamConfirmListener(private val continuation: CancellableContinuation<Unit>): (MaterialDialog) -> Unit {

	/**
	 * Resumes with Unit, letting the suspended caller continue as accepted; a second resume on the
	 * same continuation would throw.
	 */
	override fun invoke(it: MaterialDialog) {
		continuation.resume(Unit)
	}

}
