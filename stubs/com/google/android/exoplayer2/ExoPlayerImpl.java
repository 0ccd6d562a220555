// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). The inert player: state only, no playback.
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private int state = STATE_IDLE;
    private boolean released;

    @Override public void addListener(Listener listener) { if (!released) listeners.addIfAbsent(listener); }
    @Override public void removeListener(Listener listener) { listeners.remove(listener); }
    @Override public void setMediaItem(MediaItem item) { mediaItem = item; windowIndex = 0; positionMs = 0; }
    @Override public void setPlayWhenReady(boolean play) { playWhenReady = play; }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public void seekTo(int index, long ms) { windowIndex = index; positionMs = ms; }
    @Override public long getCurrentPosition() { return positionMs; }
    @Override public int getCurrentWindowIndex() { return windowIndex; }
    @Override public int getPlaybackState() { return state; }
    @Override public boolean isPlaying() { return false; }

    @Override
    public void prepare() {
        if (released || mediaItem == null || state != STATE_IDLE) return;
        // Playback stops at buffering here and never moves on to ready or reports an error.
        // ExoPlayer goes on to ready or calls onPlayerError.
        state = STATE_BUFFERING;
        for (Listener l : listeners) l.onPlaybackStateChanged(state);
    }

    @Override
    public void release() {
        released = true;
        state = STATE_IDLE;
        listeners.clear();
    }
}
