/*
 * Tracks whether Bluetooth is on, off or unavailable as LiveData: the starting value comes from
 * the adapter given, and a receiver registered at construction posts every later state change.
 */
package de.velnenia.scaffolding.app.utilities

import timber.log.Timber

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import de.velnenia.scaffolding.app.utilities.extensions.createBroadcastReceiver

class BluetoothManager(
        adapter: BluetoothAdapter?,
        ctx: Context
) {
    enum class State {ON, OFF, NOT_AVAILABLE}

    /**
     * Each call wraps stateData in a new distinct-until-changed LiveData, so repeated equal states
     * are not delivered.
     */
    fun getState(): LiveData<State> {
        return stateData.distinctUntilChanged()
    }

    /**
     * Declared before the init block so it exists when the receiver is registered.
     */
    private val stateData = MutableLiveData<State>(toBluetoothState(adapter?.state))

    init {
        ctx.registerReceiver(
                createBroadcastReceiver { _, intent ->
                    when (intent.action) {
                        BluetoothAdapter.ACTION_STATE_CHANGED -> {
                            // A missing extra gives Int.MIN_VALUE; it and the turning-on or
                            // turning-off states all map to OFF.
                            val state = toBluetoothState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE))
                            "BluetoothState has changed to: ${state}".let { str -> Timber.tag("${BluetoothManager::class.java.simpleName}").i(str) }
                            stateData.postValue(state)
                        }
                    }
                },
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    private fun toBluetoothState(value: Int?) : State {
        return when (value) {
            BluetoothAdapter.STATE_ON -> State.ON
            null -> State.NOT_AVAILABLE
            else -> State.OFF
        }
    }
}
