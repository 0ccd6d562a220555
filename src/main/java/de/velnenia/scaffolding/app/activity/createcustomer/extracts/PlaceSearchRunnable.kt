/*
 * Turns a Places autocomplete task into UI updates. When run, it hops to the UI thread and reads
 * the task's outcome, so it is meant to run after the task has finished. A success fills the
 * recycler's TextAdapter with prediction texts and passes each place id to the result callback. A
 * failure shows an error text instead of the list. The progress bar is hidden in either case.
 */
package de.velnenia.scaffolding.app.activity.createcustomer.extracts

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createcustomer.interfaces.PlacesResultCommunication
import de.velnenia.scaffolding.app.activity.createworkingorder.adapter.TextAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import org.jetbrains.anko.runOnUiThread

class PlaceSearchRunnable(private val response: Task<FindAutocompletePredictionsResponse>,
                          private val recyclerView: RecyclerView,
                          private val progressBar: ProgressBar,
                          private val errorTextView: TextView,
                          private val placesResultCommunication: PlacesResultCommunication) : Runnable {

    override fun run() {
        // The views below may only be touched on the UI thread, so the work is posted there
        // through the recycler's context.
        recyclerView.context.runOnUiThread {
            if (response.isSuccessful) {
                showSearchResults(this@PlaceSearchRunnable, response.result)
            } else {

                // Formats the failure's localized message into the places error string.
                errorTextView.text = R.string.googlePlacesError.s(recyclerView.context, response.exception?.localizedMessage.toString())
                errorTextView.show()
                recyclerView.hide()
            }

            // Runs after both branches, so the spinner stops whether or not the search succeeded.
            progressBar.hide()
        }
    }

    companion object {
        /**
         * A null response or an empty prediction list shows the no-results text and hides the
         * list. Otherwise the error view is hidden and the list shown.
         */
        private fun showSearchResults(runnable: PlaceSearchRunnable, response: FindAutocompletePredictionsResponse?) {
            runnable.errorTextView.showIf(response?.autocompletePredictions.isNullOrEmpty())
            runnable.recyclerView.hideIf(response?.autocompletePredictions.isNullOrEmpty())

            if (response?.autocompletePredictions.isNullOrEmpty()) {
                runnable.errorTextView.setText(R.string.noSearchResultsFound)
            } else {
                // Each prediction's place id and full text are added in the same order. This
                // assumes the recycler's adapter is a TextAdapter, and the cast throws otherwise.
                response.autocompletePredictions.forEach { prediction ->
                    runnable.placesResultCommunication.addPlace(prediction.placeId)
                    (runnable.recyclerView.adapter as TextAdapter).addText(prediction.getFullText(null).toString())
                }
            }
        }
    }
}
