// Stand-in for com.google.ar.sceneform.rendering.ModelRenderable (Sceneform, not served): a 3D model. The model
// file is not read here (no glTF loader or renderer), so build() hands back a renderable that only
// knows its source; shapes from ShapeFactory know their material.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    private final Object source;

    ModelRenderable(Object source) {
        this.source = source;
    }

    @Override
    public ModelRenderable makeCopy() {
        ModelRenderable copy = new ModelRenderable(source);
        copy.copyFrom(this);
        return copy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Object source;
        private boolean filamentGltf;

        public Builder setSource(Context context, int resourceId) {
            source = resourceId;
            return this;
        }

        public Builder setSource(Context context, Uri uri) {
            source = uri;
            return this;
        }

        /**
         * Stored but never read by build(); in Sceneform this flag makes the source load as glTF
         * through Filament.
         */
        public Builder setIsFilamentGltf(boolean isFilamentGltf) {
            filamentGltf = isFilamentGltf;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            if (source == null) {
                CompletableFuture<ModelRenderable> failed = new CompletableFuture<>();
                failed.completeExceptionally(new AssertionError("ModelRenderable's source must be set."));
                return failed;
            }
            return CompletableFuture.completedFuture(new ModelRenderable(source));
        }
    }
}
