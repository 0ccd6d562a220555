package de.velnenia.scaffolding.app.utilities

import timber.log.Timber

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * LiveData with true if there is any network connection and false otherwise
 */
class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {

    /**
     * Lazy holders keep one callback instance, so onInactive unregisters exactly the object that
     * onActive registered.
     */
    private val networkRequestLazy = lazy { NetworkRequest.Builder().build() }
    /** Networks reported available and not yet lost since the callback was registered. */
    private val networks = ConcurrentHashMap.newKeySet<Network>()
    private val networkCallbackLazy = lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                networks.add(network)
                // postValue is used because ConnectivityManager invokes these callbacks off the
                // main thread.
                postValue(true)
                "Gained network connection: ${network}".let { Timber.i(it) }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // False only once no other network is left, e.g. not on a switch from Wi-Fi to
                // mobile data.
                networks.remove(network)
                postValue(networks.isNotEmpty())
                "Lost network connection: ${network}".let { Timber.i(it) }
            }
        }
    }

    private val networkRequest by networkRequestLazy
    private val networkCallback by networkCallbackLazy

    /**
     * No value is set until the first callback, so observers see nothing before a network becomes
     * available.
     */
    override fun onActive() {
        super.onActive()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Registering again reports every available network anew.
        networks.clear()
    }
}
