/*
 * Shows the crash screen raised by CustomActivityOnCrash, built from the details the library packs
 * into the launching intent. The formatted error text is produced inside the asyn block and then
 * put on screen through uiThread. The user can send a report with a typed message, restart the app
 * directly, restart it after Logout.cleanUp, or toggle the stack trace. Each action reads its own
 * data from the intent: the raw stack trace for reports and the config for restarts.
 */
package de.velnenia.scaffolding.app.ui.customerror

import android.os.Bundle
import kotlinx.coroutines.launch
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.crash.reportCrash
import de.velnenia.scaffolding.app.network.Logout
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.fetchDeviceInfo
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.ActivityCustomCrashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.uiThread

class OwnCustomCrashActivity : AppCompatActivity() {

  /**
   * Assigned only inside the asyn block; reading it earlier throws
   * UninitializedPropertyAccessException, so it is read only in the uiThread callback that follows
   * the assignment.
   */
  lateinit var errorMessage: String
  private lateinit var binding: ActivityCustomCrashBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCustomCrashBinding.inflate(layoutInflater)
    setContentView(binding.root)

    asyn {
      // Swap the build version line for the device info and set the stack trace apart
      errorMessage = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this@OwnCustomCrashActivity, intent)
        .replace(
          Regex("Build version:.*\n"),
          "${fetchDeviceInfo(windowManager, this@OwnCustomCrashActivity)}\n\n"
        )
        .replace("Stack trace:", "\nStack trace:")

      uiThread { binding.stackTrace.text = errorMessage }
    }

    binding.reportCrash.showIf(true)
    binding.reportCrash.setOnClickListener {
      // The network is checked here and again on the positive button, since the connection can
      // drop while the dialog is open.
      if (isNetworkAvailable()) {
        MaterialDialog.Builder(this)
          .title(R.string.reportCrashTitle)
          .customView(R.layout.dialog_report_crash, true)
          .cancelable(false)
          .onPositive_(R.string.reportCrashOkay) { dialog ->
            if (isNetworkAvailable()) {
              dialog.dismiss()

              val editText = dialog.findViewById(R.id.editText) as EditText
              val message = editText.text()
              // The report takes the raw stack trace from the intent, not errorMessage, so the
              // device info substitution never reaches it.
              val stackTrace = CustomActivityOnCrash.getStackTraceFromIntent(intent)

              reportCrash(message, stackTrace) { result ->
                when (result) {
                  // Only Success swaps the report button for the reported label; any other result
                  // leaves the button visible so the user can try again.
                  SemanticResult.Success -> {
                    binding.reportCrash.hide()
                    binding.reportedCrash.show()
                  }
                  else -> {}
                }
              }
            } else {
              Toast.makeText(this, R.string.noInternetConnection, Toast.LENGTH_SHORT).show()
            }
          }.onNegative_(R.string.cancel) { dialog ->
            dialog.dismiss()
          }.show()
      } else {
        Toast.makeText(this, R.string.noInternetConnection, Toast.LENGTH_SHORT).show()
      }
    }

    binding.restartApp.setOnClickListener {
      // If no config comes back from the intent, let skips the restart and the tap does nothing.
      CustomActivityOnCrash.getConfigFromIntent(intent)?.let { info -> CustomActivityOnCrash.restartApplication(this, info) }
    }

    binding.softRestartApp.setOnClickListener {
      // Cleanup runs on Dispatchers.IO and the restart resumes on lifecycleScope's main
      // dispatcher; destroying the activity cancels the coroutine before the restart.
      lifecycleScope.launch {
        withContext(Dispatchers.IO) {
          Logout.cleanUp(this@OwnCustomCrashActivity)
        }
        CustomActivityOnCrash.getConfigFromIntent(intent)?.let { info -> CustomActivityOnCrash.restartApplication(this@OwnCustomCrashActivity, info) }
      }
    }

    // Hidden at start, so the first tap shows the trace and relabels the button to hide it.
    binding.stackTrace.visibility = View.GONE
    binding.stackTraceButton.setOnClickListener {
      binding.stackTrace.visibility = if (binding.stackTrace.isShown) {
        binding.stackTraceButton.text = R.string.showStackTrace.s()
        View.GONE
      } else {
        binding.stackTraceButton.text = R.string.hideStackTrace.s()
        View.VISIBLE
      }
    }
  }
}
