// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). The default (file/content/http) data source factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource implements DataSource {

    private DefaultDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
