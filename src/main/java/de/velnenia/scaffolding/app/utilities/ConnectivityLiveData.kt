package de.velnenia.scaffolding.app.utilities

import timber.log.Timber

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * LiveData with true if there is any network connection and false otherwise
 */
class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {

    /**
     * Lazy holders keep one callback instance, so onInactive unregisters exactly the object that
     * onActive registered.
     */
    private val networkRequestLazy = lazy { NetworkRequest.Builder().build() }
    private val networkCallbackLazy = lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // postValue is used because ConnectivityManager invokes these callbacks off the
                // main thread.
                postValue(true)
                "Gained network connection: ${network}".let { Timber.i(it) }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Losing any single network posts false even if another network is still
                // connected.
                postValue(false)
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
    }
}
