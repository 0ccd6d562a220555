/*
 * Turns a device location into a driving-time line under the construction site address.
 * receivedLocation runs on a background thread. It asks the Google Maps Distance Matrix API for
 * the route from the device position to the customer address and picks one of three texts from the
 * first route element. It then passes that text to postConstructionSiteText, which writes it on
 * the UI thread.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.location.Location
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.location.LocationManager
import de.velnenia.scaffolding.app.ui.detailview.DetailViewState
import de.velnenia.scaffolding.app.utilities.getGoogleMapsApiKey
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.isNotFinishing
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.string
import org.jetbrains.anko.doAsync
import java.net.URLEncoder
import java.util.Locale

/**
 * A LocationReceiver implementation used to calculate the driving time to the building site.
 * Outputs an error message if the request fails or no route is found.
 */
internal class ConstructionSiteLocationReceiver(
        private val fragment: PunchClockFragment,
        private val state: DetailViewState,
        private val addressText: String
) : LocationManager.LocationReceiver {

    override fun done() {
        /** nothing to do */
    }

    override fun receivedLocation(location: Location) {
        doAsync {
            // The null check comes first because requireActivity throws when the fragment is
            // detached.
            if (fragment.activity == null || fragment.requireActivity().isFinishing) {
                return@doAsync
            }
            // Calculation of the driving distance
            val apiKey = fragment.activity?.getGoogleMapsApiKey()
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            // The origin is the raw coordinate pair, such as 52.52,13.405; the address is
            // URL-encoded, and the reply language follows the device locale.
            val url = "https://maps.googleapis.com/maps/api/distancematrix/json?" +
                    "units=metric&origins=$latitude,$longitude&destinations=${URLEncoder.encode(state.customerAddress, "utf-8")}&language=${Locale.getDefault().language}&key=$apiKey"
            val (_, response, result) = Fuel.get(url).responseJson()
            // The blocking request can take long enough for the screen to close; a null activity
            // also stops here.
            if (fragment.activity?.isNotFinishing() != true) {
                return@doAsync
            }
            // json stays null on an HTTP error, on a failed result or when objSafe yields null,
            // and that case shows the network error text.
            val json = if (response.isSuccessful && result is Result.Success) result.get().objSafe() else null
            val text = when {
                json != null -> {
                    val elements = json.optJSONArray("rows")?.optJSONObject(0)
                            ?.optJSONArray("elements")?.optJSONObject(0)
                    // Only the first element of the first row is read, since one origin and one
                    // destination are sent; a non-OK status or missing rows means no route.
                    if (elements != null && elements.optString("status") == "OK") {
                        val durationObject = elements.getJSONObject("duration")
                        val durationString = durationObject.getString("text")
                        formattedStringFor(R.string.drivingTimeDuration, fragment.requireActivity(), durationString)
                    } else {
                        string(R.string.noRouteFound)
                    }
                }

                else -> string(R.string.networkError)
            }
            postConstructionSiteText(fragment, addressText, text)
        }
    }
}

/**
 * Shows the driving time under the construction site address; posted to the UI thread, since the
 * receiver runs in the background.
 */
internal fun postConstructionSiteText(fragment: PunchClockFragment, addressText: String, text: String) {
    // With no activity left, nothing is posted.
    fragment.activity?.runOnUiThread {
        fragment.detailViews.constructionSiteAddress.body.text = "$addressText\n$text"
    }
}
