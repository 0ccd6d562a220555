/*
 * Handles a quick-login deep link and a password check against the server. doQuickLogin decrypts
 * the part of the link after "//" with the given cryptor and parses it as principal data, then
 * stores those settings. If that data carries a register token, it runs Login.postLogin. Each
 * stage that fails maps to its own DeepLinkResult case. postUserVerify is a blocking request whose
 * outcome becomes a LoginResult carrying a localized message.
 */
@file:JvmName("LoginKt")

package de.velnenia.scaffolding.app.network

import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.controller.principal.PrincipalData
import de.velnenia.scaffolding.app.controller.principal.decodeQrCode
import de.velnenia.scaffolding.app.controller.principal.updatePrincipalSettings
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.string

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Runs on Dispatchers.Default, so decryption and the network login stay off the main thread.
 */
suspend fun doQuickLogin(jnCryptor: JNCryptorUse, data: Uri): DeepLinkResult = withContext(Dispatchers.Default) {
    Timber.i("QuickLogin with (raw): $data")

    fun qrCodeFailure() = DeepLinkResult.Failure.QRCode
    fun principalFailure(f: PrincipalData.Failure) = DeepLinkResult.Failure.Principal(f)
    fun loginFailure() = DeepLinkResult.Failure.Login
    fun principalSuccess(s: PrincipalData.Success) = DeepLinkResult.Success.Principal(s)
    fun loginSuccess(s: PrincipalData.Success) = DeepLinkResult.Success.Login(s)

    val cipherText = data.toString().substringAfter("//")
    val plainText = jnCryptor.decodeQrCode(cipherText) ?: return@withContext qrCodeFailure()

    when (val principalResult = PrincipalData.fromQrCode(plainText)) {
        is PrincipalData.Failure -> principalFailure(principalResult)
        is PrincipalData.Success -> {
            // Settings are stored before the login attempt, so they stay even when the login later
            // fails.
            updatePrincipalSettings(principalResult)

            // Early exit if there are no register data
            val registerToken = principalResult.registerToken ?: return@withContext principalSuccess(
                    principalResult
                 )

            when (Login.postLogin(registerToken)) {
                SemanticResult.Success -> loginSuccess(principalResult)
                else -> loginFailure()
            }
        }
    }
}

fun postUserVerify(pnr: Long, password: String): LoginResult {
    val (_, response, result) = Fuel.post("user/verify")
            .body(jsonObject(
                    "pnr" to pnr,
                    "password" to password
            )).responseJson()

    return when {
        response.isSuccessful && result is Result.Success -> LoginResult.Success
        else -> LoginResult.Failure(
                string(
                        when {
                            // Only 401 is reported as invalid credentials. Every other failure,
                            // including a successful status with unparsable JSON, gets the generic
                            // network message.
                            response.statusCode == 401 -> R.string.invalidCredentials
                            else -> R.string.networkLoginError
                        }
                )
        )
    }
}
