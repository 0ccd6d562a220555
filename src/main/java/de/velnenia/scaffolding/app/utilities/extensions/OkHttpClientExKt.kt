/*
 * Derives a new OkHttp client from an existing one, keeping its other settings while adding fixed
 * timeouts, a disk cache, an authenticator and a chain of interceptors. Application interceptors
 * run in the order they are added: header, then auth, then cache, then app version. Network
 * interceptors run after them, nearer the wire, with expires-in first.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.AppVersionInterceptor
import de.velnenia.scaffolding.app.utilities.AuthInterceptor
import de.velnenia.scaffolding.app.utilities.CacheInterceptor
import de.velnenia.scaffolding.app.utilities.ExpiresInInterceptor
import de.velnenia.scaffolding.app.utilities.HeaderInterceptor
import de.velnenia.scaffolding.app.utilities.NetworkProgressInterceptor
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The two defaulted interceptors are created fresh on each call unless the caller passes its own.
 */
internal fun OkHttpClient.buildCustomHttpClient(
        authInterceptor: AuthInterceptor,
        headerInterceptor: HeaderInterceptor,
        cacheInterceptor: CacheInterceptor,
        expiresInInterceptor: ExpiresInInterceptor,
        authenticator: Authenticator,
        appVersionInterceptor: AppVersionInterceptor = AppVersionInterceptor(),
        progressInterceptor: NetworkProgressInterceptor = NetworkProgressInterceptor()
): OkHttpClient = this.newBuilder()
        .connectTimeout(90000, TimeUnit.MILLISECONDS)
        .readTimeout(BuildConfig.READ_TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(BuildConfig.WRITE_TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
        .cache(Cache(VeroApp.cacheDir, 1024 * 1024 * 500))
        .apply {
            // Network interceptors only see calls that actually reach the network, not responses
            // served from the cache.
            addNetworkInterceptor(expiresInInterceptor)
            addNetworkInterceptor(progressInterceptor)
            addInterceptor(headerInterceptor)
            addInterceptor(authInterceptor)
            addInterceptor(cacheInterceptor)
            addInterceptor(appVersionInterceptor)
            authenticator(authenticator)
        }
        .build()
