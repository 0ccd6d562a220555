/*
 * Loading and Failure are typed Nothing, so with out T they fit any Resource<T>, and Success
 * records where its data came from.
 */
package de.velnenia.scaffolding.app.features.feedback

sealed class Resource<out T> {
	object Loading : Resource<Nothing>()

	sealed class Success<out T>(val data: T) : Resource<T>() {
		class FromCache<T>(data: T) : Success<T>(data)
		class FromNetwork<T>(data: T) : Success<T>(data)
	}

	data class Failure(val reason: String) : Resource<Nothing>()
}
