// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). The cache evictor type.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
