// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served). There is no decoder here: the player built by the Builder
// keeps the state the callers set (item, play-when-ready, position) and never plays.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;
        private MediaSource.Factory mediaSourceFactory;
        private boolean useLazyPreparation = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory factory) {
            this.mediaSourceFactory = factory;
            return this;
        }

        public Builder setUseLazyPreparation(boolean useLazyPreparation) {
            this.useLazyPreparation = useLazyPreparation;
            return this;
        }

        public ExoPlayer build() {
            // Ignores the context, the factory and the lazy-preparation flag, and gives a player
            // that never decodes. ExoPlayer's builder instead gives a player that loads and
            // renders media through that factory.
            return new ExoPlayerImpl();
        }
    }
}
