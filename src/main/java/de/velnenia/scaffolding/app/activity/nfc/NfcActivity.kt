/*
 * Base activity that hands scanned NFC tags to subclasses through foreground dispatch. onCreate
 * sorts the device into one of three states in nfcStatus. It builds a PendingIntent that reopens
 * this same activity class only when NFC is switched on. onResume enables dispatch with that
 * intent, and onPause disables it again. Tag intents then reach onNewIntent, which converts the
 * tag ID to a hex string and passes it to onNfcTagDiscovered.
 */
package de.velnenia.scaffolding.app.activity.nfc

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.app.utilities.nfcTagToHexString
import timber.log.Timber

@SuppressLint("Registered")
/**
 * The [NfcActivity] extends every [Activity] that is able to recognise NFC tags.
 */
open class NfcActivity : AppCompatActivity() {

    /**
     * Subclasses override this to receive the hex tag ID; the default ignores the scan.
     */
    open fun onNfcTagDiscovered(id: String) {}

    /**
     * nfcStatus is lateinit, so reading it before onCreate runs throws.
     */
    protected lateinit var nfcStatus: NfcStatus

    private var pendingIntent: PendingIntent? = null
    protected var nfcAdapter: NfcAdapter? = null

    data class NfcStatus(val enabledByUser: Boolean, val noNfcHardware: Boolean)

    /**
     * FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT alone.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        nfcStatus = when {
            nfcAdapter == null -> NfcStatus(enabledByUser = false, noNfcHardware = true)
            // When the hardware is present but switched off, pendingIntent stays null, so onResume
            // enables no dispatch.
            !nfcAdapter!!.isEnabled -> NfcStatus(enabledByUser = false, noNfcHardware = false)
            else -> {
                pendingIntent = PendingIntent.getActivity(
                    this, 0, Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), pendingIntentFlags
                )
                NfcStatus(enabledByUser = true, noNfcHardware = false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.action == NfcAdapter.ACTION_TAG_DISCOVERED ||
            intent.action == NfcAdapter.ACTION_TECH_DISCOVERED ||
            intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {

            // An intent without a tag extra is dropped silently.
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return
            val id = tag.id

            val hexString = nfcTagToHexString(id)
            Timber.tag(NfcActivity::class.java.simpleName).v("Scanned in NFC tag with ID: $hexString")
            onNfcTagDiscovered(hexString)
        }
    }

    override fun onPause() {
        // Dispatch is disabled before the activity pauses, because Android allows foreground
        // dispatch only while the activity is in the foreground.
        nfcAdapter?.disableForegroundDispatch(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        nfcAdapter?.let { nfcAdapter ->
            pendingIntent?.let {
                // With null filters and tech lists, every tag discovered while this activity is in
                // front is delivered to it.
                nfcAdapter.enableForegroundDispatch(this, it, null, null)
            }
        }
    }
}
