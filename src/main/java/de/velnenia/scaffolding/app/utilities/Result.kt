package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.rest.ApiResponse

/**
 * Generic handy class to retrieve results from a request to the backend.
 */
sealed class Result<out T> {

    /**
     * Represents a successful result, accompanied by the response body parsed into a Kotlin object.
     */
    data class Success<T>(val body: T) : Result<T>()

    /**
     * Represents a non-successful result, accompanied by the error message (if any).
     */
    data class Error(val message: String?) : Result<Nothing>()

    /**
     * True only for Success; Error is the sole other subtype.
     */
    val isSuccessful: Boolean
        get() = this is Success

    companion object {

        fun <T> success(body: T): Success<T> {
            return Success(body)
        }

        /**
         * Maps each ApiResponse branch one to one, keeping the body or the message.
         */
        fun <T> of(apiResponse: ApiResponse<T>): Result<T> {
            return when (apiResponse) {
                is ApiResponse.Success -> {
                    success(body = apiResponse.body)
                }
                is ApiResponse.Error -> {
                    error(message = apiResponse.message)
                }
            }
        }

        fun error(message: String? = null): Error {
            return Error(message)
        }

        /**
         * The message may be null when the exception carries none.
         */
        fun error(exception: java.lang.Exception): Error {
            return Error(exception.message)
        }
    }
}
