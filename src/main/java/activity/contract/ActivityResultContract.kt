package activity.contract

import android.content.Context
import android.content.Intent

/**
 * A contract that turns an input of type [I] into an [Intent] to launch,
 * and parses the returned result code and data into an output of type [O].
 *
 * @param I the type of the input required to invoke the contract.
 * @param O the output type parsed from the result.
 */
abstract class ActivityResultContract<I, O> {

	/** 
	 * Creates the intent to launch for the given input.
	 *
	 * @param context the context that can be used to build the intent
	 * @param input a variety of inputs depending on the implementation 
	 * @return Intent to launch
	 */
	abstract fun createIntent(context: Context, input: I): Intent

	/**
	 * Returns a result that can be delivered without launching an intent,
	 * or null if the intent has to be launched. Returns null by default.
	 *
	 * @param context the context of the caller
	 * @param input that would be used to create the Intent
	 * @return non-null value if a result is available right away, null otherwise.
	 */
	open fun getSynchronousResult(
		context: Context,
		input: I
	): SynchronousResult<O>? {
		// Launching is the default, so contracts that can answer without starting an activity must
		// override this and return a wrapped value.
		return null
	}

	/**
	 * Converts a result code and optional data intent to [O].
	 *
	 * @param resultCode the returned result code
	 * @param intent the returned data, may be null
	 * @return [O] type of data
	 */
	abstract fun parseResult(resultCode: Int, intent: Intent?): O

	/**
	 * Synchronous result representation returned by [getSynchronousResult]
	 */
	class SynchronousResult<T>(val value: T)
}
