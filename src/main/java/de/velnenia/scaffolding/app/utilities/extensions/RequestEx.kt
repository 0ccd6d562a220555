/*
 * Sets an OkHttp header only for non-blank values; a blank value returns the builder unchanged.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import okhttp3.Request

fun Request.Builder.addHeaderIfNotBlank(key: String, value: String): Request.Builder =
        if (value.isNotBlank())
            header(key, value)
        else
            this
