// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). Media source factory over a data source factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {

    private final DataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
