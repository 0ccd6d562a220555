/*
 * Pairs an optional payload with one of four states through the companion factories. Only error
 * sets message. data is a var, so it can be replaced after construction.
 */
package de.velnenia.scaffolding.app.utilities

/**
 * A generic class that holds a value with its loading status.
 */
class Resource<T>(val status: Status, var data: T? = null, val message: String? = null) {

    enum class Status {
        SUCCESS, ERROR, LOADING, NO_INTERNET
    }

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> error(data: T?, message: String?): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data)
        }

        /**
         * Maps to NO_INTERNET and still carries any data passed in.
         */
        fun <T> offline(data: T?): Resource<T> {
            return Resource(Status.NO_INTERNET, data)
        }
    }
}
