/*
 * Gets a device location once the user has granted permission. getPrecise checks that GPS is on,
 * then checks location permission. If permission is missing, it asks for it through
 * askForLocationPermission. On success requestLocation sends any cached fix to the callback,
 * starts GPS and network updates, and sets a one-shot timer. Each exit path ends with
 * callback.done(), apart from the success path, which hands that job to the listeners and timer.
 */
package de.velnenia.scaffolding.app.location

import android.Manifest
import android.app.Activity
import android.widget.Toast
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.permissions.PermissionsResultAction
import de.velnenia.scaffolding.app.utilities.SemanticResult
import java.util.Timer

/**
 * Any earlier session is cleared first so its listeners and timer don't stay active next to the
 * new ones. The cached fix goes to the receiver at once, before fresh updates arrive.
 */
private fun requestLocation(mgr:LocationManager, callback:LocationManager.LocationReceiver ) {
	if( mgr.listening ) {
		mgr.clear()
	}
	val lastLocation = mgr.lastLocation
	if( lastLocation.isDefined ) {
		callback.receivedLocation(lastLocation.get())
	}
	val gpsEnabled = mgr.isGpsEnabled
	val networkEnabled = mgr.isNetworkEnabled

	// When both providers are off, the only result is the cached fix, if there was one.
	if( !gpsEnabled && !networkEnabled ) {
		callback.done()
	} else {
		if( gpsEnabled ) {
			val listener = mgr.GpsLocationListener(callback)
			mgr.locationListenerGps = listener
			// A minimum time of 0 and a distance of 0F ask for every update the provider produces.
			mgr.locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 0, 0F, listener)
		}
		if( networkEnabled ) {
			val listener = mgr.NetworkLocationListener(callback)
			mgr.locationListenerNetwork = listener
			mgr.locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 0, 0F, listener)
		}
		// LOCATION_TIMEOUT = 15000 ms; the timer task runs once after that delay.
		mgr.timer = Timer()
		mgr.timer!!.schedule(mgr.GetLastLocation(callback), LocationManager.LOCATION_TIMEOUT )
	}
}

/**
 * Asks for coarse and fine location together and reduces the outcome to Success or Failure.
 */
fun LocationManager.askForLocationPermission(act:Activity, granted:(SemanticResult) -> Unit) {
	val permAction = object : PermissionsResultAction() {
		override fun onDenied(permission: String?) {
			granted(SemanticResult.Failure)
		}

		override fun onGranted() {
			granted(SemanticResult.Success)
		}
	}
	PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(act, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), (permAction))
}

fun LocationManager.getPrecise(act:Activity, callback:LocationManager.LocationReceiver, messageRes:Int = R.string.enableLocationServices) {
	// If GPS is off, this ends with done() and no fix, even when the network provider is on.
	if( isGpsEnabled ) {
		if( hasPermissionsEnabled() ) {
			requestLocation( this, callback )
		} else {
			askForLocationPermission( act ) { result ->
				when(result) {
					SemanticResult.Success -> requestLocation( this, callback )
					// A refusal shows messageRes as a long toast and still ends the request with
					// done().
					SemanticResult.Failure -> {
						val toast = Toast.makeText(act, messageRes, Toast.LENGTH_LONG)
						toast.show()
						callback.done()
					}
							  else -> {  }
				}
			}
		}
	} else {
		callback.done() // nothing to do
	}
}
