/*
 * Parses a decrypted QR payload into either a Success or a Failure. A Success carries the
 * principal, the url and an optional apiType and registerToken. A Failure carries a message built
 * from the invalidPrincipalUrl string resource. fromQrCode splits the text into lines and then
 * checks the line count, that the url is a network url, and that it passes the build-time
 * whitelist, stopping at the first check that fails.
 */
package de.velnenia.scaffolding.app.controller.principal

import android.webkit.URLUtil

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.formattedString

import timber.log.Timber

sealed class PrincipalData {
    data class Success(
        val principal: String,
        val url: String,
        val apiType: String? = null,
        val registerToken: String? = null
    ) : PrincipalData()

    sealed class Failure(val message: String) : PrincipalData() {
        /**
         * InvalidQRCode puts the line count, not a url, into the same message text that the two
         * url failures use.
         */
        class InvalidQRCode(i: Int) : Failure(R.string.invalidPrincipalUrl.formattedString(i.toString()))
        class InvalidUrl(url: String) : Failure(R.string.invalidPrincipalUrl.formattedString(url))
        class ForbiddenUrl(url: String) : Failure(R.string.invalidPrincipalUrl.formattedString(url))
    }

    companion object {
        fun fromQrCode(qrCode: String): PrincipalData {
            // Example: the text P\nURL\napiX, with a literal backslash-n, becomes three lines:
            // principal P, url URL, apiType apiX, and registerToken null.
            val parsed = qrCode
                    .replace("\\n", "\n") // escaped newlines become real line breaks
                    .trim() // drops surrounding whitespace such as a trailing newline

                    .lines()

            // Only the number of lines is logged, not their content.
            Timber.d("Scanned QRCode - parts: ${parsed.size}")

            // One line, or five or more lines, fail here; blank lines in the middle survive trim
            // and still count as parts.
            if (parsed.size.isInvalidPartCount) {
                return invalidQrFailure(parsed)
            }

            val principal: String = parsed[0]
            val url: String = parsed[1]

            // URLUtil.isNetworkUrl accepts only http and https urls, so any other scheme fails
            // before the whitelist is consulted.
            if (url.isNotNetworkUrl) {
                return invalidUrlFailure(url)
            }
            if (url.isUrlNotWhitelisted) {
                return forbiddenUrlFailure(url)
            }

            // A missing third or fourth line yields null instead of throwing.
            val apiType: String? = parsed.getOrNull(2)
            val registerToken: String? = parsed.getOrNull(3)

            return createSuccess(principal, url, apiType, registerToken)
        }

        private fun invalidQrFailure(parsed: List<String>) = Failure.InvalidQRCode(parsed.size)
        private fun invalidUrlFailure(url: String) = Failure.InvalidUrl(url)
        private fun forbiddenUrlFailure(url: String) = Failure.ForbiddenUrl(url)

        private fun createSuccess(
            principal: String,
            url: String,
            apiType: String?,
            registerToken: String?
        ) = Success(principal, url, apiType, registerToken)

        /**
         * QR codes must contain between 2 and 4 lines:
         *
         * - #1 Principal [Required]
         * - #2 URL [Required]
         * - #3 apiType [Optional]
         * - #4 registerToken [Optional]
         */
        private val Int.isInvalidPartCount: Boolean
            get() = (this < 2 || this >= 5)

        /**
         * An empty URL_WHITELIST disables this check; otherwise the url must be contained in it
         * exactly as written, with no normalisation.
         */
        private val String.isUrlNotWhitelisted: Boolean
            get() = BuildConfig.URL_WHITELIST.isNotEmpty() && this !in BuildConfig.URL_WHITELIST

        private val String.isNotNetworkUrl: Boolean
            get() = !URLUtil.isNetworkUrl(this)
    }
}
