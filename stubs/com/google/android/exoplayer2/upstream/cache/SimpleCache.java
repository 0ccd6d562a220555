// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). A cache in one folder; like the real one, one instance per folder.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class SimpleCache implements Cache {

    private static final Set<File> lockedDirs = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final DatabaseProvider databaseProvider;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        synchronized (lockedDirs) {
            if (!lockedDirs.add(cacheDir.getAbsoluteFile())) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        this.databaseProvider = databaseProvider;
        // Only creates the folder. SimpleCache also loads its index and cached spans on a
        // background thread.
        cacheDir.mkdirs();
    }

    @Override
    public void release() {
        if (released) return;
        released = true;
        synchronized (lockedDirs) {
            lockedDirs.remove(cacheDir.getAbsoluteFile());
        }
    }
}
