package de.velnenia.scaffolding.app.utilities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.string
import org.joda.time.DateTime

/**
 * This class is a base class for all networking calls that want to cache and display database content first and then fetch new data.
 *
 * If a data refresh is needed the data will be pulled from networking (abstract method [#prepareCall])
 * and cached in the DB (abstract method [#persistToDatabase]).
 * From [#asLiveData] the newly loaded Data will be returned as [Resource], which itself is one of [Resource.success],
 * [Resource.offline], [Resource.error] or [Resource.loading].
 *
 * This class does not delete cached data!
 *
 * @param <T> The data type returned from this class.
 */
@Suppress("PropertyName")
abstract class NetworkBoundResource<T> {

  /**
   * Every state change of this resource is emitted through this single mediator.
   */
  private val result = MediatorLiveData<Resource<T>>()

  /**
   * Gets all data from the cache first without throttling.
   */
  private fun startLoading() {
    // When the subclass has no DB source, nothing is emitted at all and the result stays empty.
    val fromDb = fetchFromDb() ?: return
    result.addSource(fromDb) { onDbValue(fromDb, it) }
  }

  /**
   * Determines the download strategy if there is an Internet connection.
   * Without a connection, sends data from the cache to the subscribed observers.
   *
   * @param data LiveData source to use DB results in.
   * @param dataFromDb Value from the live data from the DB
   */
  private fun onDbValue(data: LiveData<T>, dataFromDb: T?) {
    // The first DB value is used only to choose a strategy; the source is removed so the listener
    // does not run again, then re-added with the right handler.
    result.removeSource(data)
    val network = VeroApp.context.isNetworkAvailable()
    when {
      // Offline mode keeps observing the DB, so later cache changes are still delivered as
      // offline.
      !network -> result.addSource(data) { this.postOffline(it) }
      else ->
        when (val strategy = determineDownloadStrategy(dataFromDb)) {
          is DownloadStrategy.All -> fetchFromNetwork(data)
          is DownloadStrategy.Delta -> fetchFromNetwork(data, strategy.date)
          is DownloadStrategy.None -> emitDbResult(data)
        }
    }
  }

  /**
   * Only emits data from the database without refreshing.
   * Also sets current result to offline.
   *
   * @param dataFromDb Data from the DB live data source.
   */
  private fun postOffline(dataFromDb: T?) {
    result.value = Resource.offline(dataFromDb)
  }

  /**
   * Only emits data from the database without refreshing.
   * Also sets current result to success.
   *
   * @param dataFromDb LiveData from the DB source
   */
  private fun emitDbResult(dataFromDb: LiveData<T>) {
    result.addSource(dataFromDb) { this.postSuccess(it) }
  }

  /**
   * Only emits data from the database without refreshing.
   * Also sets current result to success.
   *
   * @param dataFromDb Data from the DB live data source.
   */
  private fun postSuccess(dataFromDb: T?) {
    result.value = Resource.success(dataFromDb)
  }

  /**
   * Fetches new data from the Network.
   * Sets result to loading and then success or error.
   *
   * @param dataFromDb Data from the DB live data source.
   */
  private fun fetchFromNetwork(dataFromDb: LiveData<T>, time: DateTime? = null) {
    // Until the request completes, every DB change is re-emitted as loading.
    result.addSource(dataFromDb) { this.postLoading(it) }
    val request = if (time == null) prepareCall() else prepareDeltaCall(time)
    // The request is dereferenced with !!, so a subclass returning null from prepareCall or
    // prepareDeltaCall makes this throw.
    request!!.responseJson { _, response, result ->
      this.result.removeSource(dataFromDb)
      when {
        // A non-success status or a failed parse both keep the cached data and report a network
        // error.
        !response.isSuccessful || result !is Result.Success -> this.result.addSource(dataFromDb) { this.postNetworkError(it) }
        else -> {
          val responseData = parseNetworkResponse(result.get())
          // Persisting comes before fetchFromDb so the new source sees the stored response.
          persistToDatabase(responseData)
          // A new DB LiveData is requested rather than reusing the old one, and its values are
          // reported as success.
          fetchFromDb()?.let { this.result.addSource(it) { data -> this.postNetworkSuccess(data) } }
        }
      }
    }
  }

  /**
   * Sets result to previous database data and sets state to loading.
   *
   * @param dataFromDb Data from the DB live data source.
   */
  private fun postLoading(dataFromDb: T?) {
    result.value = Resource.loading(dataFromDb)
  }

  /**
   * Sets new network data to result and marks state as success.
   *
   * @param dataFomNetwork Data from the current call
   */
  private fun postNetworkSuccess(dataFomNetwork: T?) {
    result.value = Resource.success(dataFomNetwork)
  }

  /**
   * Sets previous data to result and marks state as error.
   *
   * @param dataFromDb Data previously found in the database.
   */
  private fun postNetworkError(dataFromDb: T?) {
    result.value = Resource.error(dataFromDb, R.string.networkError.string())
  }

  /**
   * Start loading and return a LiveData instance containing a [Resource].
   *
   */
  fun asLiveData(): LiveData<Resource<T>> {
    // Each call starts loading again on the same mediator, so calling it more than once adds
    // further sources.
    startLoading()
    return result
  }

  /**
   * Returning null stops loading entirely, both at start and after a successful download.
   */
  abstract fun fetchFromDb(): LiveData<T>?

  abstract fun prepareCall(): com.github.kittinunf.fuel.core.Request?

  abstract fun prepareDeltaCall(time: DateTime): com.github.kittinunf.fuel.core.Request?

  abstract fun persistToDatabase(data: T)

  abstract fun parseNetworkResponse(json: FuelJson): T

  /**
   * Called with the first cached value to choose between a full download, a delta from a date, or
   * no download.
   */
  abstract fun determineDownloadStrategy(dataFromDb: T?): DownloadStrategy
}
