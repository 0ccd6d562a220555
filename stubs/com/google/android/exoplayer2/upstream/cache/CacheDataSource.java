// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). A data source reading through a cache.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {

    private CacheDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        /**
         * The upstream factory is only stored in this stub and never read, unlike ExoPlayer, which
         * reads from it on cache misses.
         */
        private DataSource.Factory upstreamFactory;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
            return this;
        }

        public Cache getCache() {
            return cache;
        }
    }
}
