/*
 * Wraps an API call's outcome as either a Success carrying a body or an Error carrying a message
 * and an optional HTTP code; the companion factories build each case.
 */
package de.velnenia.scaffolding.app.rest

import de.velnenia.scaffolding.app.utilities.extensions.string

/**
 * A wrapper object containing the result of an api call.
 */
sealed class ApiResponse<T> {
    /**
     * The result of a successful query.
     */
    data class Success<T>(val body: T) : ApiResponse<T>()
    /**
     * The result of a unsuccessful query.
     */
    data class Error<T>(val message: String, val responseCode: Int? = null) : ApiResponse<T>()
    
    val bodyOrNull: T? get() = (this as? Success)?.body

    companion object {
        /**
         * The Int is passed to string to produce the message, while responseCode stays a separate
         * optional value.
         */
        fun <T> error(code: Int, responseCode: Int? = null) : Error<T> = Error(string(code), responseCode)
        fun <T> error(message: String = "", responseCode: Int? = null) : Error<T> = Error(message, responseCode)
        fun <T> success(body: T) = Success(body)
        /**
         * of(x) gives Success(x); of(null) gives an Error with an empty message and no
         * responseCode.
         */
        fun <T> of(obj: T?) : ApiResponse<T> = obj?.let{ success(it) } ?: error()
    }

    fun isSuccessful(): Boolean = this is Success<T>
}
