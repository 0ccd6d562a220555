package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Simple [ActivityResultContract] that takes an input intent and
 * returns an ActivityResult.
 */
class IntentContract : ActivityResultContract<Intent, ActivityResult>() {

	/**
	 * The caller builds the intent itself, so it is launched as given and the context is not used.
	 */
	override fun createIntent(context: Context, input: Intent): Intent {
		return input
	}

	/**
	 * Result code and data are passed through unparsed, so the caller interprets them.
	 */
	override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
		return ActivityResult(resultCode, intent)
	}

	/**
	 * Empty companion that extension functions can be attached to.
	 */
	companion object
}
