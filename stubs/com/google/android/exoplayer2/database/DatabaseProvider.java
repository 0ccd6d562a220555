// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). The cache index database type.
package com.google.android.exoplayer2.database;

public interface DatabaseProvider {
}
