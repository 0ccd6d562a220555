// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). Media source factory type.
package com.google.android.exoplayer2.source;

public interface MediaSource {

    interface Factory {
    }
}
