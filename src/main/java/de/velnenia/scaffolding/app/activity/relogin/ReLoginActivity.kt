/*
 * Shows the re-login screen and closes itself with a toast as soon as the app's network state
 * reports false. The observer is tied to this activity's lifecycle in onCreate. The back button
 * only shows a toast and does not leave the screen.
 */
package de.velnenia.scaffolding.app.activity.relogin

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.extensions.getString
import de.velnenia.scaffolding.app.utilities.extensions.observer
import timber.log.Timber

class ReLoginActivity : AppCompatActivity() {

  companion object {
    const val EXTRA_REQUEST = "Request"
  }

  /**
   * Only false triggers the exit; a true value is ignored.
   */
  private val networkObserver by observer<Boolean>() { value ->
    if (!value) {
      Timber.e("Lost network connection -> exiting...")
      Toast.makeText(this, R.string.networkErrorTryAgain, Toast.LENGTH_SHORT).show()
      finish()
    }
  }

  /**
   * Because super is not called, the activity stays open and only the toast appears.
   */
  override fun onBackPressed() {
    Toast.makeText(this, R.string.reLoginActivityBackToast, Toast.LENGTH_SHORT).show()
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_re_login)
    // Observing with this activity as owner stops delivery once the activity is destroyed.
    VeroApp.networkManager.state.observe(this, networkObserver)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Runs only when an intent reaches an already running instance; a null intent or a missing
    // extra makes the message end in null.
    Timber.e("ReLogin initiated due to: " + intent?.getString(EXTRA_REQUEST))
  }
}
