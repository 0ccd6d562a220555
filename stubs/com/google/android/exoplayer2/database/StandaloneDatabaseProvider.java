// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). The app-private cache index database.
package com.google.android.exoplayer2.database;

import android.content.Context;

public final class StandaloneDatabaseProvider implements DatabaseProvider {

    private final Context context;

    public StandaloneDatabaseProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
