package de.velnenia.scaffolding.app.utilities

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Class which allows to check the current state of connection to the network
 */
class NetworkManager(connectivityManager: ConnectivityManager) {

    /**
     * Wraps the system connectivity callbacks; consumers only see it through the filtered state
     * below.
     */
    private val connectivityLiveData = ConnectivityLiveData(connectivityManager)

    /**
     * Return the LiveData object from [ConnectivityLiveData], emitting only distinct values
     */
    val state: LiveData<Boolean>
        get() = connectivityLiveData.distinctUntilChanged()

    companion object {

        val module = module {

            // Registers the system ConnectivityManager so the NetworkManager single below can
            // resolve it with get().
            single {
                ContextCompat.getSystemService(
                    androidContext(),
                    ConnectivityManager::class.java
                )
            }

            single {
                NetworkManager(get())
            }
        }
    }
}
