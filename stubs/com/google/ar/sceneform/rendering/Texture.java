// Stand-in for com.google.ar.sceneform.rendering.Texture (Sceneform, not served): an image for a material, with its
// sampler settings. The image is not uploaded anywhere (no renderer).
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.CompletableFuture;

public class Texture {

    private final Sampler sampler;

    private Texture(Sampler sampler) {
        this.sampler = sampler;
    }

    public Sampler getSampler() {
        return sampler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Object source;
        private Sampler sampler = Sampler.builder().build();

        public Builder setSource(Context context, int resourceId) {
            source = resourceId;
            return this;
        }

        public Builder setSource(Bitmap bitmap) {
            source = bitmap;
            return this;
        }

        public Builder setSampler(Sampler sampler) {
            this.sampler = sampler;
            return this;
        }

        public CompletableFuture<Texture> build() {
            if (source == null) {
                CompletableFuture<Texture> failed = new CompletableFuture<>();
                failed.completeExceptionally(new IllegalStateException("Texture source must be set."));
                return failed;
            }
            // Completed at once here and the source is dropped; Sceneform completes it only after
            // the image has been loaded.
            return CompletableFuture.completedFuture(new Texture(sampler));
        }
    }

    public static class Sampler {
        public enum MinFilter { NEAREST, LINEAR, NEAREST_MIPMAP_NEAREST, LINEAR_MIPMAP_NEAREST, NEAREST_MIPMAP_LINEAR, LINEAR_MIPMAP_LINEAR }

        public enum MagFilter { NEAREST, LINEAR }

        public enum WrapMode { CLAMP_TO_EDGE, REPEAT, MIRRORED_REPEAT }

        private final MinFilter minFilter;
        private final MagFilter magFilter;
        private final WrapMode wrapModeS;
        private final WrapMode wrapModeT;
        private final WrapMode wrapModeR;

        private Sampler(Builder b) {
            minFilter = b.minFilter;
            magFilter = b.magFilter;
            wrapModeS = b.wrapModeS;
            wrapModeT = b.wrapModeT;
            wrapModeR = b.wrapModeR;
        }

        public MinFilter getMinFilter() { return minFilter; }
        public MagFilter getMagFilter() { return magFilter; }
        public WrapMode getWrapModeS() { return wrapModeS; }
        public WrapMode getWrapModeT() { return wrapModeT; }
        public WrapMode getWrapModeR() { return wrapModeR; }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private MinFilter minFilter = MinFilter.LINEAR_MIPMAP_LINEAR;
            private MagFilter magFilter = MagFilter.LINEAR;
            private WrapMode wrapModeS = WrapMode.CLAMP_TO_EDGE;
            private WrapMode wrapModeT = WrapMode.CLAMP_TO_EDGE;
            private WrapMode wrapModeR = WrapMode.CLAMP_TO_EDGE;

            public Builder setMinFilter(MinFilter minFilter) { this.minFilter = minFilter; return this; }
            public Builder setMagFilter(MagFilter magFilter) { this.magFilter = magFilter; return this; }
            public Builder setWrapMode(WrapMode wrapMode) { wrapModeS = wrapModeT = wrapModeR = wrapMode; return this; }
            public Builder setWrapModeS(WrapMode wrapMode) { wrapModeS = wrapMode; return this; }
            public Builder setWrapModeT(WrapMode wrapMode) { wrapModeT = wrapMode; return this; }
            public Builder setWrapModeR(WrapMode wrapMode) { wrapModeR = wrapMode; return this; }

            public Sampler build() {
                return new Sampler(this);
            }
        }
    }
}
