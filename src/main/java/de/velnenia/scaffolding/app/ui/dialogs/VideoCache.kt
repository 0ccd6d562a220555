/*
 * Keeps one process-wide ExoPlayer disk cache and hands out data source factories that read
 * through it. The cache is built lazily on the first request and reused by every later call, so
 * all players share the same stored media.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object VideoCache {
    /**
     * Null until the first getOrCreateCache call, then holds the single instance for the life of
     * the process.
     */
    private var cache: SimpleCache? = null
    /**
     * Synchronized so two callers can't each build a SimpleCache over the same folder, which
     * SimpleCache does not allow.
     */
    @Synchronized
    private fun getOrCreateCache(context: Context): SimpleCache {
        if (cache == null) {
            // Evicts least recently used content once the cache passes 20 * 1024 * 1024 =
            // 20,971,520 bytes.
            val evictor = LeastRecentlyUsedCacheEvictor((20 * 1024 * 1024).toLong()) // 20MB
            val database = StandaloneDatabaseProvider(context)
            cache = SimpleCache(File(context.cacheDir,"media"), evictor, database)
        }
        return cache!!
    }

    /**
     * Reads go to the shared cache first; on a miss, DefaultDataSource fetches the data and it is
     * written into the cache.
     */
    fun buildMediaSource(context: Context): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(getOrCreateCache(context))
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
    }
}
