/*
 * Checks that ConnectivityLiveData, fed network callbacks directly, stays true while any network
 * remains and turns false only once the last one is lost.
 */
package de.velnenia.scaffolding.app.utilities

import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConnectivityLiveDataTest {

    @Test
    fun losingOneOfTwoNetworksStillReportsAConnection() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val before = shadowOf(cm).networkCallbacks.toSet()
        val live = ConnectivityLiveData(cm).apply { observeForever {} }
        // The callback ConnectivityLiveData registered is the one that was not there before it was
        // built and observed; single() fails if it added none or several.
        val callback = (shadowOf(cm).networkCallbacks - before).single()
        val wifi = ShadowNetwork.newInstance(101)
        val mobile = ShadowNetwork.newInstance(102)

        // Wi-Fi to mobile data: mobile comes up, then Wi-Fi is lost.
        callback.onAvailable(wifi)
        callback.onAvailable(mobile)
        callback.onLost(wifi)
        // Idling the main looper lets values posted from the callbacks reach the LiveData before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, live.value)

        callback.onLost(mobile)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, live.value)
    }
}
