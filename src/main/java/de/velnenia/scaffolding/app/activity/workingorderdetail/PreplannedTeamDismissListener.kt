package de.velnenia.scaffolding.app.activity.workingorderdetail

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Special listener method that resumes when user somehow dismisses the dialog
 * and that's considered a "decline"
 */
internal class PreplannedTeamDismissListener(private val continuation: CancellableContinuation<Unit?>): DialogInterface.OnDismissListener
{


	// Dismiss also fires after a button already resumed the continuation; the isActive check
	// avoids resuming twice.
	override fun onDismiss(di: DialogInterface) {
		if (continuation.isActive) continuation.resume(null)
	}

}
