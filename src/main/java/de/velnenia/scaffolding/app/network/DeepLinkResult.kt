/*
 * Models the outcome of handling a deep link. Success variants carry principal data for a login or
 * a principal switch, and Failure variants carry a user-facing message taken from the principal
 * failure or from string resources.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.PrincipalData
import de.velnenia.scaffolding.app.utilities.extensions.string

sealed class DeepLinkResult {

    sealed class Success(val principalData: PrincipalData.Success) : DeepLinkResult() {
        class Login(principalData: PrincipalData.Success) : Success(principalData)
        class Principal(principalData: PrincipalData.Success) : Success(principalData)
    }

    sealed class Failure(val message: String) : DeepLinkResult() {
        class Principal(principalData: PrincipalData.Failure) : Failure(principalData.message)
        /**
         * As objects, these resolve their messages from resources when each is first used and keep
         * them afterwards.
         */
        object Login : Failure(string(R.string.networkLoginError))
        object QRCode : Failure(string(R.string.invalidQr))
    }

}
