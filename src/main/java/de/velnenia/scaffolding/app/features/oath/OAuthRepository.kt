/*
 * Routes token work between the API and the local DAO: fetching and refreshing go to the API,
 * while reading and inserting go to the DAO. Updating writes to the DAO first, then hands the
 * stored token to the app's auth interceptor.
 */
package de.velnenia.scaffolding.app.features.oath

import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.OAuthToken
import de.velnenia.scaffolding.app.database.TokenResult
import de.velnenia.scaffolding.app.features.oath.api.OAuthApi
import de.velnenia.scaffolding.app.features.oath.dao.OAuthDao

class OAuthRepository(private val dao: OAuthDao, private val api: OAuthApi) {

    suspend fun fetchToken(mail: String, password: String): String? = api.fetchToken(mail, password)

    suspend fun getToken() = dao.fetchToken()

    suspend fun updateToken(accessToken: String) {

        dao.updateToken(accessToken)

        // The token is read back from the DAO after the write, so the interceptor gets the stored
        // value.
        VeroApp.authInterceptor.updateToken(
            dao.fetchToken()
        )
    }

    suspend fun insert(token: OAuthToken){
        return dao.insert(token)
    }

    suspend fun refreshToken():TokenResult? = api.refreshToken()
}
