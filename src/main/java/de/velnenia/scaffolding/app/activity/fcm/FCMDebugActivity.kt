/*
 * A debug screen that builds its layout in code with Anko and shows the Firebase messaging token
 * once the token task completes. A button uploads the token in a coroutine and toasts whether the
 * upload succeeded. While the screen is resumed, it listens for local broadcasts with action
 * "FCMDebug" and shows the data map of the RemoteMessage they carry. The receiver is registered in
 * onResume and unregistered in onPause, so payload updates arrive only while the screen is
 * visible.
 */
package de.velnenia.scaffolding.app.activity.fcm

import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.RemoteMessage

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.uploadFcmToken
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsResult
import de.velnenia.scaffolding.app.utilities.extensions.registerLocalReceiver
import de.velnenia.scaffolding.app.utilities.extensions.unregisterLocalReceiver
import de.velnenia.scaffolding.app.utilities.view.bodyRegular

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin

import timber.log.Timber

class FCMDebugActivity : AppCompatActivity() {

	/**
	 * Both views are assigned inside the UI builder in onCreate, before the token listener is
	 * added and before onResume registers the receiver that writes to them.
	 */
	private lateinit var fcmId: TextView
	private lateinit var payload: TextView

	// Shows the data of FCM messages that are broadcast locally
	private val receiver by lazy {
		object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				// If the extra is missing, msg is null and the payload view shows the text "null".
				val msg: RemoteMessage? = intent.getParcelableExtra("msg")
				val message = "Received broadcast: ${msg?.data}"
				Timber.tag(javaClass.simpleName).d(message)
				payload.text = (msg?.data).toString()
			}
		}
	}

	/**
	 * A failed task shows a fixed error text instead of reading result.
	 */
	private fun showFcmToken(task: Task<String>) = fcmId.setText(
		if (task.isSuccessful) task.result else "Could not fetch token for firebase instance!"
	)

	/**
	 * Runs in lifecycleScope, so the upload is cancelled if the activity is destroyed; any result
	 * other than AnalyticsResult.Success toasts the error message.
	 */
	private fun postFcmToken() = lifecycleScope.launch {
		val result = uploadFcmToken()
		val msg = if (result is AnalyticsResult.Success)
			"Device has been registered successfully!" else "Error registering device!"
		Toast.makeText(this@FCMDebugActivity, msg, Toast.LENGTH_SHORT).show()
	}

	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val wrapped = UI {
			verticalLayout {

				backgroundResource = R.color.white

				horizontalPadding = dip(16)

				gravity = Gravity.CENTER_HORIZONTAL

				fcmId = bodyRegular { text = "FCM ID..." }.lparams {
					verticalMargin = dip(10)
				}

				button {
					text = "Send FCM token by POST fcm/register"
					setOnClickListener { postFcmToken() }
				}

				payload = bodyRegular { text = "Payload will be displayed here..." }.lparams {
					topMargin = dip(10)
				}
			}
		}

		// The !! throws if the activity's theme provides no action bar.
		supportActionBar!!.apply {
			setTitle(R.string.fcmDebug)
			setDisplayHomeAsUpEnabled(true)
		}

		setContentView(wrapped.view)

		Analytics.fcmToken.addOnCompleteListener(::showFcmToken)
	}

	override fun onPause() {
		super.onPause()
		unregisterLocalReceiver(receiver)
	}

	override fun onResume() {
		super.onResume()
		val intentFilter = IntentFilter("FCMDebug")
		registerLocalReceiver(receiver, intentFilter)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Up finishes this activity, and every item returns true, so nothing is passed to the
		// superclass.
		if (item.itemId == android.R.id.home) finish()
		return true
	}
}
