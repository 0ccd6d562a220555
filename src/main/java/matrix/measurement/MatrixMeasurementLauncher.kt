/*
 * Starts MainActivity for a result, passing the measurement input and a pass-through bundle as
 * extras, and reads the parcelable output back from the result intent under a fixed key.
 */
package matrix.measurement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.veltanex.matrix.MainActivity
import bundle.BundleDefaults

/**
 * Launcher for calling Matrix Measurement.
 * The caller starts it with launch and reads the result with getOutput.
 */
object MatrixMeasurementLauncher {
    fun launch(
        activity: Activity,
        input: MatrixMeasurementInput,
        requestCode: Int,
        intentArgument: Bundle = BundleDefaults.get()
    ) {
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra(KEY_ARGS, intentArgument)
            .putExtra(EXTRA_INPUT, input)
        // The request code lets the caller's onActivityResult tell this result apart from others.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Returns null when the result intent has no extra under the output key.
     */
    fun getOutput(data: Intent): MatrixMeasurementOutput? {
        return data.getParcelableExtra(KEY_OUTPUT)
    }

    private const val KEY_ARGS = "MatrixMeasurementPassThrough"
    private const val EXTRA_INPUT = "MatrixMeasurementInput"
    private const val KEY_OUTPUT = "MatrixMeasurementOutput"
}
